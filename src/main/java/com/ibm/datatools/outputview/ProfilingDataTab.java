/*
 * Shows profiling results as a tab of an output view. getTab builds an SWT table wrapped by a
 * JFace TableViewer whose input is the shared dataRows vector, and setContents refills that vector
 * and rebuilds the columns. setContents reads its argument as a two-dimensional array: the first
 * row holds column headings and the later rows hold cells. The content provider turns the vector
 * into rows, and the label provider prints each cell with toString. getTab must run before
 * setContents, clearContents or refresh, since these use reportTable and the viewer made with it.
 */
package com.ibm.datatools.outputview;

import java.util.Vector;

import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.wst.rdb.internal.outputview.IAdditionalOutputViewTab;
import org.eclipse.wst.rdb.internal.outputview.OVResultAreaMenu;

public class ProfilingDataTab implements IAdditionalOutputViewTab, SelectionListener {

	/**
	 * Rows shown by the viewer, each an Object[] of cell values; this vector is the viewer input,
	 * so changing it and then refreshing updates the table.
	 */
	protected Vector  dataRows;	
	protected TableViewer profilingDataTable;
	protected TabFolder parentTabFolder;
	protected Table reportTable;
	
	/**
	 * @see IAdditionalOutputViewTab#getTab(TabFolder)
	 */	
	public TabItem getTab(TabFolder folder) {
		parentTabFolder = folder;
		TabItem tab = new TabItem(folder, SWT.NONE);
		tab.setText(OutputviewPlugin.getResourceString("OV_DISPLAY_PROFILING_DATA"));
		tab.setToolTipText(OutputviewPlugin.getResourceString("OV_PROFILING_DATA_TOOL_TIP"));
		profilingDataTable = createProfilingDataTable(folder);
		tab.setControl(profilingDataTable.getControl());
		return tab;
	}	
		
	protected TableViewer createProfilingDataTable(Composite parent) {
		// SINGLE with FULL_SELECTION lets only one whole row be selected at a time.
		reportTable = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		reportTable.setLinesVisible(true);
		reportTable.setHeaderVisible(true);
		reportTable.addSelectionListener(this);
		TableViewer profilingDataTable = new TableViewer(reportTable);		
		profilingDataTable.setLabelProvider(new ProfilingDataTableLabelProvider());
		profilingDataTable.setContentProvider(new ProfilingDataTableContentProvider());		
		// This vector becomes the viewer input, and setContents later refills the same object
		// rather than replacing it.
		dataRows = new Vector();
		profilingDataTable.setInput(dataRows);
		OVResultAreaMenu ovResultMenu = new OVResultAreaMenu(reportTable);
		reportTable.setMenu(ovResultMenu.getMenu());
		return profilingDataTable;
	}

	protected class ProfilingDataTableContentProvider implements IStructuredContentProvider {
		
		public Object[] getElements(Object input) {
			if (input instanceof Vector) {
				// Each element of the vector becomes one table row.
				return ((Vector)input).toArray();
			} else {
				return null;
			}
		}

		public void dispose() {
	
		}
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			
		}
	}	
	protected class ProfilingDataTableLabelProvider extends LabelProvider implements ITableLabelProvider {
	
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Object[]) {
				Object [] item = (Object[])element;
				// A null cell shows as an empty string, so a missing value does not print as
				// "null".
				if (item[columnIndex] == null) {
					return ""; //$NON-NLS-1$
				} else {				
					return item[columnIndex].toString();	
				}
			} else {
				return "";			 //$NON-NLS-1$
			}
		}
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	
	
	/**
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
	}

	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}	

	public void clearContents() {
		if (dataRows != null) {
			dataRows.clear();
		}
		// The columns are disposed too, so a cleared tab shows no headings until setContents runs
		// again.
		removeReportTableColumns();
	}
	
		
	public void refresh() {
		// Needed after dataRows is changed outside setContents, since the viewer does not watch
		// the vector.
		profilingDataTable.refresh();
	}	
	
	/**
	 * @see IAdditionalOutputViewTab#setContents(Object)
	 */
	public void setContents(Object contents) {
		if (contents != null) {
			// Old columns go first, so the new headings replace the earlier ones instead of being
			// appended after them.
			removeReportTableColumns();
			Object [][] dataTable = (Object[][])contents;
			if (dataRows == null) {
				dataRows = new Vector();				
			} else {
				dataRows.clear();				
			}
			// Starts at 1 because row 0 holds the headings; for example, a 3-row array gives 2
			// data rows.
			for (int i=1; i<dataTable.length; i++) {
				dataRows.add(dataTable[i]);
			}			
			TableLayout layout = new TableLayout();			
			// The column count comes from the header row, so row 0 must exist and each header cell
			// must be a String.
			int numColumns = dataTable[0].length;
			for (int i=0; i<numColumns; i++) {
				TableColumn column = new TableColumn(reportTable, SWT.NONE);
				column.setText((String)dataTable[0][i]);
				// Each column asks the layout for 80 pixels and stays resizable; pack first sizes
				// it to its heading.
				layout.addColumnData(new ColumnPixelData(80, true));
				column.pack();
			}
			reportTable.setLayout(layout);
			// The viewer made with the table is kept; a new one is made only when there is none, so
			// repeated calls add no viewers or listeners to the same table.
			if (profilingDataTable == null) {
				profilingDataTable = new TableViewer(reportTable);
				profilingDataTable.setLabelProvider(new ProfilingDataTableLabelProvider());
				profilingDataTable.setContentProvider(new ProfilingDataTableContentProvider());
			}
			profilingDataTable.setInput(dataRows);
			profilingDataTable.refresh();
			// Lays the table out again so the new columns and widths take effect.
			profilingDataTable.getTable().layout(true);
		} else {
			// Null contents only empties the rows: the columns stay and the viewer is not
			// refreshed here, so the rows go only at the next refresh.
			if (dataRows != null) {
				dataRows.clear();
			}			
		}
	}
	
	protected void removeReportTableColumns() {
		// The array is a snapshot taken before the loop, so disposing each column does not shift
		// the indexes being walked.
		TableColumn [] columns = reportTable.getColumns();
		int count = reportTable.getColumnCount();
		for (int i=0;i<count;i++) {
			columns[i].dispose();			
		}		
	}
	
	
}

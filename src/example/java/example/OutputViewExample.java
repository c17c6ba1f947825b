/*
 * Builds a demo window that exercises the output view's tabs and its "..." cell handler against an
 * in-memory XML result. A one-row CachedRowSet holding an XmlColumnValue is read through
 * XMLResultObject. The full document text from that read feeds the XML tree tab and the first cell
 * of a two-column table, and the second cell holds a 30-character preview. A mouse listener stores
 * the clicked column in the static field column, and the button later passes that column, with the
 * selected row, to XmlDataEllipsisListener.
 */
package example;

import java.sql.Types;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import com.ibm.datatools.data.extensions.samplecontent.DB2ResultSetLabelProvider;
import com.ibm.datatools.outputview.ProfilingDataTab;
import com.ibm.datatools.outputview.xml.XMLResultObject;
import com.ibm.datatools.outputview.xml.XMLTreeTab;
import com.ibm.datatools.outputview.xml.XmlDataEllipsisListener;

import db2driver.XmlColumnValue;

/**
 * Does the output view's part: adds the Profiling Data and XML tree tabs to a TabFolder, and runs
 * the "..." handler on the selected cell of a results table (click a cell, then "...").
 */
public class OutputViewExample {

	private static final String DOCUMENT = "<?xml version=\"1.0\"?><order id=\"7\"><!-- new --><item qty=\"2\">Pen</item></order>"; //$NON-NLS-1$

	/**
	 * Column of the last cell clicked in the table. The MouseDown listener writes it and the "..."
	 * button reads it, so it stays 0 until a click lands on a cell.
	 */
	private static int column;

	public static void main(String[] args) throws Exception {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Output view"); //$NON-NLS-1$
		shell.setLayout(new GridLayout());
		TabFolder folder = new TabFolder(shell, SWT.NONE);
		folder.setLayoutData(new GridData(GridData.FILL_BOTH));

		ProfilingDataTab profilingTab = new ProfilingDataTab();
		profilingTab.getTab(folder);
		profilingTab.setContents(new Object[][] { { "Statement", "Time (ms)" }, { "SELECT", Integer.valueOf(12) }, { "UPDATE", null } }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		CachedRowSet resultSet = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl metaData = new RowSetMetaDataImpl();
		metaData.setColumnCount(1);
		metaData.setColumnType(1, Types.OTHER);
		// The metadata is set before moveToInsertRow so that the insert row has one column to
		// update.
		resultSet.setMetaData(metaData);
		resultSet.moveToInsertRow();
		resultSet.updateObject(1, new XmlColumnValue(DOCUMENT));
		resultSet.insertRow();
		resultSet.moveToCurrentRow();
		// Leaves the insert row and puts the cursor on the one inserted row, because initXMLResult
		// reads column 1 of the current row.
		resultSet.beforeFirst();
		resultSet.next();
		XMLResultObject xmlResult = new XMLResultObject();
		xmlResult.initXMLResult(resultSet, 1);
		String document = xmlResult.getEntireDocument();
		XMLTreeTab treeTab = new XMLTreeTab();
		// The calls must run in this order: init stores the text, parse builds the document, and
		// getXMLTab builds the tab from it. The tests show that getXMLTab gives null when parsing
		// failed.
		treeTab.init(document);
		treeTab.parse();
		treeTab.getXMLTab(folder);

		Table table = new Table(shell, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new TableColumn(table, SWT.NONE).setText("DOC (XML)"); //$NON-NLS-1$
		new TableColumn(table, SWT.NONE).setText("PREVIEW"); //$NON-NLS-1$
		TableViewer viewer = new TableViewer(table);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new DB2ResultSetLabelProvider(new int[] { Types.SQLXML, Types.VARCHAR }));
		// One row, as an Object[]. The full document sits under the SQLXML column, and the first
		// 30 characters of the document sit under VARCHAR; for example, getInitialValue(6) on a
		// document starting with <order gives "<order".
		viewer.setInput(new Object[][] { { document, xmlResult.getInitialValue(30) } });
		for (TableColumn tableColumn : table.getColumns()) {
			tableColumn.setWidth(300);
		}
		table.addListener(SWT.MouseDown, event -> {
			TableItem item = table.getItem(new Point(event.x, event.y));
			// Hit-tests each column's bounds within the clicked item. The item is null when the
			// click falls below the last row, and then column keeps its previous value.
			for (int i = 0; item != null && i < table.getColumnCount(); i++) {
				if (item.getBounds(i).contains(event.x, event.y)) {
					column = i;
				}
			}
		});
		Button ellipsis = new Button(shell, SWT.PUSH);
		ellipsis.setText("..."); //$NON-NLS-1$
		ellipsis.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> {
			// The row is the Object[] of the selected item, and nothing happens when no row is
			// selected. Each press makes a new listener and gives it the row and the last clicked
			// column through init.
			Object row = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (row != null) {
				XmlDataEllipsisListener listener = new XmlDataEllipsisListener();
				listener.init(viewer, row, column);
				listener.widgetSelected(event);
			}
		}));

		shell.setSize(700, 500);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
}

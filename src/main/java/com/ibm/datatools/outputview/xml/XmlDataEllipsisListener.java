/*
 * Handles the ellipsis button of a result-table cell. On selection it reads the text at the stored
 * row and column. If the column is an XML column or the text parses as XML, it writes the text to
 * a temporary .xml workspace file and opens it in the editor registered for .xml files; otherwise
 * it passes the event to a DefaultEllipsisListener built from the same viewer, row and column.
 * init, called directly or through the three-argument constructor, must run before widgetSelected,
 * which dereferences tableViewer.
 */
package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.data.extensions.listeners.DefaultEllipsisListener;
import com.ibm.datatools.data.extensions.listeners.IEllipsisListener;
import com.ibm.datatools.data.extensions.samplecontent.DB2ResultSetLabelProvider;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;

/**
 * Ellipsis listener for table cells that opens XML content in the default
 * XML editor and falls back to the default handler for other data.
 */
public class XmlDataEllipsisListener implements IEllipsisListener {

	/**
	 * When the viewer's label provider is not a DB2ResultSetLabelProvider, this must be a
	 * TableItem, because widgetSelected casts it.
	 */
	private Object row = null;
	private int column;
	private TableViewer tableViewer = null;

	/**
	 * Leaves every field unset, so init has to be called before the listener handles a selection.
	 */
	public XmlDataEllipsisListener() {
		super();
	}

	public XmlDataEllipsisListener(TableViewer tableViewer, Object element,
			int column) {
		super();
		init(tableViewer, element, column);
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent evt) {
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent evt) {
		String columnText = null;
		IBaseLabelProvider labelprovider = tableViewer.getLabelProvider();
		if (labelprovider instanceof DB2ResultSetLabelProvider) {
			DB2ResultSetLabelProvider db2rslp = (DB2ResultSetLabelProvider) labelprovider;
			columnText = db2rslp.getEntireColumnText(row, this.column);
			// The column metadata is checked first, so a column marked XML skips parsing and opens
			// in the XML editor even if its text would not parse.
			if (db2rslp.isXMLColumn(column)
					|| isXMLData(columnText))
				displayDataInXMLEditor(columnText);
			else
				displayDataUsingDefaultHandler(evt);

		}// end for DB2ResultSetLabelProvider
		else {

			// For other providers the text comes straight from the table item's cell at this
			// column.
			columnText = ((TableItem)row).getText(column);
			if (isXMLData(columnText)) {
				displayDataInXMLEditor(columnText);
			} else {
				displayDataUsingDefaultHandler(evt);
			}

		}// end for none DB2ResultSetLabelProvider

	}

	private void displayDataUsingDefaultHandler(SelectionEvent evt) {
		// A new default listener is built on each call from this listener's current state, so it
		// sees the same cell.
		DefaultEllipsisListener defaultEllipsisListener = new DefaultEllipsisListener(
				tableViewer, row, column);
		defaultEllipsisListener.widgetSelected(evt);
	}

	private void displayDataInXMLEditor(String columnText) {
		// The lookup by the file name "tmp.xml" yields the editor bound to the .xml extension, and
		// its id is handed on with the temporary file.
		IEditorDescriptor editor = PlatformUI.getWorkbench().getEditorRegistry()
				.getDefaultEditor("tmp.xml");
		String id = editor.getId();
		IFile tempFile = SQLXUtility.createTempFileResourceInWorkspace(
				columnText, "tmp", ".xml", id);
		EclipseShell.getInstance().openFileWithDefaultEditor(
				tempFile.getLocation().toFile(), null);
	}

	protected boolean isXMLData(String data) {
		// Returns true exactly when XMLResultParser produces a Document; the whole string is
		// parsed on every check.
		XMLResultParser xmlParser = new XMLResultParser(data);
		Document doc = xmlParser.parse();
		if (doc != null)
			return true;
		else
			return false;
	}

	/**
	 * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement,
	 *      java.lang.String, java.lang.Object)
	 */
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {

	}

	/**
	 * @see com.ibm.datatools.data.extensions.listeners.IEllipsisListener#init(org.eclipse.jface.viewers.TableViewer,
	 *      java.lang.Object, int)
	 */
	public void init(TableViewer tableViewer, Object element, int column) {
		// Replaces any earlier cell, so one instance can be pointed at a different cell by calling
		// init again.
		this.tableViewer = tableViewer;
		this.row = element;
		this.column = column;
	}

}

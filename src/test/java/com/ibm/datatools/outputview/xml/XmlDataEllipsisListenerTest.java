/*
 * Runs XmlDataEllipsisListener on table cells and uses the stub EclipseShell to see whether a file
 * was opened for the cell and what text it holds. The SQLXML cell is opened, and so is a VARCHAR
 * cell holding <b/>. A VARCHAR cell holding plain is handed on to the default handler, which
 * prints it. A second case reads the cell from a TableItem when the label provider is a plain
 * LabelProvider.
 */
package com.ibm.datatools.outputview.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Types;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.junit.After;
import org.junit.Test;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.data.extensions.samplecontent.DB2ResultSetLabelProvider;

public class XmlDataEllipsisListenerTest {

	private final Shell shell = new Shell(Display.getDefault());
	private final Table table = new Table(shell, SWT.NONE);
	private final TableViewer viewer = new TableViewer(table);

	@After
	public void disposeShell() {
		shell.dispose();
	}

	/** Runs "..." on a cell, and returns the text of the file that it opened, or null. */
	private String openCell(Object aRow, int aColumn) throws Exception {
		// This is the file opened before the call. The stub keeps the last file it opened, so an
		// identity comparison afterwards tells whether this call opened a new one.
		File aBefore = EclipseShell.getInstance().getLastOpenedFile();
		Event aEvent = new Event();
		aEvent.widget = table;
		new XmlDataEllipsisListener(viewer, aRow, aColumn).widgetSelected(new SelectionEvent(aEvent));
		File aOpened = EclipseShell.getInstance().getLastOpenedFile();
		return aOpened == aBefore ? null : Files.readString(aOpened.toPath());
	}

	@Test
	public void opensXMLCellsInTheEditorAndHandsOtherCellsOn() throws Exception {
		new TableColumn(table, SWT.NONE);
		new TableColumn(table, SWT.NONE);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new DB2ResultSetLabelProvider(new int[] { Types.SQLXML, Types.VARCHAR }));
		Object[] aRow = { "<a>1</a>", "<b/>" };
		Object[] aPlainRow = { "x", "plain" };
		viewer.setInput(new Object[] { aRow, aPlainRow });
		assertEquals("<a>1</a>", openCell(aRow, 0));
		// Column 1 is VARCHAR, yet its text <b/> is still opened as a file.
		assertEquals("<b/>", openCell(aRow, 1));

		PrintStream aOut = System.out;
		ByteArrayOutputStream aPrinted = new ByteArrayOutputStream();
		// Standard output is captured to see the default handler print the cell. It is restored in
		// finally even when the assertion fails.
		System.setOut(new PrintStream(aPrinted, true));
		try {
			assertNull(openCell(aPlainRow, 1));
		} finally {
			System.setOut(aOut);
		}
		assertTrue(aPrinted.toString().contains("plain"));
	}

	@Test
	public void readsTheTableItemUnderAnotherLabelProvider() throws Exception {
		new TableColumn(table, SWT.NONE);
		viewer.setLabelProvider(new LabelProvider());
		// The row is the TableItem itself, so its text is read from the item; the plain
		// LabelProvider is not a table label provider.
		TableItem aItem = new TableItem(table, SWT.NONE);
		aItem.setText(0, "<c/>");
		assertEquals("<c/>", openCell(aItem, 0));
	}
}

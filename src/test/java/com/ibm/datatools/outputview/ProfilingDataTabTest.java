/*
 * Checks ProfilingDataTab in a real shell: the tab's label and tooltip, and that the first row of
 * the contents becomes the column headers while the other rows become items. It also checks how
 * null contents and clearContents empty the table.
 */
package com.ibm.datatools.outputview;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

public class ProfilingDataTabTest {

	@Test
	public void showsHeaderRowAsColumnsAndOtherRowsAsItemsUntilCleared() {
		Shell aShell = new Shell(Display.getDefault());
		try {
			ProfilingDataTab aTab = new ProfilingDataTab();
			TabItem aItem = aTab.getTab(new TabFolder(aShell, SWT.NONE));
			assertEquals("Profiling Data", aItem.getText());
			assertEquals("Shows the profiling data of the last run", aItem.getToolTipText());
			Table aTable = (Table)aItem.getControl();
			Object[][] aContents = { { "Statement", "Time" }, { "SELECT", Integer.valueOf(12) }, { "UPDATE", null } };
			aTab.setContents(aContents);
			// Setting the contents twice shows that a second call replaces the columns and items
			// rather than adding to them: there are still 2 of each.
			aTab.setContents(aContents);
			assertEquals(2, aTable.getColumnCount());
			assertEquals("Time", aTable.getColumn(1).getText());
			assertEquals(2, aTable.getItemCount());
			assertEquals("12", aTable.getItem(0).getText(1));
			assertEquals("UPDATE", aTable.getItem(1).getText(0));
			// A null cell shows as an empty string.
			assertEquals("", aTable.getItem(1).getText(1));

			aTab.setContents(null);
			// Null contents followed by refresh drop the items but keep the columns; only
			// clearContents removes the columns.
			aTab.refresh();
			assertEquals(2, aTable.getColumnCount());
			assertEquals(0, aTable.getItemCount());
			aTab.clearContents();
			assertEquals(0, aTable.getColumnCount());
		} finally {
			aShell.dispose();
		}
	}
}

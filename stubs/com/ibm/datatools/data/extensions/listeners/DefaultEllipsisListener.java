/*
 * Prints one cell's text, read from a TableItem or the viewer's table label provider.
 */
package com.ibm.datatools.data.extensions.listeners;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;

/**
 * Stand-in for the data plug-in's default "..." handler: prints the cell's text to standard output.
 */
public class DefaultEllipsisListener {

	private final TableViewer tableViewer;
	private final Object row;
	private final int column;

	public DefaultEllipsisListener(TableViewer tableViewer, Object row, int column) {
		this.tableViewer = tableViewer;
		this.row = row;
		this.column = column;
	}

	public void widgetSelected(SelectionEvent evt) {
		String text = row instanceof TableItem ? ((TableItem)row).getText(column)
				: ((ITableLabelProvider)tableViewer.getLabelProvider()).getColumnText(row, column);
		System.out.println("Cell: " + text); //$NON-NLS-1$
	}
}

package com.ibm.datatools.data.extensions.samplecontent;

import java.sql.Types;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Stand-in for the data plug-in's label provider of result rows, each an Object[], with the SQL
 * type (java.sql.Types) of each column.
 */
public class DB2ResultSetLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final int[] columnTypes;

	public DB2ResultSetLabelProvider(int[] columnTypes) {
		this.columnTypes = columnTypes;
	}

	public String getEntireColumnText(Object row, int column) {
		Object cell = ((Object[])row)[column];
		return cell == null ? "" : cell.toString(); //$NON-NLS-1$
	}

	public boolean isXMLColumn(int column) {
		return columnTypes[column] == Types.SQLXML;
	}

	public String getColumnText(Object element, int columnIndex) {
		return getEntireColumnText(element, columnIndex);
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}

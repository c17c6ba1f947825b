package com.ibm.datatools.data.extensions.listeners;

import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionListener;

/**
 * Stand-in for the data plug-in's interface of a "..." handler on a result table cell.
 */
public interface IEllipsisListener extends SelectionListener, IExecutableExtension {

	void init(TableViewer tableViewer, Object element, int column);
}

package org.eclipse.wst.rdb.internal.outputview;

import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Stand-in for the output view's interface of a tab that a plug-in adds to it.
 */
public interface IAdditionalOutputViewTab {

	TabItem getTab(TabFolder folder);

	void setContents(Object contents);

	void clearContents();

	void refresh();
}

package org.eclipse.wst.rdb.internal.outputview;

import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.w3c.dom.Document;

/**
 * Stand-in for the output view's interface of a tab that shows an XML result.
 */
public interface IXMLTab {

	void init(String aDocument);

	Object parse();

	TabItem getXMLTab(TabFolder aTabFolder);

	Document getDocument();
}

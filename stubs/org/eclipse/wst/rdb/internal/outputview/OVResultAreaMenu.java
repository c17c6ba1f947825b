package org.eclipse.wst.rdb.internal.outputview;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;

/**
 * Stand-in for the output view's context menu of a result table: an empty pop-up menu.
 */
public class OVResultAreaMenu {

	protected Menu menu;

	public OVResultAreaMenu(Table aTable) {
		menu = new Menu(aTable);
	}

	public Menu getMenu() {
		return menu;
	}
}

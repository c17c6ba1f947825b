/*
 * Builds XMLTreeTab trees from sample text inside a shell that is disposed after each test, and
 * compares the labels of all nodes, depth first, with the expected markup. Expansion is driven by
 * firing SWT.Expand on the tree, since a JFace tree viewer creates child items when an item is
 * expanded. Text that does not parse gives no document and no tab.
 */
package com.ibm.datatools.outputview.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Test;

import com.ibm.datatools.routines.RoutinesMessages;

public class XMLTreeTabTest {

	private final Shell shell = new Shell(Display.getDefault());
	private final TabFolder folder = new TabFolder(shell, SWT.NONE);

	@After
	public void disposeShell() {
		shell.dispose();
	}

	/** Expands each item as a user would, and lists the labels depth first. */
	private void collectLabels(TreeItem aItem, List aLabels) {
		aLabels.add(aItem.getText());
		Event aEvent = new Event();
		aEvent.item = aItem;
		aItem.getParent().notifyListeners(SWT.Expand, aEvent);
		for (TreeItem aChild : aItem.getItems()) {
			collectLabels(aChild, aLabels);
		}
	}

	private List treeLabels(String aText) {
		XMLTreeTab aTab = new XMLTreeTab();
		aTab.init(aText);
		aTab.parse();
		TabItem aItem = aTab.getXMLTab(folder);
		assertEquals(RoutinesMessages.OUTPUT_VIEW_XML_TREE_TAB, aItem.getText());
		Tree aTree = (Tree)aItem.getControl();
		// There is one top item: the document node, not the root element.
		assertEquals(1, aTree.getItemCount());
		List aLabels = new ArrayList();
		collectLabels(aTree.getItem(0), aLabels);
		return aLabels;
	}

	@Test
	public void showsEachNodeOfTheDocumentWithItsMarkup() {
		List aLabels = treeLabels("<?xml version=\"1.0\" encoding=\"UTF-8\"?><?xml-stylesheet href=\"a.xsl\"?>"
				+ "<order id=\"7\">Pen<!-- new --><![CDATA[a<b]]></order>");
		// Expected order: the declaration, the processing instruction, the element, its attribute
		// before its text, then the comment and the CDATA content without their delimiters.
		assertEquals(Arrays.asList("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "<?xml-stylesheet href=\"a.xsl\"?>",
				"<order>", "id=\"7\"", "Pen", " new ", "a<b"), aLabels);
	}

	@Test
	public void namesTheDocumentWithoutDeclarationAndShowsNoTabForTextThatIsNotXML() {
		// With no declaration, the document node is labelled with its DOM name, #document.
		assertEquals(Arrays.asList("#document", "<a>"), treeLabels("<a/>"));
		XMLTreeTab aTab = new XMLTreeTab();
		aTab.init("<a><b></a>");
		// The text <a><b></a> is not well-formed, so parse gives null and getXMLTab adds no tab.
		assertNull(aTab.parse());
		assertNull(aTab.getXMLTab(folder));
	}
}

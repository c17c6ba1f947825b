/*
 * Turns an XML string into a tree shown on its own output-view tab, so calls go init, then parse,
 * then getXMLTab. init builds the parser, parse stores the resulting Document, and getXMLTab
 * builds an XMLDocumentTree from that document and the parser's declaration and sets its tree as
 * the tab's control.
 */
package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.routines.RoutinesMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wst.rdb.internal.outputview.IXMLTab;
import org.w3c.dom.Document;

public class XMLTreeTab implements IXMLTab {

	protected TabItem myXMLTreeTab;
	protected Document myDocument;
	protected XMLResultParser myXMLParser;
	
	/**
	 * @see IXMLTab#init(String)
	 */
	public void init(String aDocument) {
		myXMLParser = new XMLResultParser(aDocument);	
	}

	/**
	 * @see IXMLTab#parse()
	 */
	public Object parse() {
		if (myXMLParser != null) {
			myDocument = myXMLParser.parse();
		}
		// Without init, the parser is null and this returns the stored document, which is null at
		// first.
		return myDocument;
	}
	
	/**
	 * @see IXMLTab#getXMLTab(TabFolder)
	 */
	public TabItem getXMLTab(TabFolder aTabFolder) {
		if (aTabFolder != null && myDocument != null) {			
			XMLDocumentTree aDocTree = new XMLDocumentTree(aTabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, myDocument, myXMLParser.getXMLDeclaration());	
			myXMLTreeTab = new TabItem(aTabFolder, SWT.NONE);
			myXMLTreeTab.setText(RoutinesMessages.OUTPUT_VIEW_XML_TREE_TAB);
			myXMLTreeTab.setControl(aDocTree.getTree());
		}
		// With no folder or no parsed document, no tab is made and the field's earlier value, null
		// at first, is returned.
		return myXMLTreeTab;
	}

	/**
	 * @see IXMLTab#getDocument()
	 */
	public Document getDocument() {
		return myDocument;
	}

}

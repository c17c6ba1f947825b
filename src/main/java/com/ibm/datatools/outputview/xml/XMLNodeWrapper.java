package com.ibm.datatools.outputview.xml;

import org.w3c.dom.Node;

/**
 * An item of the XML tree: one DOM node together with the XML declaration of its document.
 */
public class XMLNodeWrapper {

	protected Node myNode;
	protected String myXMLDeclaration;

	public XMLNodeWrapper(Node aNode, String aXMLDeclaration) {
		myNode = aNode;
		myXMLDeclaration = aXMLDeclaration;
	}

	public Node getDOMNode() {
		return myNode;
	}

	public String getXMLDeclaration() {
		return myXMLDeclaration;
	}
}

/*
 * Shows a parsed DOM document as a JFace tree in which every item is an XMLNodeWrapper carrying
 * the same XML declaration string. The inner content provider makes the single top item from the
 * viewer input. It lists a node's attributes before its child nodes, wrapping each one when it is
 * asked for, and treats attributes as leaves. Label text comes from XMLNodeLabelProvider.
 */
package com.ibm.datatools.outputview.xml;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Tree of an XML document: its root is the document node, and the children of a node are its
 * attributes followed by its child nodes.
 */
public class XMLDocumentTree extends TreeViewer {

	protected String myXMLDeclaration;

	public XMLDocumentTree(Composite aParent, int aStyle, Document aDocument, String aXMLDeclaration) {
		super(aParent, aStyle);
		myXMLDeclaration = aXMLDeclaration;
		setContentProvider(new XMLDocumentContentProvider());
		setLabelProvider(new XMLNodeLabelProvider());
		setInput(aDocument);
	}

	protected class XMLDocumentContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object aInput) {
			// The input Document itself becomes the only root item, so the document node is shown
			// above its root element.
			return new Object[] { new XMLNodeWrapper((Node)aInput, myXMLDeclaration) };
		}

		public Object[] getChildren(Object aParent) {
			Node aNode = ((XMLNodeWrapper)aParent).getDOMNode();
			List aChildren = new ArrayList();
			// An attribute is a leaf: its label already shows its value.
			if (aNode.getNodeType() != Node.ATTRIBUTE_NODE) {
				NamedNodeMap aAttributes = aNode.getAttributes();
				for (int i=0; aAttributes != null && i<aAttributes.getLength(); i++) {
					aChildren.add(new XMLNodeWrapper(aAttributes.item(i), myXMLDeclaration));
				}
				NodeList aNodes = aNode.getChildNodes();
				for (int i=0; i<aNodes.getLength(); i++) {
					aChildren.add(new XMLNodeWrapper(aNodes.item(i), myXMLDeclaration));
				}
			}
			return aChildren.toArray();
		}

		public Object getParent(Object aElement) {
			return null;
		}

		public boolean hasChildren(Object aElement) {
			Node aNode = ((XMLNodeWrapper)aElement).getDOMNode();
			// Must agree with getChildren: both treat attributes as leaves, so an element with
			// only attributes still gets an expander.
			return aNode.getNodeType() != Node.ATTRIBUTE_NODE && (aNode.hasAttributes() || aNode.hasChildNodes());
		}

		public void dispose() {
		}

		public void inputChanged(Viewer aViewer, Object aOldInput, Object aNewInput) {
		}
	}
}

/*
 * Gives the text and icon for each node of an XML tree, where each tree element is an
 * XMLNodeWrapper around a DOM Node. getText switches on the DOM node type and builds a markup-like
 * label: elements as "<name>", attributes as name="value", processing instructions and the
 * document as "<?...?>", and text, CDATA and comments as their raw value. getImage maps each node
 * type to a named image from RoutinesPlugin. It returns null for types it does not list and defers
 * to LabelProvider for objects that are not wrappers.
 */
package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

public class XMLNodeLabelProvider extends LabelProvider {
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(Object)
	 */
	public String getText(Object aNode) {
		// The cast is unchecked, so every element given to getText must be an XMLNodeWrapper,
		// unlike getImage, which checks first.
		XMLNodeWrapper wrapper = (XMLNodeWrapper)aNode;
		Node domNode = wrapper.getDOMNode(); 
		switch(domNode.getNodeType()) {
			case Node.DOCUMENT_NODE:
				// The document label comes from the wrapper's stored declaration rather than from
				// the DOM node.
				return getDocumentValue(wrapper);
				

			case Node.ELEMENT_NODE:
				return getNodeName(domNode);
				
			case Node.COMMENT_NODE:
				return getComment(domNode);				
				
			case Node.PROCESSING_INSTRUCTION_NODE:
				return getProcessingInstr(domNode);				
				
			case Node.TEXT_NODE:
				return domNode.getNodeValue();				

			case Node.ATTRIBUTE_NODE:
				return getAttributeValue(domNode);
				
			case Node.CDATA_SECTION_NODE:
				return domNode.getNodeValue();				
								
			default:
				// Any other type, such as a document type or entity, shows as its node name in
				// angle brackets.
				return getNodeName(domNode);
		}
	}
	
	private String getDocumentValue(XMLNodeWrapper nodeWrapper) {
		
		if (nodeWrapper != null) {
			// A declaration of version="1.0" gives the label <?version="1.0"?>; with no
			// declaration the DOM node's own name is used.
			String declaration = nodeWrapper.getXMLDeclaration();
			if(declaration != null) {
				StringBuffer sb = new StringBuffer(50);
				sb.append("<?").append(declaration).append("?>"); //$NON-NLS-1$ //$NON-NLS-2$
				return sb.toString();
			} else {
				return nodeWrapper.getDOMNode().getNodeName();
			}
		} else {
			return ""; //$NON-NLS-1$
		}
	}	

	private String getComment(Node aNode) {
		if (aNode != null) {			
			return aNode.getNodeValue();
		} else {
			return ""; //$NON-NLS-1$
		}
	}
	
	private String getNodeName(Node aNode) {
		if (aNode != null) {
			StringBuffer sb = new StringBuffer(50);
			// For example, an element named row gives the label <row>.
			sb.append('<').append(aNode.getNodeName()).append('>');
			return sb.toString();
		}
		else {
			return ""; //$NON-NLS-1$
		}
	}
	
	
	private String getProcessingInstr(Node aNode) {
		if (aNode instanceof ProcessingInstruction) {
			ProcessingInstruction instr = (ProcessingInstruction)aNode;
			StringBuffer sb = new StringBuffer(50);
			// The target and data are joined by one space: target xml-stylesheet with data
			// href="a.xsl" gives <?xml-stylesheet href="a.xsl"?>.
			sb.append("<?").append(instr.getTarget()).append(' ').append(instr.getNodeValue()).append("?>"); //$NON-NLS-1$ //$NON-NLS-2$
			return sb.toString();
		} else {
			return ""; //$NON-NLS-1$
		}
	}
	
	private String getAttributeValue(Node aNode) {
		if (aNode != null) {
			StringBuffer sb = new StringBuffer(50);
			// For example, attribute id with value 7 gives id="7".
			sb.append(aNode.getNodeName()).append('=').append('\"').append(aNode.getNodeValue()).append('\"');	
			return sb.toString();
		}
		else {
			return ""; //$NON-NLS-1$
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object aNode) {
		
		if (aNode instanceof XMLNodeWrapper) {
			XMLNodeWrapper wrapper = (XMLNodeWrapper)aNode;
			switch (wrapper.getDOMNode().getNodeType()) {
				case Node.ATTRIBUTE_NODE:
					// Each key must match an image name that RoutinesPlugin can supply.
					return RoutinesPlugin.getDefault().getImage("Attribute");
				
				case Node.CDATA_SECTION_NODE:
					return RoutinesPlugin.getDefault().getImage("CDATA_Section");
				
				case Node.COMMENT_NODE:
					return RoutinesPlugin.getDefault().getImage("Comment");
											
				case Node.DOCUMENT_FRAGMENT_NODE:
					return RoutinesPlugin.getDefault().getImage("Document_Fragment");
				
				case Node.DOCUMENT_NODE:
					return RoutinesPlugin.getDefault().getImage("XML_Document");

				case Node.DOCUMENT_TYPE_NODE:
					return RoutinesPlugin.getDefault().getImage("Document_Type");
					
				case Node.ELEMENT_NODE:
					return RoutinesPlugin.getDefault().getImage("Element");
					
				case Node.ENTITY_NODE:
					return RoutinesPlugin.getDefault().getImage("Entity");
				
				case Node.ENTITY_REFERENCE_NODE:
					return RoutinesPlugin.getDefault().getImage("Entity_Reference");
					
				case Node.NOTATION_NODE:
					return RoutinesPlugin.getDefault().getImage("Notation");
					
				case Node.PROCESSING_INSTRUCTION_NODE:
					return RoutinesPlugin.getDefault().getImage("ProcessingInstruction");
					
				case Node.TEXT_NODE:
					return RoutinesPlugin.getDefault().getImage("Text");
					
				default:
					// Node types with no listed image show no icon.
					return null;
			}
		}
		else {
			// Objects that are not wrappers get LabelProvider's default image, which is null.
			return super.getImage(aNode);
		}		
	}
}

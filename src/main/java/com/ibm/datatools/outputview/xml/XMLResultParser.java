package com.ibm.datatools.outputview.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses the text of an XML result into a DOM document.
 */
public class XMLResultParser {

	private static final String DECLARATION_START = "<?xml"; //$NON-NLS-1$
	private static final String DECLARATION_END = "?>"; //$NON-NLS-1$

	protected String myText;

	public XMLResultParser(String aText) {
		myText = aText;
	}

	/**
	 * Returns the document of the text, or null when the text is not well-formed XML.
	 */
	public Document parse() {
		if (myText == null) {
			return null;
		}
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(myText)));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the text between "<?" and "?>" of the XML declaration that starts the text, for
	 * example xml version="1.0", or null when the text has none.
	 */
	public String getXMLDeclaration() {
		if (myText != null && myText.startsWith(DECLARATION_START) && myText.length() > DECLARATION_START.length()
				&& Character.isWhitespace(myText.charAt(DECLARATION_START.length()))) {
			int aEnd = myText.indexOf(DECLARATION_END);
			if (aEnd > 0) {
				return myText.substring(2, aEnd);
			}
		}
		return null;
	}
}

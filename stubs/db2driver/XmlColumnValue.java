package db2driver;

import java.io.Reader;
import java.io.StringReader;

/**
 * Stand-in for the DB2 driver's value of an XML column: holds the document text and gives it
 * through the two methods that XMLResultObject finds by name.
 */
public class XmlColumnValue {

	protected String myText;

	public XmlColumnValue(String aText) {
		myText = aText;
	}

	public Reader getDB2CharacterStream() {
		return new StringReader(myText);
	}

	public String getDB2String() {
		return myText;
	}
}

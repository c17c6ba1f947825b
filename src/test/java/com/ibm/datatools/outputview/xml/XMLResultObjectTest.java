/*
 * Tests XMLResultObject against two sources: a ResultSet built as a dynamic proxy, and an
 * OutputViewProcCall holding procedure output values. Each case checks which object is kept, the
 * preview from getInitialValue and the full text from getEntireDocument. The cases also cover
 * values that lack the driver's methods and an error raised by the result set.
 */
package com.ibm.datatools.outputview.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

import com.ibm.datatools.routines.core.util.OutputViewProcCall;

import db2driver.XmlColumnValue;

public class XMLResultObjectTest {

	private static final String DOCUMENT = "<order id=\"7\"/>";

	/** A result set whose column 1 holds aValue; other columns do not exist. */
	private static ResultSet resultSet(Object aValue) {
		// Only getObject with column 1 answers. Any other call, including getObject(2), throws
		// SQLException, which rethrowsTheErrorOfTheResultSet relies on.
		return (ResultSet)Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class[] { ResultSet.class },
				(aProxy, aMethod, aArgs) -> {
					if ("getObject".equals(aMethod.getName()) && Integer.valueOf(1).equals(aArgs[0])) {
						return aValue;
					}
					throw new SQLException("no such column");
				});
	}

	private static void assertReads(Object aSource, int aColumnIndex, Object aValue) throws Exception {
		XMLResultObject aResult = new XMLResultObject();
		aResult.initXMLResult(aSource, aColumnIndex);
		assertSame(aValue, aResult.getXMLObject());
		assertEquals("<order", aResult.getInitialValue(6));
		assertEquals(DOCUMENT, aResult.getInitialValue(100));
		assertEquals(DOCUMENT, aResult.getEntireDocument());
	}

	@Test
	public void readsTheValueOfAQueryAndOfAProcedureCall() throws Exception {
		XmlColumnValue aValue = new XmlColumnValue(DOCUMENT);
		assertReads(resultSet(aValue), 1, aValue);
		// A procedure call is indexed from 1, like a result set, so column 2 reaches aValue after
		// the "out" entry.
		assertReads(new OutputViewProcCall(new Object[] { "out", aValue }), 2, aValue);
	}

	@Test
	public void previewOfAnEmptyDocumentIsEmpty() throws Exception {
		XMLResultObject aResult = new XMLResultObject();
		aResult.initXMLResult(resultSet(new XmlColumnValue("")), 1);
		assertEquals("", aResult.getInitialValue(10));
	}

	@Test
	public void keepsNoProcedureValueWithoutTheStreamMethod() throws Exception {
		XmlColumnValue aValue = new XmlColumnValue(DOCUMENT);
		XMLResultObject aResult = new XMLResultObject();
		aResult.initXMLResult(new OutputViewProcCall(new Object[] { DOCUMENT }), 1);
		assertNull(aResult.getXMLObject());
		aResult.initXMLResult(resultSet(aValue), 1);
		// A plain String procedure value is not kept, and this read leaves the object from the
		// earlier result-set read in place.
		aResult.initXMLResult(new OutputViewProcCall(new Object[] { DOCUMENT }), 1);
		assertSame(aValue, aResult.getXMLObject());
	}

	@Test
	public void valueWithoutTheMethodsReadsAsEmpty() throws Exception {
		XMLResultObject aResult = new XMLResultObject();
		// A plain String has neither getDB2CharacterStream nor getDB2String, so both the preview
		// and the document come back empty.
		aResult.initXMLResult(resultSet(DOCUMENT), 1);
		assertEquals("", aResult.getInitialValue(5));
		assertEquals("", aResult.getEntireDocument());
	}

	@Test(expected = SQLException.class)
	public void rethrowsTheErrorOfTheResultSet() throws Exception {
		new XMLResultObject().initXMLResult(resultSet(DOCUMENT), 2);
	}
}

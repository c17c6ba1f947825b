package org.eclipse.wst.rdb.internal.outputview;

/**
 * Stand-in for the output view's interface of an XML column value.
 */
public interface IXMLResult {

	void initXMLResult(Object aResultObject, int aColumnIndex) throws Exception;

	Object getXMLObject();

	String getInitialValue(int aCnt);

	String getEntireDocument();
}

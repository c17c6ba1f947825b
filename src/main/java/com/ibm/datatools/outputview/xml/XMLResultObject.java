package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.OutputViewProcCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.wst.rdb.internal.outputview.IXMLResult;
import org.eclipse.wst.rdb.internal.outputview.ProcedureCallCache;

/**
 * Holds an XML column value and reads it through methods named getDB2CharacterStream or
 * getDB2String, found by reflection on the value's class.
 */
public class XMLResultObject implements IXMLResult {
	
	/**
	 * Name of the class method that will be invoked to obtain the XML result
	 * as a character stream.
	 */
	private static final String DB2_XML_GETDB2CHARSTREAM = "getDB2CharacterStream"; //$NON-NLS-1$
	/**
	 * Name of the class method that will be invoked to obtain the entire XML 
	 * result as a String.
	 */
	private static final String DB2_XML_GETDB2STRING = "getDB2String"; //$NON-NLS-1$
	
	/**
	 * The object containing the XML result
	 */
	protected Object myObject;

	/**
	 * @see IXMLResult#initXMLResult(Object, int)
	 */
	public void initXMLResult(Object aResultObject, int aColumnIndex) throws Exception {
		// Other argument types leave myObject as it was.
		if (aResultObject instanceof ResultSet) {
			retrieveXMLResult((ResultSet)aResultObject, aColumnIndex);
		} else if (aResultObject instanceof ProcedureCallCache) {
			retrieveXMLResult((ProcedureCallCache)aResultObject, aColumnIndex);		
		}
	}

	/**
	 * @see IXMLResult#getXMLObject()
	 */
	public Object getXMLObject() {
		return myObject;
	}
	
	protected void retrieveXMLResult(ResultSet aResultSet, int aColumnIndex) throws Exception {	
		 try {
		 	myObject = aResultSet.getObject(aColumnIndex);
		 } catch (SQLException e) {
		 	// The SQLException is logged and then rethrown to the caller.
		 	RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "XMLResultObject:retrieveXMLResult(ResultSet, int)", e); //$NON-NLS-1$
		 	throw e;
		 }		
	}
	
	protected void retrieveXMLResult(ProcedureCallCache aCache, int aColumnIndex) throws Exception {
		if (aCache instanceof OutputViewProcCall) {
			Object aValue = ((OutputViewProcCall)aCache).getColumnValue(aColumnIndex);
			Method aMethod = getXMLStreamMethod(aValue);
			
			// The value is kept only if its class has a character-stream method; otherwise
			// myObject keeps its earlier value.
			if (aMethod != null) {				
				myObject = aValue;
			}
		}		
	}
	
	
	private Method getXMLStreamMethod(Object aValue) {		
		Method aMethod = null;
		if (aValue != null) {
			Class aClass = aValue.getClass();			
			Method[] aMethods = aClass.getMethods();
			for (int i=0;i<aMethods.length; i++) {
				// Matches the first public method, inherited ones included, whose name equals the
				// constant ignoring case; parameters are not checked.
				if (DB2_XML_GETDB2CHARSTREAM.equalsIgnoreCase(aMethods[i].getName())) {
					aMethod = aMethods[i];
					break;
				}
			}
		}
		return aMethod;
	}
	
	private Method getXMLStringMethod(Object aValue) {
		Method aMethod = null;
		if (aValue != null) {
			Class aClass = aValue.getClass();			
			Method[] aMethods = aClass.getMethods();
			for (int i=0;i<aMethods.length; i++) {
				if (DB2_XML_GETDB2STRING.equalsIgnoreCase(aMethods[i].getName())) {
					aMethod = aMethods[i];
					break;
				}
			}
		}
		return aMethod;		
	}
	
	/**
	 * Called with no arguments; any reflection failure is logged and null is returned.
	 */
	private Object invokeMethod(Method aMethod) {
		Object aValue = null;
		if (aMethod != null && myObject != null) {
			try {
				aValue = aMethod.invoke(myObject, null);
			} catch (IllegalAccessException e) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "XMLResultObject:invokeMethod(Method)", e); //$NON-NLS-1$
			} catch (IllegalArgumentException e) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "XMLResultObject:invokeMethod(Method)", e); //$NON-NLS-1$
			} catch (InvocationTargetException e) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "XMLResultObject:invokeMethod(Method)", e); //$NON-NLS-1$
			}
		}
		return aValue;
	}
			
	/**
	 * Attempt to obtain the initial amount of characters of the document.
	 * @param aCnt - the number of characters to attempt to obtain.
	 * @return String the characters obtained
	 */
	public String getInitialValue(int aCnt) {
		if (myObject != null && aCnt > 0) {
			Method aMethod = getXMLStreamMethod(myObject);
			if (aMethod == null) {
				return ""; //$NON-NLS-1$
			} else {
				Reader aReader = (Reader)invokeMethod(aMethod);				
				if (aReader == null) {
					return ""; //$NON-NLS-1$
				}
				BufferedReader bReader = new BufferedReader(aReader);
				char [] chars = new char[aCnt];				
				try {					
					int aRead = bReader.read(chars, 0, aCnt);
					bReader.close();
					return aRead > 0 ? new String(chars, 0, aRead) : ""; //$NON-NLS-1$
				} catch (IOException e) {
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "XMLResultObject:getInitialValue(int)", e); //$NON-NLS-1$
					try {
						bReader.close();
					} catch (IOException aCloseError) {
					}
					return ""; //$NON-NLS-1$
				}
			}
		} else {
			return ""; //$NON-NLS-1$
		}		
	}
	
	/**
	 * Attempt to obtain the entire document in one large String.
	 * @return String the entire XML document.
	 */
	public String getEntireDocument() {
		if (myObject != null) {
			Method aMethod = getXMLStringMethod(myObject);
			if (aMethod != null) {
				// Returns null if the invocation failed.
				return (String)invokeMethod(aMethod);
			}
		}				
		return ""; //$NON-NLS-1$
	}
	

}

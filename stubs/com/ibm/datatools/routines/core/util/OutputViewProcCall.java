package com.ibm.datatools.routines.core.util;

import org.eclipse.wst.rdb.internal.outputview.ProcedureCallCache;

/**
 * Stand-in for the routines plug-in's stored-procedure call: the output values of one call.
 */
public class OutputViewProcCall extends ProcedureCallCache {

	protected Object[] myValues;

	public OutputViewProcCall(Object[] aValues) {
		myValues = aValues;
	}

	/**
	 * Returns the value at aColumnIndex, counted from 1 as in a ResultSet.
	 */
	public Object getColumnValue(int aColumnIndex) {
		return myValues[aColumnIndex - 1];
	}
}

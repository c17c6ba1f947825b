package org.eclipse.wst.rdb.internal.outputview;

/**
 * Stand-in for the output view's record of a stored-procedure call.
 */
public class ProcedureCallCache {
}

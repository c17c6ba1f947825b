package com.ibm.datatools.routines;

/**
 * Stand-in for the routines plug-in's messages: the one that this project shows.
 */
public class RoutinesMessages {

	public static String OUTPUT_VIEW_XML_TREE_TAB = "XML Tree"; //$NON-NLS-1$
}

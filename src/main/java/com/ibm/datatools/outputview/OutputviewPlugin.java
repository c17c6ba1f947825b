package com.ibm.datatools.outputview;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The plug-in's access to its translatable strings, kept in OutputviewPluginResources.properties.
 */
public class OutputviewPlugin {

	private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.outputview.OutputviewPluginResources"); //$NON-NLS-1$

	/**
	 * Returns the string for aKey from the plug-in's resource bundle, or aKey itself when the
	 * bundle has no such key.
	 */
	public static String getResourceString(String aKey) {
		try {
			return resourceBundle.getString(aKey);
		} catch (MissingResourceException e) {
			return aKey;
		}
	}
}

package com.ibm.datatools.routines;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Stand-in for the routines plug-in: blank placeholder images, and a log on standard error.
 */
public class RoutinesPlugin {

	private static final RoutinesPlugin plugin = new RoutinesPlugin();

	private final Map images = new HashMap();

	public static RoutinesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns a blank 16x16 image for aKey, made on the first call and reused after.
	 */
	public synchronized Image getImage(String aKey) {
		Image aImage = (Image)images.get(aKey);
		if (aImage == null) {
			aImage = new Image(Display.getDefault(), 16, 16);
			images.put(aKey, aImage);
		}
		return aImage;
	}

	public void writeLog(int aSeverity, int aCode, String aMessage, Throwable aException) {
		System.err.println("[" + aSeverity + "/" + aCode + "] " + aMessage); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (aException != null) {
			aException.printStackTrace();
		}
	}
}

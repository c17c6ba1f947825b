package com.ibm.datatools.core.internal.ui.util;

import java.io.File;

/**
 * Stand-in for the host's editor opener: it records and prints the file that it is asked to open,
 * since the editors are the host's.
 */
public class EclipseShell {

	private static final EclipseShell instance = new EclipseShell();

	private File lastOpenedFile;

	public static EclipseShell getInstance() {
		return instance;
	}

	public void openFileWithDefaultEditor(File file, String editorId) {
		lastOpenedFile = file;
		System.out.println("Open in editor: " + file); //$NON-NLS-1$
	}

	public File getLastOpenedFile() {
		return lastOpenedFile;
	}
}

package org.eclipse.ui;

/**
 * Stand-in for the running workbench: its editor registry knows one editor, for *.xml files.
 */
public final class PlatformUI {

	private static final String XML_EDITOR_ID = "xml.editor"; //$NON-NLS-1$

	public static IWorkbench getWorkbench() {
		return () -> fileName -> fileName.endsWith(".xml") ? () -> XML_EDITOR_ID : null; //$NON-NLS-1$
	}
}

package org.eclipse.ui;

/**
 * Stand-in for the workbench: what this project asks of it.
 */
public interface IWorkbench {

	IEditorRegistry getEditorRegistry();
}

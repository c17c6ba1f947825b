package org.eclipse.ui;

/**
 * Stand-in for the workbench's description of an editor.
 */
public interface IEditorDescriptor {

	String getId();
}

package org.eclipse.ui;

/**
 * Stand-in for the workbench's editor registry.
 */
public interface IEditorRegistry {

	IEditorDescriptor getDefaultEditor(String fileName);
}

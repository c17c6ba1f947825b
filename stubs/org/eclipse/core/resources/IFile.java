package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

/**
 * Stand-in for a workspace file: its place in the file system.
 */
public interface IFile {

	IPath getLocation();
}

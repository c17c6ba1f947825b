package com.ibm.datatools.sqlxeditor.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;

/**
 * Stand-in for the SQL/XML editor's utilities: a temporary file in place of a workspace resource.
 */
public class SQLXUtility {

	/**
	 * Writes contents to a new temporary file, removed when the program ends; editorId is the
	 * host's and is not used here.
	 */
	public static IFile createTempFileResourceInWorkspace(String contents, String prefix, String suffix, String editorId) {
		try {
			File file = File.createTempFile(prefix, suffix);
			file.deleteOnExit();
			Files.write(file.toPath(), contents.getBytes(StandardCharsets.UTF_8));
			return () -> new Path(file.getAbsolutePath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

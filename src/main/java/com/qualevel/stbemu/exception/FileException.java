/*
 * Unchecked exception that keeps a file name; no message is passed to super.
 */
package com.qualevel.stbemu.exception;

public class FileException extends RuntimeException {
	private final String fileName;

	public FileException(String filename) {
		this.fileName = filename;
	}
}

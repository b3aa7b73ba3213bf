/*
 * Checked exception that carries only a message.
 */
package com.qualevel.stbemu.exception;

public class AppException extends Exception {

	public AppException(String message) {
		super(message);
	}
}

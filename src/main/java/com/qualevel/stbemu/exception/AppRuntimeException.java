/*
 * Unchecked exception with no message or state of its own.
 */
package com.qualevel.stbemu.exception;

public class AppRuntimeException extends RuntimeException {
}

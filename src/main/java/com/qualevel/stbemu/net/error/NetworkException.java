/*
 * A checked exception that declares no fields or constructors of its own.
 */
package com.qualevel.stbemu.net.error;

public class NetworkException extends Exception {
}

/*
 * Empty class that declares no fields or methods of its own.
 */
package com.qualevel.stbemu.core;

public class Base {
}

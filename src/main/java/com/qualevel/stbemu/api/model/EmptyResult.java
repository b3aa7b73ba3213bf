/*
 * Field-less result type; Gson writes an instance as an empty JSON object.
 */
package com.qualevel.stbemu.api.model;

public class EmptyResult {
}

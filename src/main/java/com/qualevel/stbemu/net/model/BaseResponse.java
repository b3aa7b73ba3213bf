/*
 * Empty base type extended by ServerConfig and VersionListResponse; it declares no fields.
 */
package com.qualevel.stbemu.net.model;

public class BaseResponse {
}

/*
 * Configurable store with two operations, each taking only a key.
 */
package com.qualevel.stbemu.dao;

public interface PreferenceStore extends Configurable {

	void putValue(String key);

	void removeValue(String key);
}

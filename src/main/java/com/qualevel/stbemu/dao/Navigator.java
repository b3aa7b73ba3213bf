package com.qualevel.stbemu.dao;

/**
 * Lifecycle operations: init, pause, resume, stop and release.
 */
public interface Navigator {

	void init();

	void pause();

	void resume();

	void stop();

	void release();
}

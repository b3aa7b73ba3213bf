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

	/** MainActivity.setupDisplayControls: set the controls up once. */
	default void setup() {
		init();
	}

	/** Called when these controls become the active ones (GuiManager.setActiveControls). */
	default void activate() {
	}

	/** Called when other controls take over: hide these. */
	default void deactivate() {
		resume();
	}
}

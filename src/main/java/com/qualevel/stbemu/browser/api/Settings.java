/*
 * Adds nothing to AppEvent, so a Settings value only offers getId and unregister.
 */
package com.qualevel.stbemu.browser.api;

public interface Settings
    extends AppEvent
{
}

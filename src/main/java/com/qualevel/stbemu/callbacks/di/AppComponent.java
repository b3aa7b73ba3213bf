/*
 * Component type built by DaggerAppComponent; its four inject methods come from Injector.
 */
package com.qualevel.stbemu.callbacks.di;

public interface AppComponent extends Injector {
}

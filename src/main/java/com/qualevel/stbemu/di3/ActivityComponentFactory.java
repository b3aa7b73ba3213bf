/*
 * Declares how an ActivityInjector is created for a given ActivityModule.
 */
package com.qualevel.stbemu.di3;

public interface ActivityComponentFactory {
    ActivityInjector newActivityInjector(ActivityModule activityModule);
}

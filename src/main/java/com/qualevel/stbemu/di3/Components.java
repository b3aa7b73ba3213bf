/*
 * Keeps the built components in static fields so any code can reach them after setup.
 * initApplication builds the app component. initActivity must run before initActivityModule,
 * because the latter calls newActivityInjector on the factory that initActivity stores. Each
 * getter returns null until its init method has run, and each init call replaces what an earlier
 * call stored.
 */
package com.qualevel.stbemu.di3;

@SuppressWarnings("WeakerAccess")
public class Components {
    private static ActivityInjector activityInjector;
    private static ActivityComponentFactory activityComponentFactory;

    private static AppComponent appComponent;

    public static void initApplication(AppModule appModule, ContextModule contextModule) {
        appComponent = DaggerAppComponent
                .builder()
                .setAppModule(appModule)
                .setContextModule(contextModule)
                .build();
    }

    public static void initActivity(AppModule appModule, ProfileModule profileModule) {
        activityComponentFactory = DaggerActivityComponent
                .builder()
                .setAppModule(appModule)
                .setProfileModule(profileModule)
                .build();
    }

    public static void initActivityModule(ActivityModule activityModule) {
        activityInjector = activityComponentFactory.newActivityInjector(activityModule);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static ActivityInjector getActivityInjector() {
        return activityInjector;
    }
}

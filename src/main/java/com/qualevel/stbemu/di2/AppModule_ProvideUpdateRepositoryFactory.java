/*
 * Builds the UpdateChecker binding from three other bindings. On each get it pulls an
 * AppUpdateService, a DatabaseSession and a DatabaseHelper from their providers and passes them to
 * AppModule.provideUpdateRepository, which wraps them in a new UpdateManager. The providers are
 * stored unresolved, so the dependencies are looked up again for every request.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.browser.api.UpdateChecker;
import com.qualevel.stbemu.services.AppUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideUpdateRepositoryFactory implements Factory {
  private final AppModule module;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<DatabaseSession> settingsProvider;

  private final Provider<DatabaseHelper> databaseProvider;

  public AppModule_ProvideUpdateRepositoryFactory(
      AppModule module,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<DatabaseSession> settingsProvider,
      Provider<DatabaseHelper> databaseProvider) {
    // These asserts run only with Java assertions enabled; without them a null provider is stored
    // and fails with NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert appUpdateServiceProvider != null;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UpdateChecker get() {
    return provideUpdateRepository();
  }

  public UpdateChecker provideUpdateRepository() {
    // Java evaluates arguments left to right, so the AppUpdateService is resolved before the
    // settings and the database helper.
    return Preconditions.checkNotNull(
        module.provideUpdateRepository(
            appUpdateServiceProvider.get(), settingsProvider.get(), databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateChecker> create(
      AppModule module,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<DatabaseSession> settingsProvider,
      Provider<DatabaseHelper> databaseProvider) {
    return new AppModule_ProvideUpdateRepositoryFactory(
        module, appUpdateServiceProvider, settingsProvider, databaseProvider);
  }
}

/*
 * Supplies the Application instance. On each get call it pulls an App from its provider and hands
 * it to AppModule.provideApplication.
 */
package com.dorderia.watchfaces.android.di.module;

import android.app.Application;

import com.dorderia.watchfaces.android.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  public AppModule_ProvideApplicationFactory(
      AppModule module, Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, applicationProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(
      AppModule module, Provider<App> applicationProvider) {
    return new AppModule_ProvideApplicationFactory(module, applicationProvider);
  }

  /**
   * Static, so it can run without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, because this binding is not nullable.
   */
  public static Application provideApplication(AppModule instance, App application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
  }
}

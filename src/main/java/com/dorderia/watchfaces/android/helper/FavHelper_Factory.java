/*
 * Builds FavHelper objects for Dagger. get() pulls the App from its provider and makes a new
 * helper every time, and newInstance constructs one from an App the caller supplies.
 */
package com.dorderia.watchfaces.android.helper;

import com.dorderia.watchfaces.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavHelper_Factory implements Factory<FavHelper> {
  private final Provider<App> appProvider;

  public FavHelper_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FavHelper get() {
    return newInstance(appProvider.get());
  }

  public static FavHelper_Factory create(Provider<App> appProvider) {
    return new FavHelper_Factory(appProvider);
  }

  public static FavHelper newInstance(App app) {
    return new FavHelper(app);
  }
}

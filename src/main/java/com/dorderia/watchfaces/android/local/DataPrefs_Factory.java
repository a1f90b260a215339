/*
 * Builds DataPrefs objects for Dagger. get() fetches the App from its provider and constructs new
 * prefs on each call, and newInstance does the same from an App passed in.
 */
package com.dorderia.watchfaces.android.local;

import com.dorderia.watchfaces.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPrefs_Factory implements Factory<DataPrefs> {
  private final Provider<App> appProvider;

  public DataPrefs_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DataPrefs get() {
    return newInstance(appProvider.get());
  }

  public static DataPrefs_Factory create(Provider<App> appProvider) {
    return new DataPrefs_Factory(appProvider);
  }

  public static DataPrefs newInstance(App app) {
    return new DataPrefs(app);
  }
}

/*
 * Builds AppReviewPrefs objects for Dagger. Each get() reads the App from the provider and returns
 * a newly constructed prefs object, while newInstance builds one from an App already in hand.
 */
package com.dorderia.watchfaces.android.local;

import com.dorderia.watchfaces.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppReviewPrefs_Factory implements Factory<AppReviewPrefs> {
  private final Provider<App> appProvider;

  public AppReviewPrefs_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppReviewPrefs get() {
    return newInstance(appProvider.get());
  }

  public static AppReviewPrefs_Factory create(Provider<App> appProvider) {
    return new AppReviewPrefs_Factory(appProvider);
  }

  public static AppReviewPrefs newInstance(App app) {
    return new AppReviewPrefs(app);
  }
}

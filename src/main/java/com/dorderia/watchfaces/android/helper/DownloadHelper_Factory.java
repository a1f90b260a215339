/*
 * Builds DownloadHelper objects for Dagger. Each get() call fetches the App from the provider and
 * constructs a new helper, and newInstance skips the provider for callers that already have an
 * App.
 */
package com.dorderia.watchfaces.android.helper;

import com.dorderia.watchfaces.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHelper_Factory implements Factory<DownloadHelper> {
  private final Provider<App> appProvider;

  public DownloadHelper_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DownloadHelper get() {
    return newInstance(appProvider.get());
  }

  public static DownloadHelper_Factory create(Provider<App> appProvider) {
    return new DownloadHelper_Factory(appProvider);
  }

  public static DownloadHelper newInstance(App app) {
    return new DownloadHelper(app);
  }
}

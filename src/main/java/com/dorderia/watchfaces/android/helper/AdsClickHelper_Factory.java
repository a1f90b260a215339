/*
 * Builds AdsClickHelper objects for Dagger. get() takes the App from its provider and constructs a
 * fresh helper on each call, while newInstance lets code that already holds an App build one
 * directly.
 */
package com.dorderia.watchfaces.android.helper;

import com.dorderia.watchfaces.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsClickHelper_Factory implements Factory<AdsClickHelper> {
  private final Provider<App> appProvider;

  public AdsClickHelper_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AdsClickHelper get() {
    return newInstance(appProvider.get());
  }

  public static AdsClickHelper_Factory create(Provider<App> appProvider) {
    return new AdsClickHelper_Factory(appProvider);
  }

  public static AdsClickHelper newInstance(App app) {
    return new AdsClickHelper(app);
  }
}

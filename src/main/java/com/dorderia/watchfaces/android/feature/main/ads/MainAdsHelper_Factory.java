/*
 * Builds MainAdsHelper objects for Dagger by drawing an App and an AdsClickHelper from two
 * providers and passing both to the constructor.
 */
package com.dorderia.watchfaces.android.feature.main.ads;

import com.dorderia.watchfaces.android.App;
import com.dorderia.watchfaces.android.helper.AdsClickHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainAdsHelper_Factory implements Factory<MainAdsHelper> {
  private final Provider<App> appProvider;

  private final Provider<AdsClickHelper> adsClickHelperProvider;

  public MainAdsHelper_Factory(Provider<App> appProvider,
      Provider<AdsClickHelper> adsClickHelperProvider) {
    this.appProvider = appProvider;
    this.adsClickHelperProvider = adsClickHelperProvider;
  }

  @Override
  public MainAdsHelper get() {
    // A new MainAdsHelper is made on every get(), so any sharing must come from whatever wraps
    // this factory. newInstance does the construction alone, for callers that already hold both
    // objects.
    return newInstance(appProvider.get(), adsClickHelperProvider.get());
  }

  public static MainAdsHelper_Factory create(Provider<App> appProvider,
      Provider<AdsClickHelper> adsClickHelperProvider) {
    return new MainAdsHelper_Factory(appProvider, adsClickHelperProvider);
  }

  public static MainAdsHelper newInstance(App app, AdsClickHelper adsClickHelper) {
    return new MainAdsHelper(app, adsClickHelper);
  }
}

/*
 * Sets the dependency fields of a FavouriteActivity for Dagger, taking each value from one of four
 * providers passed in at construction. Each call to injectMembers pulls a value from every
 * provider. It writes the inherited fields first, the Android injector and then the app, before
 * the two fields FavouriteActivity declares itself. The static inject methods each do a single
 * field write, so other code can set one field without building an injector.
 */
package com.dorderia.watchfaces.android.feature.favourite;

import com.dorderia.watchfaces.android.App;
import com.dorderia.watchfaces.android.base.BaseActivity_MembersInjector;
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper;
import com.dorderia.watchfaces.android.helper.FavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FavouriteActivity_MembersInjector implements MembersInjector<FavouriteActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<FavHelper> favHelperProvider;

  private final Provider<MainAdsHelper> adsHelperProvider;

  public FavouriteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<FavHelper> favHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.favHelperProvider = favHelperProvider;
    this.adsHelperProvider = adsHelperProvider;
  }

  public static MembersInjector<FavouriteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<FavHelper> favHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    return new FavouriteActivity_MembersInjector(androidInjectorProvider, appProvider, favHelperProvider, adsHelperProvider);
  }

  @Override
  public void injectMembers(FavouriteActivity instance) {
    // Every call asks each provider again, so whether two activities share a helper depends on how
    // that provider is bound, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    injectFavHelper(instance, favHelperProvider.get());
    injectAdsHelper(instance, adsHelperProvider.get());
  }

  /**
   * Writes the field directly, so favHelper must stay visible to this package.
   */
  public static void injectFavHelper(FavouriteActivity instance, FavHelper favHelper) {
    instance.favHelper = favHelper;
  }

  public static void injectAdsHelper(FavouriteActivity instance, MainAdsHelper adsHelper) {
    instance.adsHelper = adsHelper;
  }
}

/*
 * Sets the dependency fields of a MainActivity for Dagger from six providers supplied at
 * construction. injectMembers fills the two inherited fields first: the Android injector for
 * DaggerAppCompatActivity and the app for the base activity. It then fills the four fields
 * MainActivity declares: the database helper, the review prefs, the ad click helper and the ads
 * helper. Each of those four has a static method that does just the field write, and injectMembers
 * reuses them.
 */
package com.dorderia.watchfaces.android.feature.main.activity;

import com.dorderia.watchfaces.android.App;
import com.dorderia.watchfaces.android.base.BaseActivity_MembersInjector;
import com.dorderia.watchfaces.android.fb.DbHelper;
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper;
import com.dorderia.watchfaces.android.helper.AdsClickHelper;
import com.dorderia.watchfaces.android.local.AppReviewPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<AppReviewPrefs> appReviewProvider;

  private final Provider<AdsClickHelper> adsClickHelperProvider;

  private final Provider<MainAdsHelper> adsHelperProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<AppReviewPrefs> appReviewProvider,
      Provider<AdsClickHelper> adsClickHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.appReviewProvider = appReviewProvider;
    this.adsClickHelperProvider = adsClickHelperProvider;
    this.adsHelperProvider = adsHelperProvider;
  }

  /**
   * Only stores the providers, so no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<AppReviewPrefs> appReviewProvider,
      Provider<AdsClickHelper> adsClickHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, appProvider, dbHelperProvider, appReviewProvider, adsClickHelperProvider, adsHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Inherited fields go in first, so the superclass fields already hold values by the time the
    // subclass fields are set; the order follows the class hierarchy from the top down.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectAppReview(instance, appReviewProvider.get());
    injectAdsClickHelper(instance, adsClickHelperProvider.get());
    injectAdsHelper(instance, adsHelperProvider.get());
  }

  /**
   * Each static writer assigns the field directly, so dbHelper, appReview, adsClickHelper and
   * adsHelper must be reachable from this package. A caller can use these to plant objects without
   * any provider.
   */
  public static void injectDbHelper(MainActivity instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectAppReview(MainActivity instance, AppReviewPrefs appReview) {
    instance.appReview = appReview;
  }

  public static void injectAdsClickHelper(MainActivity instance, AdsClickHelper adsClickHelper) {
    instance.adsClickHelper = adsClickHelper;
  }

  public static void injectAdsHelper(MainActivity instance, MainAdsHelper adsHelper) {
    instance.adsHelper = adsHelper;
  }
}

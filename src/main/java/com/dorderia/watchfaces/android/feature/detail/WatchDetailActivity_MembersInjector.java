/*
 * Fills the injected fields of a WatchDetailActivity. injectMembers sets the inherited fields
 * first: the android injector from DaggerAppCompatActivity and the App from BaseActivity. It then
 * sets the four helper fields declared on the activity itself. Each provider is asked once per
 * injectMembers call, so the bindings behind those providers decide whether the activity gets
 * shared or new helpers. Fields are assigned directly, so they must stay non-private for this
 * class to compile.
 */
package com.dorderia.watchfaces.android.feature.detail;

import com.dorderia.watchfaces.android.App;
import com.dorderia.watchfaces.android.base.BaseActivity_MembersInjector;
import com.dorderia.watchfaces.android.fb.DbHelper;
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper;
import com.dorderia.watchfaces.android.helper.DownloadHelper;
import com.dorderia.watchfaces.android.helper.FavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WatchDetailActivity_MembersInjector
    implements MembersInjector<WatchDetailActivity> {
  /**
   * Providers are stored rather than resolved here, so nothing is created until an activity is
   * actually injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<FavHelper> favHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<MainAdsHelper> adHelperProvider;

  public WatchDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<FavHelper> favHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<MainAdsHelper> adHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.favHelperProvider = favHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.adHelperProvider = adHelperProvider;
  }

  /**
   * Equivalent to the constructor, with the same argument order; every provider type differs, so a
   * misordered call fails to compile.
   */
  public static MembersInjector<WatchDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<FavHelper> favHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<MainAdsHelper> adHelperProvider) {
    return new WatchDetailActivity_MembersInjector(
        androidInjectorProvider,
        appProvider,
        favHelperProvider,
        dbHelperProvider,
        downloadHelperProvider,
        adHelperProvider);
  }

  @Override
  public void injectMembers(WatchDetailActivity instance) {
    // Superclass fields go first, so the inherited injection state is in place before the
    // activity's own helpers are set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    injectFavHelper(instance, favHelperProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
  }

  /**
   * The static single-field setters let one field be injected alone, for example with a
   * replacement helper, without running injectMembers.
   */
  public static void injectFavHelper(WatchDetailActivity instance, FavHelper favHelper) {
    instance.favHelper = favHelper;
  }

  public static void injectDbHelper(WatchDetailActivity instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectDownloadHelper(
      WatchDetailActivity instance, DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  public static void injectAdHelper(WatchDetailActivity instance, MainAdsHelper adHelper) {
    instance.adHelper = adHelper;
  }
}

/*
 * Builds and holds the object graph for App and injects it into the application and into four
 * activity types. A Builder receives the App instance, and the constructor then wires every
 * provider, so seedInstance must be called before build. inject(App) gives the application a
 * dispatching injector that maps each activity class to a factory for its subcomponent. When an
 * activity is injected, its subcomponent pulls helpers from the providers held here, so every
 * activity of this component shares one instance of each helper type.
 */
package com.dorderia.watchfaces.android.di;

import com.dorderia.watchfaces.android.App;
import com.dorderia.watchfaces.android.base.BaseActivity_MembersInjector;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_FavouriteActivity;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_MainActivity;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_MainActivity.MainActivitySubcomponent;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_SplashActivity;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_SplashActivity.SplashActivitySubcomponent;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_WatchDetailsActivity;
import com.dorderia.watchfaces.android.di.module.ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent;
import com.dorderia.watchfaces.android.fb.DbHelper;
import com.dorderia.watchfaces.android.fb.DbHelper_Factory;
import com.dorderia.watchfaces.android.feature.detail.WatchDetailActivity;
import com.dorderia.watchfaces.android.feature.detail.WatchDetailActivity_MembersInjector;
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity;
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity_MembersInjector;
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity;
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity_MembersInjector;
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper;
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper_Factory;
import com.dorderia.watchfaces.android.feature.splash.SplashActivity;
import com.dorderia.watchfaces.android.helper.AdsClickHelper;
import com.dorderia.watchfaces.android.helper.AdsClickHelper_Factory;
import com.dorderia.watchfaces.android.helper.DownloadHelper;
import com.dorderia.watchfaces.android.helper.DownloadHelper_Factory;
import com.dorderia.watchfaces.android.helper.FavHelper;
import com.dorderia.watchfaces.android.helper.FavHelper_Factory;
import com.dorderia.watchfaces.android.local.AppReviewPrefs;
import com.dorderia.watchfaces.android.local.AppReviewPrefs_Factory;
import com.dorderia.watchfaces.android.local.DataPrefs;
import com.dorderia.watchfaces.android.local.DataPrefs_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Self reference handed to each subcomponent factory, so activity-level code reads this
  // component's providers and its seed instance.
  private final DaggerAppComponent appComponent = this;

  // This provider and the three below return a new factory on each get(); they feed the
  // class-keyed map built in mapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
  private Provider<ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.Factory> watchDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.Factory> favouriteActivitySubcomponentFactoryProvider;

  private Provider<App> seedInstanceProvider;

  // DoubleCheck-wrapped providers like this one create their object on the first get() and return
  // that same object afterwards, for as long as this component lives.
  private Provider<DataPrefs> dataPrefsProvider;

  private Provider<DbHelper> dbHelperProvider;

  private Provider<AppReviewPrefs> appReviewPrefsProvider;

  private Provider<AdsClickHelper> adsClickHelperProvider;

  private Provider<MainAdsHelper> mainAdsHelperProvider;

  private Provider<FavHelper> favHelperProvider;

  private Provider<DownloadHelper> downloadHelperProvider;

  // The App passed to the Builder; activities receive it directly rather than through
  // seedInstanceProvider.
  private final App seedInstance;

  // Private, so instances come only from Builder.build, which has already rejected a missing App.
  private DaggerAppComponent(App seedInstanceParam) {

    this.seedInstance = seedInstanceParam;
    initialize(seedInstanceParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Keys are the four activity classes handled here; each value yields the factory that makes that
  // activity's subcomponent. The size hint of 4 matches the four put calls.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(WatchDetailActivity.class, (Provider) watchDetailActivitySubcomponentFactoryProvider)
        .put(FavouriteActivity.class, (Provider) favouriteActivitySubcomponentFactoryProvider)
        .build();
  }

  // Builds a new injector and map on every call, so each injected object gets its own dispatcher,
  // though all of them reach the same factory providers. The second, string-keyed map is empty, so
  // lookups rely only on the class keys.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final App seedInstanceParam) {
    // The four anonymous providers defer factory creation until an activity is actually injected.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_SplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_SplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };
    this.watchDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.Factory get() {
        return new WatchDetailActivitySubcomponentFactory(appComponent);
      }
    };
    this.favouriteActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.Factory get() {
        return new FavouriteActivitySubcomponentFactory(appComponent);
      }
    };
    // Order matters from here on: each factory captures the provider reference it is given when
    // created, so seedInstanceProvider must be assigned before the providers that depend on it.
    this.seedInstanceProvider = InstanceFactory.create(seedInstanceParam);
    this.dataPrefsProvider = DoubleCheck.provider(DataPrefs_Factory.create(seedInstanceProvider));
    // DbHelper depends on DataPrefs, not on the App directly, so dataPrefsProvider must already be
    // set.
    this.dbHelperProvider = DoubleCheck.provider(DbHelper_Factory.create(dataPrefsProvider));
    this.appReviewPrefsProvider = DoubleCheck.provider(AppReviewPrefs_Factory.create(seedInstanceProvider));
    this.adsClickHelperProvider = DoubleCheck.provider(AdsClickHelper_Factory.create(seedInstanceProvider));
    // Takes adsClickHelperProvider, which is why that line comes first. MainAdsHelper and
    // MainActivity's own AdsClickHelper field therefore refer to the same AdsClickHelper instance.
    this.mainAdsHelperProvider = DoubleCheck.provider(MainAdsHelper_Factory.create(seedInstanceProvider, adsClickHelperProvider));
    this.favHelperProvider = DoubleCheck.provider(FavHelper_Factory.create(seedInstanceProvider));
    this.downloadHelperProvider = DoubleCheck.provider(DownloadHelper_Factory.create(seedInstanceProvider));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Supplies the application's android injector; this is the only member set on App here.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // seedInstance must be called with a non-null App before build; build fails when it was never
  // set.
  private static final class Builder extends AppComponent.Builder {
    private App seedInstance;

    @Override
    public void seedInstance(App app) {
      // Rejects null at once with a NullPointerException, so a null App never reaches build.
      this.seedInstance = Preconditions.checkNotNull(app);
    }

    @Override
    public AppComponent build() {
      // Throws if seedInstance was never called, naming App as the missing requirement.
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      return new DaggerAppComponent(seedInstance);
    }
  }

  // Each of the four factory classes checks that the activity is non-null and returns a fresh
  // subcomponent bound to the shared component.
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class WatchDetailActivitySubcomponentFactory implements WatchDetailActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WatchDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WatchDetailActivitySubcomponent create(WatchDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WatchDetailActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class FavouriteActivitySubcomponentFactory implements FavouriteActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FavouriteActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FavouriteActivitySubcomponent create(FavouriteActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FavouriteActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Injects MainActivity with the dispatcher, the App, and four helpers, all taken from the parent
  // component's singleton providers.
  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity arg0) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * The android injector is set first and the App second; the helpers follow. Each get() on a
     * DoubleCheck provider returns the instance shared with other activities. For example, the
     * DbHelper given here is the same object WatchDetailActivity later receives.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectApp(instance, appComponent.seedInstance);
      MainActivity_MembersInjector.injectDbHelper(instance, appComponent.dbHelperProvider.get());
      MainActivity_MembersInjector.injectAppReview(instance, appComponent.appReviewPrefsProvider.get());
      MainActivity_MembersInjector.injectAdsClickHelper(instance, appComponent.adsClickHelperProvider.get());
      MainActivity_MembersInjector.injectAdsHelper(instance, appComponent.mainAdsHelperProvider.get());
      return instance;
    }
  }

  // Subcomponent for SplashActivity, which needs no helpers of its own.
  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent, SplashActivity arg0) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Sets only the base members, the android injector and the App, and does not touch the helper
     * providers, so injecting it creates none of the helpers.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectApp(instance, appComponent.seedInstance);
      return instance;
    }
  }

  // Subcomponent for WatchDetailActivity, which receives four helpers on top of the base members.
  private static final class WatchDetailActivitySubcomponentImpl implements WatchDetailActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WatchDetailActivitySubcomponentImpl watchDetailActivitySubcomponentImpl = this;

    private WatchDetailActivitySubcomponentImpl(DaggerAppComponent appComponent,
        WatchDetailActivity arg0) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(WatchDetailActivity arg0) {
      injectWatchDetailActivity(arg0);
    }

    /**
     * Besides the base members, sets four helpers. FavHelper and MainAdsHelper here are the same
     * instances FavouriteActivity receives, and DbHelper is shared with MainActivity.
     */
    private WatchDetailActivity injectWatchDetailActivity(WatchDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectApp(instance, appComponent.seedInstance);
      WatchDetailActivity_MembersInjector.injectFavHelper(instance, appComponent.favHelperProvider.get());
      WatchDetailActivity_MembersInjector.injectDbHelper(instance, appComponent.dbHelperProvider.get());
      WatchDetailActivity_MembersInjector.injectDownloadHelper(instance, appComponent.downloadHelperProvider.get());
      WatchDetailActivity_MembersInjector.injectAdHelper(instance, appComponent.mainAdsHelperProvider.get());
      return instance;
    }
  }

  // Subcomponent for FavouriteActivity, which receives two helpers on top of the base members.
  private static final class FavouriteActivitySubcomponentImpl implements FavouriteActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final FavouriteActivitySubcomponentImpl favouriteActivitySubcomponentImpl = this;

    private FavouriteActivitySubcomponentImpl(DaggerAppComponent appComponent,
        FavouriteActivity arg0) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(FavouriteActivity arg0) {
      injectFavouriteActivity(arg0);
    }

    /**
     * Sets the base members plus FavHelper and MainAdsHelper. Both come from the component-wide
     * providers, so changes one activity makes to their state are visible to the others.
     */
    private FavouriteActivity injectFavouriteActivity(FavouriteActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectApp(instance, appComponent.seedInstance);
      FavouriteActivity_MembersInjector.injectFavHelper(instance, appComponent.favHelperProvider.get());
      FavouriteActivity_MembersInjector.injectAdsHelper(instance, appComponent.mainAdsHelperProvider.get());
      return instance;
    }
  }
}

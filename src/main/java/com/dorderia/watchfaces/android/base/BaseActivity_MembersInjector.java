/*
 * Fills a BaseActivity in two steps: first the dispatching injector that DaggerAppCompatActivity
 * needs, then the App. Each injectMembers call asks both providers afresh.
 */
package com.dorderia.watchfaces.android.base;

import com.dorderia.watchfaces.android.App;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected App; the injectors of its subclasses call injectApp directly.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider) {
    // The providers are kept rather than their values, so nothing is obtained until injectMembers
    // runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, appProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass field is set through DaggerAppCompatActivity's static injector before this
    // class's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectApp(BaseActivity instance, App app) {
    instance.app = app;
  }
}

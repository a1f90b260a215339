package com.dorderia.watchfaces.android.base;

import com.dorderia.watchfaces.android.App;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Every screen is injected through its Dagger subcomponent; the App is set by
 * BaseActivity_MembersInjector.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

  /**
   * Null until injection, which DaggerAppCompatActivity does in onCreate; read it only after
   * super.onCreate.
   */
  @Inject
  App app;

  public App getApp() {
    return app;
  }
}

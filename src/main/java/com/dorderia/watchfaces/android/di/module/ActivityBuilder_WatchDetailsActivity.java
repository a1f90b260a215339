/*
 * Supplies the injector for WatchDetailActivity: a subcomponent scoped to ActivityScope, plus a
 * binding that files its factory under WatchDetailActivity.class in the map that dagger.android
 * dispatches on.
 */
package com.dorderia.watchfaces.android.di.module;

import com.dorderia.watchfaces.android.di.annotations.ActivityScope;
import com.dorderia.watchfaces.android.feature.detail.WatchDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_WatchDetailsActivity {
  @ActivityScope
  @Subcomponent
  public interface WatchDetailActivitySubcomponent
      extends AndroidInjector<WatchDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WatchDetailActivity> {}
  }

  private ActivityBuilder_WatchDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WatchDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WatchDetailActivitySubcomponent.Factory builder);
}

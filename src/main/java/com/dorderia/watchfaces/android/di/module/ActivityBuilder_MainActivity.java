/*
 * Declares the subcomponent that injects MainActivity under ActivityScope. It binds that
 * subcomponent's factory into the class-keyed injector map, so dagger.android can find it by
 * MainActivity.class at injection time.
 */
package com.dorderia.watchfaces.android.di.module;

import com.dorderia.watchfaces.android.di.annotations.ActivityScope;
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_MainActivity {
  @ActivityScope
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }

  private ActivityBuilder_MainActivity() {}

  /**
   * The map key must be the exact activity class, and a second binding under the same key fails
   * Dagger's graph validation.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);
}

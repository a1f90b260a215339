/*
 * Registers a dagger.android subcomponent for FavouriteActivity and puts its factory into the
 * multibound map keyed by activity class. A DispatchingAndroidInjector looks it up there when the
 * activity asks to be injected.
 */
package com.dorderia.watchfaces.android.di.module;

import com.dorderia.watchfaces.android.di.annotations.ActivityScope;
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.class)
public abstract class ActivityBuilder_FavouriteActivity {
  @ActivityScope
  @Subcomponent
  public interface FavouriteActivitySubcomponent
      extends AndroidInjector<FavouriteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavouriteActivity> {}
  }

  /**
   * The private constructor means the class is only read for its annotations and its abstract
   * binding, and is never instantiated.
   */
  private ActivityBuilder_FavouriteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FavouriteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavouriteActivitySubcomponent.Factory builder);
}

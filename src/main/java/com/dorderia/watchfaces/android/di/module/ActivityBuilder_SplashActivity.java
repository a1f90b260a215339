/*
 * Wires SplashActivity into dagger.android. The nested subcomponent, scoped to ActivityScope,
 * performs the injection, and the factory binding below adds it to the class-keyed map that the
 * dispatching injector consults.
 */
package com.dorderia.watchfaces.android.di.module;

import com.dorderia.watchfaces.android.di.annotations.ActivityScope;
import com.dorderia.watchfaces.android.feature.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_SplashActivity {
  /**
   * Objects bound with ActivityScope inside this subcomponent live as long as one subcomponent
   * instance, and one is created per injected activity.
   */
  @ActivityScope
  @Subcomponent
  public interface SplashActivitySubcomponent
      extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }

  private ActivityBuilder_SplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);
}

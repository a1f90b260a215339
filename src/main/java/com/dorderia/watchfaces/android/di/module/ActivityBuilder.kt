/*
 * Dagger module that makes dagger.android generate an AndroidInjector subcomponent for each of
 * four activities, so each one can be member-injected. The abstract methods are never called;
 * Dagger reads their return types and the ActivityScope annotation, so a binding marked
 * ActivityScope is shared within one activity instance and not across activities. The module only
 * takes effect once a component that installs dagger.android support includes it.
 */
package com.dorderia.watchfaces.android.di.module

import com.dorderia.watchfaces.android.di.annotations.ActivityScope
import com.dorderia.watchfaces.android.feature.detail.WatchDetailActivity
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity
import com.dorderia.watchfaces.android.feature.splash.SplashActivity

import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class ActivityBuilder {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun splashActivity(): SplashActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun watchDetailsActivity(): WatchDetailActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun favouriteActivity(): FavouriteActivity

}

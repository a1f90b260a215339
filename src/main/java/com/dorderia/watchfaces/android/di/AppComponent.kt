/*
 * Declares the singleton graph built from the support injection module, AppModule and
 * ActivityBuilder. It injects the App it was seeded with.
 */
package com.dorderia.watchfaces.android.di

import com.dorderia.watchfaces.android.App
import com.dorderia.watchfaces.android.di.module.ActivityBuilder
import com.dorderia.watchfaces.android.di.module.AppModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application graph; DaggerAppComponent is its implementation, seeded with the App.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityBuilder::class])
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    abstract class Builder {
        /**
         * Binds the given App into the graph, so this must be called before build().
         */
        @BindsInstance
        abstract fun seedInstance(app: App)

        abstract fun build(): AppComponent
    }
}

/*
 * Makes the seeded App available as Application, with one instance for the whole graph.
 */
package com.dorderia.watchfaces.android.di.module

import android.app.Application
import com.dorderia.watchfaces.android.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideApplication(app: App): Application = app
}

/*
 * Runtime-retained javax.inject scope that ActivityBuilder applies to each generated activity
 * subcomponent.
 */
package com.dorderia.watchfaces.android.di.annotations

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope

/*
 * Runtime-retained javax.inject scope annotation, declared the same way as ActivityScope.
 */
package com.dorderia.watchfaces.android.di.annotations

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope

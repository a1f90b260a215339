/*
 * Hides the keyboard for a fragment, doing nothing when its view or host activity is null.
 */
@file:JvmName("FragmentExtentionKt")

package com.dorderia.watchfaces.android.extension

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
 view?.let { view ->
  activity?.hideKeyboard(view)
 }
}

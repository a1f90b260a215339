/*
 * Hides the soft keyboard from an activity, passing a new View built on the activity when nothing
 * currently has focus.
 */
@file:JvmName("ActivityExtentionKt")

package com.dorderia.watchfaces.android.extension

import android.app.Activity
import android.view.View

fun Activity.hideKeyboard() {
  hideKeyboard(currentFocus?: View(this))
}

/*
 * Shows a MiBar message anchored to a view, with R.drawable.ic_thumb_up as the default icon
 * resource.
 */
@file:JvmName("ViewExtentionsKt")

package com.dorderia.watchfaces.android.extension

import android.view.View

import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.utils.MiBar

fun View.showBar(msg: String, res: Int = R.drawable.ic_thumb_up) {
  MiBar.make(this, msg, res).show()
}

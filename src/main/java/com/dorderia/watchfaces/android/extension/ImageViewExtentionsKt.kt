/*
 * Loads an image URL into an ImageView with Glide, tied to the view's context.
 */
@file:JvmName("ImageViewExtentionsKt")

package com.dorderia.watchfaces.android.extension

import android.widget.ImageView

import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String) {
  Glide.with(context).load(url).into(this)
}

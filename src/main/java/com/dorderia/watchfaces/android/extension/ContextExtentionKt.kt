/*
 * Context helpers for a main-thread Handler, hiding the keyboard, opening the store listing, a
 * contact mail chooser and an instruction video, and clearing the cache directory. Only
 * deleteCache does its work off the calling thread; the other helpers run synchronously on it.
 */
@file:JvmName("ContextExtentionKt")

package com.dorderia.watchfaces.android.extension

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.constant.NameConst.Companion.CONTACT_EMAIL

import java.io.File
import java.util.concurrent.Executors

/**
 * Builds a new Handler bound to the main looper on each call, so posted work runs on the UI thread
 * whatever thread calls this.
 */
fun Context.getHandler(): Handler {
  return Handler(Looper.getMainLooper())
}

fun Context.hideKeyboard(view: View) {
  val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.rateApp() {
  // Tries the store app's market URI first; if no activity handles it, startActivity throws and
  // the web listing is opened instead.
  try {
    startActivity(
      Intent(
        ACTION_VIEW,
        Uri.parse("market://details?id=com.mi.band.watchfaces.miband6")
      )
    )
  } catch (e: Exception) {
    e.printStackTrace()
    // This fallback is not inside a try, so an exception here reaches the caller.
    startActivity(
      Intent(
        ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=com.mi.band.watchfaces.miband6")
      )
    )
  }
}

fun Context.deleteCache() {
  // Runs off the main thread; the executor is shut down once its one task is done.
  val executor = Executors.newSingleThreadExecutor()
  executor.submit {
    // Deletes a file or a whole directory tree
    fun deleteDir(dir: File?) {
      // Recurses depth-first so children are removed before their directory, because delete()
      // fails on a non-empty directory; a null list() result skips the children but still tries
      // the directory itself.
      if (dir != null && dir.isDirectory) {
        val children = dir.list()
        if (children != null) {
          for (child in children) {
            deleteDir(File(dir, child))
          }
        }
        // This also reaches cacheDir itself, so after the task the cache directory may no longer
        // exist.
        dir.delete()
      } else if(dir!= null && dir.isFile) {
        dir.delete()
      }
    }

    try {
      deleteDir(cacheDir)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  // Returns at once without waiting, so deletion may still be running after deleteCache returns.
  executor.shutdown()
}

fun Context.contactUs() {
  // Wraps the mailto SENDTO intent in a chooser titled from R.string.contact_us so the user picks
  // an email app; Uri.fromParts places the address in the scheme-specific part.
  startActivity(
    Intent.createChooser(
      Intent(
        ACTION_SENDTO, Uri.fromParts(
          "mailto", CONTACT_EMAIL, null
        )
      ), getString(R.string.contact_us)
    )
  )
}

/**
 * Opens the instruction video with ACTION_VIEW and no fallback; if nothing handles the intent,
 * startActivity throws ActivityNotFoundException.
 */
fun Context.openVideoInstructions() {
  startActivity(Intent(ACTION_VIEW,
    Uri.parse("https://youtu.be/2qqttw366Q8")))
}

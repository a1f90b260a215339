/*
 * Shows an error message on an EditText and moves focus to it so the error popup is visible.
 */
@file:JvmName("EditTextExtentionKt")

package com.dorderia.watchfaces.android.extension

import android.widget.EditText

fun EditText.showError(msg: String) {
  error = msg
  requestFocus()
}

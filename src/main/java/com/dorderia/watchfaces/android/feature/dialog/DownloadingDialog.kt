/*
 * Dialog that only shows the downloading layout, with no listeners of its own; the view is
 * inflated at construction and attached as content in onCreate.
 */
package com.dorderia.watchfaces.android.feature.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorderia.watchfaces.android.R

class DownloadingDialog(internal val context: Context) : BaseDialog(context) {

    private val view: View = layoutInflater.inflate(R.layout.dialog_downloading, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
    }
}

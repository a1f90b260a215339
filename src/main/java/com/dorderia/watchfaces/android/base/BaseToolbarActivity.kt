package com.dorderia.watchfaces.android.base

import android.view.View
import com.dorderia.watchfaces.android.R

/**
 * A screen whose layout holds a toolbar with the id toolbar: it becomes the action bar, and its up
 * arrow closes the screen.
 */
abstract class BaseToolbarActivity : BaseActivity() {

    /**
     * Only the View overload is hooked; a layout set by resource id gets no action bar here.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        setSupportActionBar(view.findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Up closes this screen instead of going to a parent activity, so the user returns to
     * whichever screen opened it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

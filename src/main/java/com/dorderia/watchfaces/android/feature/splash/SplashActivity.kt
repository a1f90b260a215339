/*
 * Starts the Google Mobile Ads SDK and then waits on the application's app-open-ad flag before
 * moving on. If the ad has loaded, it is shown and MainActivity starts once the ad completes.
 * Otherwise MainActivity starts at once.
 */
package com.dorderia.watchfaces.android.feature.splash

import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.dorderia.watchfaces.android.App
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.base.BaseActivity
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_splash)
        // Hides the system bars before any ad or the next screen is shown.
        hideNavigationBar()

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
        observeAppOpenAd()
    }

    private fun observeAppOpenAd() {
        // The observer is bound to this activity's lifecycle. Each value it receives starts
        // MainActivity on one of the two paths.
        getApp().onAppOpenLoaded.observe(this) { isLoaded ->
            if (isLoaded) {
                // MainActivity starts only from the completion callback, so it opens after the ad
                // finishes.
                getApp().showAdIfAvailable(this, object : App.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        MainActivity.start(this@SplashActivity)
                    }
                })
            } else {
                MainActivity.start(this@SplashActivity)
            }
        }
    }

    /**
     * Lays the content out behind the status and navigation bars and hides the navigation bar.
     * IMMERSIVE keeps the bar hidden until the user swipes it back.
     */
    private fun hideNavigationBar() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

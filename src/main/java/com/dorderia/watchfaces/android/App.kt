/*
 * Keeps a reference to the activity most recently started and loads one app-open ad when the
 * application is created. The lifecycle callbacks registered in onCreate set currentActivity when
 * an activity starts and clear it when that activity is destroyed. loadAppOpenAd stores the loaded
 * ad and posts the outcome to onAppOpenLoaded. showAdIfAvailable then uses up that single ad, so
 * its listener runs once per call whether or not an ad was shown.
 */
package com.dorderia.watchfaces.android

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dorderia.watchfaces.android.constant.AdsConstant
import com.dorderia.watchfaces.android.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class App : DaggerApplication() {

    /**
     * The activity last started, kept so that helpers can show ads over it; cleared when it is
     * destroyed.
     */
    var currentActivity: Activity? = null

    private val appOpenLoaded = MutableLiveData<Boolean>()

    /**
     * True once the app-open ad loaded, false when it failed; no value until the load ends.
     */
    val onAppOpenLoaded: LiveData<Boolean> = appOpenLoaded

    private var appOpenAd: AppOpenAd? = null

    /**
     * dagger.android injects the App with the injector returned here. Seeding the builder with
     * this instance lets the graph hand out the App itself.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val builder = DaggerAppComponent.builder()
        builder.seedInstance(this)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                // This is set on start rather than on create, so an activity that comes back to
                // the foreground becomes current again.
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // The field is cleared only when the destroyed activity is the stored one. If A
                // starts B, B becomes current, and the later destruction of A leaves B in place.
                if (currentActivity == activity) currentActivity = null
            }
        })
        loadAppOpenAd()
    }

    private fun loadAppOpenAd() {
        AppOpenAd.load(
            this, AdsConstant.APP_OPEN_AD, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // setValue delivers the value at once to active observers and must be called
                    // on the main thread.
                    appOpenLoaded.value = true
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenLoaded.value = false
                }
            })
    }

    /**
     * Shows the loaded app-open ad once; the listener runs when it is dismissed or fails to show,
     * or at once when no ad is loaded.
     */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        val ad = appOpenAd ?: return listener.onShowAdComplete()
        // The field is cleared before the ad is shown, so a second call goes straight to the
        // listener, as does any call after a failed load. This class calls loadAppOpenAd only from
        // onCreate.
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener.onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.onShowAdComplete()
            }
        }
        ad.show(activity)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}

/*
 * Stand-in for Google Mobile Ads' full-screen ads: a blank ad that loads at once, on the main
 * looper, and that the user closes as soon as it shows. It fails to show over an activity that is
 * finishing. Nothing is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class BlankFullScreenAd {

  private FullScreenContentCallback fullScreenContentCallback;

  protected static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  /**
   * Shows the ad, then dismisses it on the main looper, as if the user closed it; over a finishing
   * activity it fails to show instead.
   */
  public void show(Activity activity) {
    FullScreenContentCallback callback = fullScreenContentCallback;
    // With no callback set nothing shows, unlike the real ad, which shows anyway.
    if (callback == null) {
      return;
    }
    if (activity.isFinishing()) {
      callback.onAdFailedToShowFullScreenContent(new AdError());
    } else {
      callback.onAdShowedFullScreenContent();
      new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
  }
}

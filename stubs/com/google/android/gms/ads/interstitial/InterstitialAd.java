/*
 * Stand-in for Google Mobile Ads' InterstitialAd: see BlankFullScreenAd.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenAd;

public class InterstitialAd extends BlankFullScreenAd {

  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback callback) {
    // Always loads; the real load can fail.
    answer(callback, new InterstitialAd());
  }
}

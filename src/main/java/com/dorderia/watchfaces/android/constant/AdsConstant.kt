/*
 * Holds ad unit IDs as mutable globals that DbHelper.getAdsData replaces with remotely loaded
 * values.
 */
package com.dorderia.watchfaces.android.constant

object AdsConstant {
  var ADS_INTERSTITIAL_ID: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
  var ADS_NATIVE: String = "/6499/example/native"
  const val APP_OPEN_AD_ID: String = "YOUR_APP_OPEN_AD_UNIT_ID"

  var APP_OPEN_AD = APP_OPEN_AD_ID
}

/*
 * Stand-in for Google Mobile Ads' LoadAdError: a blank ad always loads, so none is made.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

/*
 * Stand-in for Google Mobile Ads' AdError: the failure to show a blank ad, which carries nothing.
 */
package com.google.android.gms.ads;

public class AdError {
}

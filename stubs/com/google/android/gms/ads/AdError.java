/*
 * Stand-in for Google Mobile Ads' AdError: a blank ad never fails, so none is made.
 */
package com.google.android.gms.ads;

public class AdError {
}

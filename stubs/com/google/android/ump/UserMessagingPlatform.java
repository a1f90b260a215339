/*
 * Stand-in for Google's User Messaging Platform (consent), not served here: the consent update
 * always succeeds, consent is not required, and no form is available.
 */
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {

  private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

  public static ConsentInformation getConsentInformation(Context context) {
    return CONSENT_INFORMATION;
  }

  /** No form is available here, so the load always fails. */
  public static void loadConsentForm(Context context,
      OnConsentFormLoadSuccessListener successListener,
      OnConsentFormLoadFailureListener failureListener) {
    new Handler(Looper.getMainLooper()).post(() ->
        failureListener.onConsentFormLoadFailure(new FormError("No consent form is available")));
  }

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
  }
}

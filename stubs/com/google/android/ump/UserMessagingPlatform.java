/*
 * Stand-in for Google's User Messaging Platform (consent), not served here: the consent update
 * always succeeds, consent is not required, and no form is available.
 */
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public class UserMessagingPlatform {

  /** One per application, as consent belongs to the app. */
  private static final Map<Context, ConsentInformation> CONSENT_INFORMATION = new WeakHashMap<>();

  public static synchronized ConsentInformation getConsentInformation(Context context) {
    Context app = context.getApplicationContext();
    ConsentInformation information = CONSENT_INFORMATION.get(app);
    if (information == null) {
      information = new ConsentInformation();
      CONSENT_INFORMATION.put(app, information);
    }
    return information;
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

/*
 * Stand-in for the User Messaging Platform's ConsentInformation: see UserMessagingPlatform.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

  private int consentStatus = ConsentStatus.UNKNOWN;

  ConsentInformation() {
  }

  /** Succeeds on the main looper, with consent not required. */
  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener successListener,
      OnConsentInfoUpdateFailureListener failureListener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      consentStatus = ConsentStatus.NOT_REQUIRED;
      successListener.onConsentInfoUpdateSuccess();
    });
  }

  public boolean isConsentFormAvailable() {
    // Fixed false; the library reports whether a form exists.
    return false;
  }

  public int getConsentStatus() {
    return consentStatus;
  }

  public static final class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    /**
     * The library also has OBTAINED, never set here.
     */
    public static final int REQUIRED = 2;
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}

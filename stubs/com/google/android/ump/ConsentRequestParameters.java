/*
 * Stand-in for the User Messaging Platform's ConsentRequestParameters: the stand-in's answer does
 * not depend on them, so they hold nothing.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

  public static class Builder {
    public Builder setTagForUnderAgeOfConsent(boolean tag) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}

/*
 * Stand-in for the User Messaging Platform's ConsentDebugSettings: the stand-in has no geography
 * to pretend, so they hold nothing.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

  public static class Builder {
    public Builder(Context context) {
    }

    public Builder setDebugGeography(int geography) {
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings();
    }
  }

  public static final class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
  }
}

/*
 * Builds DbHelper for the injection graph. get pulls a DataPrefs from its provider and constructs
 * a fresh DbHelper on each call, and newInstance does the same from a DataPrefs the caller already
 * has.
 */
package com.dorderia.watchfaces.android.fb;

import com.dorderia.watchfaces.android.local.DataPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelper_Factory implements Factory<DbHelper> {
  private final Provider<DataPrefs> dataPrefsProvider;

  public DbHelper_Factory(Provider<DataPrefs> dataPrefsProvider) {
    this.dataPrefsProvider = dataPrefsProvider;
  }

  @Override
  public DbHelper get() {
    return newInstance(dataPrefsProvider.get());
  }

  public static DbHelper_Factory create(Provider<DataPrefs> dataPrefsProvider) {
    return new DbHelper_Factory(dataPrefsProvider);
  }

  public static DbHelper newInstance(DataPrefs dataPrefs) {
    return new DbHelper(dataPrefs);
  }
}

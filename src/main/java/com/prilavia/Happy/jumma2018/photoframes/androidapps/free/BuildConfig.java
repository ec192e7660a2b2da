package com.prilavia.Happy.jumma2018.photoframes.androidapps.free;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

package com.pelnolia.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.pelnolia.app";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.4";
  public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
  public static final String ADMOB_REWARDED_ID = "YOUR_ADMOB_REWARDED_ID";
  public static final String ADMOB_REWARDED_INTERSTITIAL_ID = "YOUR_ADMOB_REWARDED_INTERSTITIAL_ID";
}

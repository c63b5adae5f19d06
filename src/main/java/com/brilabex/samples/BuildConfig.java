package com.brilabex.samples;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brilabex.samples";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3002003;
  public static final String VERSION_NAME = "3.2.2";
  public static final String SDK_VERSION = "15.0.4";
  public static final String GITHUB_REPO = "https://code.example/vendor/maps-kit-android";
  public static final String GITHUB_WIKI = "https://code.example/vendor/maps-kit-android/wiki/";
  public static final String STACK_OVERFLOW = "https://stackoverflow.com/questions/tagged/android+maps-kit";
}

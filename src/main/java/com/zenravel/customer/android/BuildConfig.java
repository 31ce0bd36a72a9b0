package com.zenravel.customer.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.byte.customer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ByteLive";
  public static final int VERSION_CODE = 250;
  public static final String VERSION_NAME = "2.0.5";
  public static final int FUGU_APP_TYPE = 1760050019;
  public static final boolean isForking = true;
}

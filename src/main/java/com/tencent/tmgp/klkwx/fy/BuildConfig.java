package com.tencent.tmgp.klkwx.fy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.tmgp.klkwx.fy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "P_10000_web";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
}

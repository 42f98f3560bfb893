package com.renmera.air;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.renmera.air";
  public static final String BASEURL = "http://service2.magazine.example/AIRRestService.svc/";
  public static final String BASEURL_STAGING = "http://service2.magazine.example/AIRRestService.svc/";
  public static final String VERSION_NAME = "1.6.097";
  public static final int VERSION_CODE = 68;
}

package com.game.wycjd;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.game.xssjzc.huawei";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "huawei";
  
  public static final String PERSISTENCE_NAME = "jysjzc";
  
  public static final int VERSION_CODE = 276;
  
  public static final String VERSION_NAME = "2.7.6";
}

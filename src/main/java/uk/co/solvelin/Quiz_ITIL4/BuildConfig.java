package uk.co.solvelin.Quiz_ITIL4;

/** 
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.co.solvelin.Quiz_ITIL4";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1";
  public static final int VERSION_CODE = 3;
}

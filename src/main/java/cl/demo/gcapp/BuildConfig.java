package cl.demo.gcapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cl.demo.gcapp";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2024.11.3";
  public static final int VERSION_CODE = 2024011030;
}

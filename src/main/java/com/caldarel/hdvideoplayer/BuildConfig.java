package com.caldarel.hdvideoplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bpva.video.player.free";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.52";
  public static final int VERSION_CODE = 70;
}

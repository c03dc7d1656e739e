/*
 * Reports the album details feature as enabled; isEnabled always returns true.
 */
package cn.jzvd.demo.ui.albumDetails;

public final class AlbumDetailsDefaults {
   public static boolean isEnabled() {
    return true;
  }

}

/*
 * Reports the artist details feature as enabled; isEnabled always returns true.
 */
package cn.jzvd.demo.ui.artistDetails;

public final class ArtistDetailsDefaults {
   public static boolean isEnabled() {
    return true;
  }

}

/*
 * Reports the favorites feature as enabled; isEnabled always returns true.
 */
package cn.jzvd.demo.ui.favorites;

public final class FavoritesDefaults {
   public static boolean isEnabled() {
    return true;
  }

}

/*
 * Reports the feature as enabled: isEnabled returns true unconditionally.
 */
package cn.jzvd.demo.ui.playlist;

public final class PlaylistFeature {

    public static boolean isEnabled() {
        return true;
    }
}

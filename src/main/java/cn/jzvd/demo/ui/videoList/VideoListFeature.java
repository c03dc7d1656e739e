/*
 * isEnabled has no inputs or state and simply returns true.
 */
package cn.jzvd.demo.ui.videoList;

public final class VideoListFeature {

    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Unconditionally enables the feature: isEnabled returns the constant true.
 */
package cn.jzvd.demo.ui.videoPlayer;

public final class VideoPlayerFeature {

    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled returns true with no condition, so the feature is on.
 */
package cn.jzvd.demo.ui.musicQueue;

public final class MusicQueueFeature {

    public static boolean isEnabled() {
        return true;
    }

}

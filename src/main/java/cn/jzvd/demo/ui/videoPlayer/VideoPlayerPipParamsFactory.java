/*
 * Each call returns a new, unconfigured PictureInPictureParams.Builder; callers set its options
 * before calling build.
 */
package cn.jzvd.demo.ui.videoPlayer;

import android.app.PictureInPictureParams;

    public final class VideoPlayerPipParamsFactory {
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

}

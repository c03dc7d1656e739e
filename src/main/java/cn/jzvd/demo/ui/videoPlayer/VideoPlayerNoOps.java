/*
 * noOp takes no arguments, returns nothing and has an empty body.
 */
package cn.jzvd.demo.ui.videoPlayer;

    public final class VideoPlayerNoOps {
    public static void noOp() {
    }
}

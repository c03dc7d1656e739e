/*
 * Declares a final class whose body is empty, so it adds nothing.
 */
package cn.jzvd.demo.ui.videoPlayer;

public final class VideoPlayerPlaceholderD {
}

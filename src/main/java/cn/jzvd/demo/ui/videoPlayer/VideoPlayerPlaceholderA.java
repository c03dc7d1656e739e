/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package cn.jzvd.demo.ui.videoPlayer;

public final class VideoPlayerPlaceholderA {
}

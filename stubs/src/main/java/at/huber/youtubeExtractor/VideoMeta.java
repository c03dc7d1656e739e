// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor, not served by Maven Central):
// the details of a video, which this stand-in never fetches (type only).
package at.huber.youtubeExtractor;

public final class VideoMeta {
    private VideoMeta() {
    }
}

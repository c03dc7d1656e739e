// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor, not served by Maven Central):
// one stream of a video.
package at.huber.youtubeExtractor;

public final class YtFile {
    private final String url;

    YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

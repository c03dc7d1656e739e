// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor, not served by Maven Central):
// YouTube cannot be reached from here, so no stream is ever found.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the streams of a YouTube video and hands them, keyed by itag, to onExtractionComplete on
 * the main thread. This stand-in reads the video id from the link (watch?v=, youtu.be/, embed/,
 * shorts/, live/ and v/ forms) but has no network to fetch the streams with, so it reports no
 * streams (null), as a failed extraction does.
 */
public abstract class YouTubeExtractor {
    private static final String TAG = "YouTubeExtractor";
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|live/|v/)|youtu\\.be/)([\\w-]{11})");

    protected YouTubeExtractor(Context context) {
    }

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        Matcher m = VIDEO_ID.matcher(youtubeLink == null ? "" : youtubeLink);
        if (m.find()) {
            Log.w(TAG, "no network access: no streams for video " + m.group(1));
        } else {
            Log.w(TAG, "not a YouTube video link: " + youtubeLink);
        }
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(null, null));
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}

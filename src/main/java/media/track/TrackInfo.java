/*
 * Mutable record of one media track, holding a label, a path, a primary and a secondary
 * MediaFormat, and a time in microseconds.
 */
package media.track;

import android.media.MediaFormat;

public class TrackInfo {
    private String label;
    /**
     * Starts at -1, and TrackList.advanceTime adds to it, so a first advance of 1000 gives 999.
     */
    private long timeUs = -1L;
    private String path;
    private MediaFormat format;
    private MediaFormat secondaryFormat;

    public long getTimeUs() {
        return timeUs;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFormat(MediaFormat format) {
        this.format = format;
    }

    public void setSecondaryFormat(MediaFormat format) {
        this.secondaryFormat = format;
    }

}

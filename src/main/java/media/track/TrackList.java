/*
 * Keeps an ordered list of TrackInfo entries addressed by position. addTrack appends one entry per
 * primary format, and the index-based methods then update the entry at that position. Each index
 * must be in range, because List.get throws IndexOutOfBoundsException otherwise.
 */
package media.track;

import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

public class TrackList {
    private List<TrackInfo> tracks;

    public TrackList() {
        this.tracks = new ArrayList<>(2);
    }

    public void addTrack(MediaFormat format) {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.setFormat(format);
        tracks.add(trackInfo);
    }

    /**
     * Returns the internal list itself, so changes made by callers affect this TrackList.
     */
    public List<TrackInfo> getTracks() {
        return tracks;
    }

    /**
     * Times accumulate per track: two calls of 500 on one index add 1000 to that track's timeUs.
     */
    public void advanceTime(int trackIndex, long sampleDurationUs) {
        TrackInfo trackInfo = tracks.get(trackIndex);
        trackInfo.setTimeUs(trackInfo.getTimeUs() + sampleDurationUs);
    }

    public void setFormat(int index, MediaFormat format) {
        TrackInfo trackInfo = tracks.get(index);
        // Sets the secondary format, leaving the primary format from addTrack in place.
        trackInfo.setSecondaryFormat(format);
    }

    public void setLabelAndPath(int index, String label, String path) {
        TrackInfo trackInfo = tracks.get(index);
        trackInfo.setLabel(label);
        trackInfo.setPath(path);
    }

}

// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.ModelUtil;

public class PositionInfo {
    private final long track;
    private final String trackDuration;
    private final String trackMetaData;
    private final String trackURI;
    private final String relTime;

    public PositionInfo(long track, String trackDuration, String trackMetaData, String trackURI, String relTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackMetaData = trackMetaData;
        this.trackURI = trackURI;
        this.relTime = relTime;
    }

    public long getTrack() { return track; }
    public String getTrackDuration() { return trackDuration; }
    public String getTrackMetaData() { return trackMetaData; }
    public String getTrackURI() { return trackURI; }
    public String getRelTime() { return relTime; }
    /**
     * Cling returns AbsTime here; this stub returns the relative time.
     */
    public String getAbsTime() { return relTime; }
    /**
     * A null duration throws here, where Cling answers 0.
     */
    public long getTrackDurationSeconds() { return ModelUtil.fromTimeString(trackDuration); }
    public long getTrackElapsedSeconds() { return ModelUtil.fromTimeString(relTime); }

    @Override
    public String toString() { return "(PositionInfo) Track: " + track + " RelTime: " + relTime + " Duration: " + trackDuration + " URI: " + trackURI; }
}

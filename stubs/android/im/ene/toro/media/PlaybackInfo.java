/*
 * Stand-in for Toro 3 PlaybackInfo (not served): where a player was, so it can resume there.
 */
package im.ene.toro.media;

/**
 * Resume point of a player: window index and position in milliseconds.
 */
public class PlaybackInfo {

    private int resumeWindow;
    private long resumePosition;

    /**
     * The start of the media.
     */
    public PlaybackInfo() {
        this(0, 0L);
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }
}

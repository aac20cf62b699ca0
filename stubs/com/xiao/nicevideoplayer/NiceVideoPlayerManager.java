/*
 * Stand-in for NiceVideoPlayer's manager (see NiceVideoPlayer): keeps the player that plays now.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager instance = new NiceVideoPlayerManager();
    NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return instance;
    }

    /** Releases the player that plays now. */
    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
        }
    }
}

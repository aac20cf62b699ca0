/*
 * Stand-in for NiceVideoPlayer's manager (see NiceVideoPlayer): keeps the player that plays now.
 */
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 instance = new f_2();
    NiceVideoPlayer current;

    public static f_2 a() {
        return instance;
    }

    /** Releases the player that plays now. */
    public void b() {
        if (current != null) {
            current.G();
        }
    }
}

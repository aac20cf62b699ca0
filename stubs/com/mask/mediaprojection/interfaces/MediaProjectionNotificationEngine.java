/*
 * Stand-in for the screen-capture helper's notification engine (see MediaProjectionHelper).
 */
package com.mask.mediaprojection.interfaces;

import android.app.Notification;

public interface MediaProjectionNotificationEngine {
    /** The notification shown while the screen is captured. */
    Notification getNotification();
}

/*
 * Stand-in for the screen-capture helper, which no registry here serves and which needs a device:
 * it asks for and takes the system's capture grant and shows the capture notification, but
 * captures no screen. Its "recording" is an empty temporary file that is handed on when capture
 * stops.
 */
package com.mask.mediaprojection.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.widget.Chronometer;

import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.interfaces.MediaRecorderCallback;

import java.io.File;
import java.io.IOException;

public class MediaProjectionHelper {
    private static final int REQUEST_CAPTURE = 10086;
    private static final int NOTIFICATION_ID = 10086;
    private static final MediaProjectionHelper instance = new MediaProjectionHelper();
    private MediaProjectionNotificationEngine notificationEngine;
    private MediaRecorderCallback callback;
    private NotificationManager notificationManager;
    private boolean capturing;
    private File recording;

    public static MediaProjectionHelper getInstance() {
        return instance;
    }

    public void setNotificationEngine(MediaProjectionNotificationEngine engine) {
        notificationEngine = engine;
    }

    /** Asks the system for screen capture; the answer comes to the activity's onActivityResult. */
    public void startService(Activity activity) {
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    /** Takes the grant, starts capture and shows the notification. */
    public void createVirtualDisplay(int requestCode, int resultCode, Intent data, boolean showNotification, boolean withAudio) {
        capturing = resultCode == Activity.RESULT_OK && data != null;
        if (capturing && notificationEngine != null) {
            notificationManager.notify(NOTIFICATION_ID, notificationEngine.getNotification());
        }
    }

    /** Keeps the callback and, once capture runs, records into a temporary file. */
    public void startMediaRecorder(Chronometer chronometer, boolean withAudio, MediaRecorderCallback callback) {
        this.callback = callback;
        if (capturing && recording == null) {
            try {
                recording = File.createTempFile("capture", ".mp4", chronometer.getContext().getCacheDir());
            } catch (IOException e) {
                recording = null;
            }
        }
    }

    /** Stops the recorder. */
    public void stopMediaRecorder() {
        recording = null;
    }

    /** Stops capture and hands what was recorded to the callback. */
    public void stopService(Activity activity) {
        capturing = false;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        File file = recording;
        recording = null;
        if (file != null && callback != null) {
            callback.onSuccess(file);
        }
    }
}

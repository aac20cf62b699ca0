/*
 * Stand-in for the screen-capture helper's callback (see MediaProjectionHelper).
 */
package com.mask.mediaprojection.interfaces;

import java.io.File;

public class MediaRecorderCallback {
    /** Called with the recorded file once capture stops. */
    public void onSuccess(File file) {
    }
}

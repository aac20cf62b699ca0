/*
 * Stand-in for NiceVideoPlayer's view, which no registry here serves: a plain player that hands the
 * address to android.media.MediaPlayer and shows it on a SurfaceView. Members keep the names the
 * app calls.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    /** Told when the address can't be played. */
    public interface OnPlayFailureListener {
        default void onPlayFailure() {
        }
    }

    /** Told when playback starts. */
    public interface OnPlaySuccessListener {
        default void onPlaySuccess() {
        }
    }

    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private OnPlayFailureListener onPlayFailure;
    private OnPlaySuccessListener onPlaySuccess;
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The stand-in has one kind of player. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Always plays through android.media.MediaPlayer, unlike the library, which can use IjkPlayer
     * as chosen by setPlayerType.
     */
    public void start() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        NiceVideoPlayerManager.instance().current = this;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (onPlaySuccess != null) {
                onPlaySuccess.onPlaySuccess();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            failed();
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // reported later, like the player's own errors, so listeners set after start() hear it
            post(this::failed);
        }
    }

    private void failed() {
        if (onPlayFailure != null) {
            onPlayFailure.onPlayFailure();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Whether the player fills the screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Fills the screen with the player, until exitFullScreen() puts it back. */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        // Only moves the view into the content frame, unlike the library, which also turns the
        // activity to landscape and hides the action bar.
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /** Leaves full screen; false when the player wasn't in it. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalParams);
        fullScreen = false;
        return true;
    }

    /** Releases the player. */
    public void release() {
        // Leaves full screen as it is, unlike the library's release(), which exits full screen
        // first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (NiceVideoPlayerManager.instance().current == this) {
            NiceVideoPlayerManager.instance().current = null;
        }
    }

    public void setOnPlayFailureListener(OnPlayFailureListener listener) {
        onPlayFailure = listener;
    }

    public void setOnPlaySuccessListener(OnPlaySuccessListener listener) {
        onPlaySuccess = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}

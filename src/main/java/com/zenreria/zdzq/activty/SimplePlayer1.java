/*
 * Video screen whose start method packs a title and a rawId into the Intent, which initPlayer
 * reads back. initPlayer sets the top bar title and a right-side button that finishes the screen.
 * It then gives the NiceVideoPlayer type 222, the source and a TxVideoPlayerController, and starts
 * playback at once. The view fields are assigned by the ButterKnife binder class. onDestroy
 * releases the player held by the NiceVideoPlayerManager singleton before the base teardown runs.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * Plays the source passed under the "rawId" extra with the given title; back first leaves full
 * screen before closing the screen.
 */
public class SimplePlayer1 extends AdActivity {

    /**
     * Set by SimplePlayer1_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initPlayer();
    }


    private void initPlayer() {
        // Both extras are null if the screen was started without going through start.
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The right-side button uses the topbar_right_btn id and closes the screen through
        // onBackClick.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(222);
        // The rawId string is the playback source, with null as the second argument.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The keys "title" and "rawId" must match the getStringExtra calls in initPlayer.
     */
    public static void start(Context context, String title, String rawId) {
        Intent starter = new Intent(context, SimplePlayer1.class);
        starter.putExtra("title", title);
        starter.putExtra("rawId", rawId);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        // Releasing through the manager before super.onDestroy stops playback before the views are
        // torn down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back leaves it and the activity stays open; only otherwise does the
        // default back handling run.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}

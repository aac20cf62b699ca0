/*
 * Plays the path given in the "VIDEO" extra, titled by the "title" extra, and records a
 * play-history row once playback succeeds. Companion.start builds the Intent. init closes the
 * screen at once when the path is missing or empty, and otherwise sets up the player and starts
 * it. init stores mPath and title, and the success listener later reads them to build the history
 * row. Views come from findCachedView, and the lifecycle methods pause, release and leave full
 * screen on the same player.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.BfjlModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class SimplePlayer2 extends AdActivity {
    /**
     * A static holder, so callers write SimplePlayer2.Companion.start(...).
     */
    public static final Companion Companion = new Companion();
    private String mPath;
    private String title;
    private HashMap viewCache;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play2;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SimplePlayer2.this.finish();
            }
        });
        String path = this.getIntent().getStringExtra("VIDEO");
        // A null extra becomes "", so the single length check below covers both an absent path and
        // an empty one.
        if (path == null) {
            path = "";
        }

        this.mPath = path;
        if (path.length() == 0) {
            // The return stops init here, so no player is configured and only the back button is
            // wired.
            this.finish();
            return;
        }

        String titleExtra = this.getIntent().getStringExtra("title");
        // A null title becomes "", so neither the top bar nor a history row receives null.
        this.title = titleExtra == null ? "" : titleExtra;
        QMUITopBarLayout topBar = (QMUITopBarLayout) this.findCachedView(R.id.topbar);
        topBar.setTitle(this.title);
        ((NiceVideoPlayer) this.findCachedView(R.id.video_player)).setPlayerType(222);
        NiceVideoPlayer player = (NiceVideoPlayer) this.findCachedView(R.id.video_player);
        player.setUp(this.mPath, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        // The controller's own title stays empty, so the title shows only in the top bar.
        controller.setTitle("");
        ((NiceVideoPlayer) this.findCachedView(R.id.video_player)).setController(controller);
        ((NiceVideoPlayer) this.findCachedView(R.id.video_player)).start();
        ((NiceVideoPlayer) this.findCachedView(R.id.video_player)).setOnPlayFailureListener(new NiceVideoPlayer.OnPlayFailureListener() {});
        ((NiceVideoPlayer) this.findCachedView(R.id.video_player)).setOnPlaySuccessListener(new NiceVideoPlayer.OnPlaySuccessListener() {
            // what played goes into the play history
            @Override
            public void onPlaySuccess() {
                // A fresh BfjlModel is built on each call from the title and path stored in init,
                // so every reported success saves its own object.
                new BfjlModel(SimplePlayer2.this.title, SimplePlayer2.this.mPath).save();
            }
        });
    }

    /**
     * Same memo as in PopularMovieActivity: the first lookup of an id is stored, and a null result
     * is looked up again on the next call.
     */
    public View findCachedView(int viewId) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);

        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a layout without the player view, where findViewById yields null.
        NiceVideoPlayer player = (NiceVideoPlayer) this.findCachedView(R.id.video_player);
        if (player != null) {
            player.release();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((NiceVideoPlayer) this.findCachedView(R.id.video_player)).pause();
    }

    @Override
    protected void doOnBackPressed() {
        // The player is looked up once for the full-screen test and again for the exit call, and
        // both lookups come from the same cache.
        NiceVideoPlayer player = (NiceVideoPlayer) this.findCachedView(R.id.video_player);
        // In full screen, back leaves full screen instead of closing the activity.
        if (player != null && player.isFullScreen()) {
            NiceVideoPlayer currentPlayer = (NiceVideoPlayer) this.findCachedView(R.id.video_player);
            if (currentPlayer != null) {
                currentPlayer.exitFullScreen();
            }
        } else {
            super.doOnBackPressed();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context is ignored rather than throwing; the extra keys must match those read in
         * init.
         */
        public final void start(Context context, String title, String path) {
            if (context != null) {
                // AnkoInternals builds an Intent for SimplePlayer2, puts each pair in it as an
                // extra and starts it from the given context.
                AnkoInternals.internalStartActivity(context, SimplePlayer2.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("VIDEO", path)});
            }
        }
    }
}

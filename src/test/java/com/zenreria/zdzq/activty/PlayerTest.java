/*
 * Robolectric tests that launch the two player screens from a bare host activity and follow each
 * screen's player from start to release. setUp collects every ShadowMediaPlayer as it is created
 * and registers the clip with the shadow, so a player can take that path as its source. opened()
 * replays the intent the host fired and idles the main looper, so playback has begun before the
 * assertions run.
 */
package com.zenreria.zdzq.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.zenreria.zdzq.entity.BfjlModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * setUp registers media info under this exact path, so a screen that plays any other string
     * gets no prepared player.
     */
    private static final String VIDEO = "/sdcard/Movies/clip.mp4";
    /**
     * Filled in creation order by the create listener; index 0 is the first player the screen
     * makes.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(Activity.class);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The shadow player rejects a source with no registered media info; 60000 ms of duration
        // and a 0 ms preparation delay let prepareAsync complete on the next looper idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host, Uri.parse(VIDEO), null),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private <T extends Activity> ActivityController<T> opened(Class<T> screen) {
        Intent started = shadowOf(host).getNextStartedActivity();
        // Fails here if the host started a different screen, before the intent is replayed.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        // Runs the posted prepared callback, which starts playback; without this the state would
        // still be PREPARING.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void playsAPathUntilTheScreenCloses() {
        SimplePlayer2.Companion.start(host, "片名", VIDEO);
        ActivityController<SimplePlayer2> controller = opened(SimplePlayer2.class);
        SimplePlayer2 screen = controller.get();
        assertEquals("片名", ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        assertEquals(State.STARTED, players.get(0).getState());
        // One history row of title and path is expected; the LitePal stub always inserts, so a
        // second save would show up as a second row.
        assertEquals(Collections.singletonList(new BfjlModel("片名", VIDEO)), LitePal.findAll(BfjlModel.class));

        NiceVideoPlayer player = screen.findViewById(R.id.video_player);
        player.enterFullScreen();
        // The first back press is expected only to leave full screen, and the second to finish the
        // screen.
        screen.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // Pausing the activity is expected to pause the player, and destroying it to release it,
        // which the shadow reports as END.
        controller.pause();
        assertEquals(State.PAUSED, players.get(0).getState());
        controller.stop().destroy();
        assertEquals(State.END, players.get(0).getState());
    }

    @Test
    public void anEmptyPathClosesAtOnce() {
        // With an empty path the screen is expected to finish during setup, before it creates any
        // MediaPlayer.
        SimplePlayer2.Companion.start(host, "片名", "");
        assertTrue(opened(SimplePlayer2.class).get().isFinishing());
        assertTrue(players.isEmpty());
    }

    @Test
    public void playsAFileUntilTheTopBarClosesIt() {
        SimplePlayer1.start(host, "录屏播放", VIDEO);
        ActivityController<SimplePlayer1> controller = opened(SimplePlayer1.class);
        SimplePlayer1 screen = controller.get();
        assertEquals("录屏播放", screen.topBar.getTopBar().getTitle().toString());
        assertEquals(State.STARTED, players.get(0).getState());

        screen.videoPlayer.enterFullScreen();
        screen.onBackPressed();
        assertFalse(screen.videoPlayer.isFullScreen());
        assertFalse(screen.isFinishing());
        // Here the top bar's right button, not a second back press, closes the screen.
        screen.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(State.END, players.get(0).getState());
    }
}

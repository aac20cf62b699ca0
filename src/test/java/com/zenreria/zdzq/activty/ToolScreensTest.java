/*
 * Robolectric tests for the tool screens: the popular-movie list, the link player LjActitivy, the
 * local video list and the recorder LupinActivity. Each test builds its screen, drives it with
 * clicks, editor actions or hand-made activity results, and checks what it started, toasted, saved
 * or showed. The recorder tests share recorder(), which leaves a capture request waiting on the
 * shadow activity, and each test answers that request its own way. Their recordings come from the
 * MediaProjectionHelper stub, which writes an empty temporary capture file in the cache directory
 * instead of filming.
 */
package com.zenreria.zdzq.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.Screens;
import com.zenreria.zdzq.entity.DataModel;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void popularMoviesOpenTheirDetail() {
        PopularMovieActivity activity = Robolectric.setupActivity(PopularMovieActivity.class);
        RecyclerView movies = activity.findViewById(R.id.rv1);
        // Six rows are expected, and row 1 is checked against DataModel's entry 1, so the list
        // must keep the data's order.
        assertEquals(6, movies.getAdapter().getItemCount());
        Screens.tap(movies, 1);
        // The tap is expected to start the detail screen at once, so the intent is read without
        // idling the looper.
        Intent started = shadowOf(activity).getNextStartedActivity();
        DataModel movie = DataModel.Companion.getData().get(1);
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(movie.getTitle(), started.getStringExtra("title"));
        assertEquals(movie.getContent(), started.getStringExtra("content"));
    }

    @Test
    public void aConfirmedAddressPlaysAndJoinsTheHistory() {
        String address = "https://example.com/clip.mp4";
        LjActitivy activity = Robolectric.setupActivity(LjActitivy.class);
        EditText field = activity.findViewById(com.zenreria.zdzq.R.id.r);
        // With field r still empty, the button is expected only to toast and start nothing.
        activity.findViewById(com.zenreria.zdzq.R.id.n).performClick();
        assertEquals("请输入正确的视频播放地址", ShadowToast.getTextOfLatestToast());
        field.setText(address);
        // The keyboard's search action is expected to confirm the address as the button would;
        // idling then runs anything it posts.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("链接播放", started.getStringExtra("title"));
        assertEquals(address, started.getStringExtra("VIDEO"));

        // Without this media info the shadow player could not take the address, and SimplePlayer2
        // would not play it or store the history row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(address), null),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Robolectric.buildActivity(SimplePlayer2.class, started).setup();
        // A second of looper time is given before madapter is expected to show the new entry at
        // position 0.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(address, activity.madapter.getItem(0).getPath());
        // List o must still show that same adapter, so the history update is expected to change
        // its data rather than replace it.
        assertSame(activity.madapter, ((RecyclerView) activity.findViewById(com.zenreria.zdzq.R.id.o)).getAdapter());

        // Request code 20 with RESULT_OK and an empty intent is expected to report a successful
        // import by toast.
        activity.onActivityResult(20, Activity.RESULT_OK, new Intent());
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localVideosPlayWhenTapped() throws InterruptedException {
        // The file is registered before the screen opens, so the screen's query can find it.
        Screens.mediaStore("/sdcard/Movies/trip.mp4");
        LocalVideoPlayActivity activity = Robolectric.setupActivity(LocalVideoPlayActivity.class);
        RecyclerView videos = activity.findViewById(com.zenreria.zdzq.R.id.p);
        // The list is not expected to be filled when setup returns, so the count is polled until
        // it is positive.
        Screens.waitFor(() -> videos.getAdapter().getItemCount() > 0);
        Screens.tap(videos, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The title is expected to be the file name without its extension, and rawId the full
        // path.
        assertEquals("trip", started.getStringExtra("title"));
        assertEquals("/sdcard/Movies/trip.mp4", started.getStringExtra("rawId"));
    }

    private LupinActivity recorder() {
        Screens.allFilesAccess(true);
        // Granted on the application context together with all-files access, before the screen is
        // built.
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LupinActivity activity = Robolectric.setupActivity(LupinActivity.class);
        // The toggle is expected to ask for capture, leaving a result request on the shadow
        // activity.
        activity.findViewById(com.zenreria.zdzq.R.id.l).performClick();
        return activity;
    }

    @Test
    public void aGrantedCaptureRecordsUntilTheToggleSavesAndPlaysIt() {
        LupinActivity activity = recorder();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The stub starts capture only for RESULT_OK with non-null data, so an empty Intent stands
        // for the user's consent.
        activity.onActivityResult(request.requestCode, Activity.RESULT_OK, new Intent());
        ImageButton toggle = activity.findViewById(com.zenreria.zdzq.R.id.l);
        assertEquals(R.mipmap.stop_lz, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The notification comes from the engine the screen gave the helper, and is expected to
        // use the "system" channel.
        assertEquals("system", shown.get(0).getChannelId());

        // The second click stops capture; the stub hands over the cache file, which is expected to
        // be copied to vid_<digits>.mp4, scanned, deleted, toasted, played and the screen
        // finished.
        toggle.performClick();
        File[] saved = new File(App.getContext().getVideoDir()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("vid_\\d+\\.mp4"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals(0, activity.getCacheDir().list((dir, name) -> name.startsWith("capture")).length);
        assertEquals("录屏已保存！", ShadowToast.getTextOfLatestToast());
        assertEquals(saved[0].getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("rawId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecordingThatCannotBeCopiedIsKeptAndPlayed() throws java.io.IOException {
        LupinActivity activity = recorder();
        // A plain file called video in the external files directory is expected to block the copy,
        // so saving fails.
        new File(App.getContext().getExternalFilesDir(null), "video").createNewFile();
        activity.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, new Intent());
        activity.findViewById(com.zenreria.zdzq.R.id.l).performClick();
        // On failure the capture file is expected to stay in the cache and be played from there.
        File[] kept = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("capture"));
        assertEquals(1, kept.length);
        assertEquals("录屏保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals(kept[0].getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("rawId"));
    }

    @Test
    public void aRefusedCaptureRollsTheRecordingBack() {
        LupinActivity activity = recorder();
        // A refusal with null data leaves the stub not capturing, so the screen is expected to
        // stay open, report no recording and save nothing.
        activity.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertFalse(LupinActivity.isRecording(activity));
        assertFalse(activity.isFinishing());
        assertEquals(0, new File(App.getContext().getVideoDir()).list().length);
    }
}

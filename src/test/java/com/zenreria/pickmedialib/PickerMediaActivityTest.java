/*
 * Robolectric tests of PickerMediaActivity, started with a PickerMediaParameter under the extra
 * key "PickerMediaOptions". Each test sets all-files access and a fake media store through
 * Screens, waits for the grid to turn visible, then taps cells or buttons. It checks the toasts,
 * the result and the empty view. The tests cover the maximum and minimum limits, an empty store
 * for audio, and loading once access is granted and the activity resumes.
 */
package com.zenreria.pickmedialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;
import com.zenreria.zdzq.Screens;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaActivityTest {

    /**
     * setup() takes the activity through create, start and resume before returning.
     */
    private ActivityController<PickerMediaActivity> open(PickerMediaParameter parameter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerMediaActivity.class)
                .putExtra("PickerMediaOptions", parameter);
        return Robolectric.buildActivity(PickerMediaActivity.class, intent).setup();
    }

    /**
     * Visibility stands for a finished load; Screens.waitFor gives up after 200 polls of about 10
     * ms each without failing, so the asserts that follow catch a timeout.
     */
    private RecyclerView loadedGrid(PickerMediaActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.recycler_picker_media);
        Screens.waitFor(() -> grid.getVisibility() == View.VISIBLE);
        return grid;
    }

    @Test
    public void picksUpToTheMostAndReturnsTheSelection() throws InterruptedException {
        Screens.allFilesAccess(true);
        Screens.mediaStore("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg");
        // Type 1 is images, with a maximum of 2 and a minimum of 1.
        PickerMediaActivity activity = open(new PickerMediaParameter(1, 2, 1)).get();
        assertEquals("选择图片", ((QMUITopBarLayout) activity.findViewById(R.id.topbar_picker_media)).getTopBar().getTitle().toString());
        RecyclerView grid = loadedGrid(activity);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Confirming with nothing picked is expected to give only a toast.
        activity.findViewById(R.id.topbar_right_confirm).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Taps on 0 and 2 fill the limit of 2, so the tap on 1 is refused; the selection stays
        // a.jpg then c.jpg, in tap order.
        Screens.tap(grid, 0);
        Screens.tap(grid, 2);
        Screens.tap(grid, 1);
        assertEquals("最多2张图片", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.topbar_right_confirm).performClick();
        assertEquals(1000, shadowOf(activity).getResultCode());
        // The picked items come back under the same extra key the parameter arrived under.
        ArrayList<MediaItem> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("PickerMediaOptions");
        assertEquals(2, picked.size());
        assertEquals("/sdcard/DCIM/a.jpg", picked.get(0).getPath());
        // Screens.MediaRows derives the display name from the last path segment.
        assertEquals("c.jpg", picked.get(1).getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fewerThanTheLeastIsRefused() throws InterruptedException {
        Screens.allFilesAccess(true);
        Screens.mediaStore("/sdcard/Movies/a.mp4", "/sdcard/Movies/b.mp4");
        // Type 2 is videos, with a minimum of 2; taps on 0, 1 and 1 leave only item 0 selected, so
        // confirm shows the minimum toast and the activity stays open.
        PickerMediaActivity activity = open(new PickerMediaParameter(2, 9, 2)).get();
        RecyclerView grid = loadedGrid(activity);
        Screens.tap(grid, 0);
        Screens.tap(grid, 1);
        Screens.tap(grid, 1);
        activity.findViewById(R.id.topbar_right_confirm).performClick();
        assertEquals("最少2个视频", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noMediaShowsTheEmptyView() throws InterruptedException {
        Screens.allFilesAccess(true);
        Screens.mediaStore();
        // Type 3 takes the audio branch; with an empty store, the empty view is expected to show
        // the audio text once the load returns.
        PickerMediaActivity activity = open(new PickerMediaParameter(3, 9, 1)).get();
        View empty = activity.findViewById(R.id.empty_picker_media);
        Screens.waitFor(() -> Screens.find(empty, "暂无音频") != null);
        assertNotNull(Screens.find(empty, "暂无音频"));
    }

    @Test
    public void withoutStorageAccessTheEmptyViewAsksForItAndLoadsOnceGranted() throws InterruptedException {
        Screens.allFilesAccess(false);
        Screens.mediaStore("/sdcard/DCIM/a.jpg");
        ActivityController<PickerMediaActivity> controller = open(new PickerMediaParameter());
        PickerMediaActivity activity = controller.get();
        View empty = activity.findViewById(R.id.empty_picker_media);
        assertNotNull(Screens.find(empty, "未授予访问存储权限，无法访问本地图片！"));
        // The grant button's click is expected to produce StoragePermission's toast and then the
        // all-files settings intent.
        Screens.find(empty, "去授权").performClick();
        assertEquals("是否访问存储权限，访问本地文件", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        Screens.allFilesAccess(true);
        // Granting access and then pausing and resuming fires the resume check of
        // StoragePermission's watcher, and the one stored file is expected to load after it.
        controller.pause().resume();
        assertEquals(1, loadedGrid(activity).getAdapter().getItemCount());
    }
}

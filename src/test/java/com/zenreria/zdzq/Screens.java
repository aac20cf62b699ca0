package com.zenreria.zdzq;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** What the tests share: reading a screen, tapping a row, and a media store with given files. */
public final class Screens {

    /** Every text that the views under root show, a line each. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView) {
            // A TextView adds its own text. Groups add their children's texts, depth-first.
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The view under root that shows this text, or null. */
    public static View find(View root, String text) {
        // contentEquals compares with any CharSequence, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The first match in depth-first order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the list out and taps its row at position. */
    public static void tap(RecyclerView list, int position) {
        // Robolectric gives no real layout, so without this measure and layout there is no view
        // holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A position outside the 1080 by 4000 area has no holder, and this throws
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper until a load from another thread has handed back its result. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after about 2 seconds (200 × 10 ms) without failing. The caller's assertion
        // decides.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Gives the app all-files access, or takes it away. */
    public static void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        // Environment.isExternalStorageManager() follows this app op, so PermissionHelper sees the
        // new state.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Gives the media store these files, of whatever kind is asked for. */
    public static void mediaStore(String... paths) {
        // The paths are static, because Robolectric creates the provider instance itself.
        MediaRows.paths = paths;
        // Registered under the media store authority, so every media URI queried comes here.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    public static class MediaRows extends ContentProvider {
        static String[] paths;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns in the order MediaLoader reads them. The projection, selection and sort are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.TITLE,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA});
            for (String path : paths) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                // The title is the name up to the first dot: a.jpg gives a. A name without a dot
                // throws.
                cursor.addRow(new Object[]{name.substring(0, name.indexOf('.')), name, path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

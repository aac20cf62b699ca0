/*
 * Robolectric tests of the launcher screen. The first checks that the ranking shows TOP:1 to TOP:6
 * with the first six DataModel titles and that the emoticon grid holds ten kinds. It also checks
 * that the quotes start with every DialogueLines entry and that tapping the third tag leaves only
 * that tag's lines. The second taps the third emoticon kind, follows the started intent into
 * MoreEmoticonActivity, and checks that tapping its only image shows a dialog described by that
 * image's URL.
 */
package com.zenreria.zdzq.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.Screens;
import com.zenreria.zdzq.adapter.Tab3Adapter2;
import com.zenreria.zdzq.entity.DataModel;
import com.zenreria.zdzq.entity.DialogueLines;
import com.zenreria.zdzq.entity.Images;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheRankingTheEmoticonKindsAndTheQuotesOfTheCheckedTag() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs posted main-thread work before the lists are read.
        shadowOf(getMainLooper()).idle();
        String ranking = Screens.texts(activity.findViewById(R.id.rv_tab1));
        for (int rank = 1; rank <= 6; rank++) {
            // Each rank and its title must sit on consecutive lines of the Screens.texts output.
            assertTrue(ranking.contains("TOP:" + rank + "\n" + DataModel.Companion.getData().get(rank - 1).getTitle()));
        }
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_tab2)).getAdapter().getItemCount());

        RecyclerView lines = activity.findViewById(R.id.rv_tab3_2);
        assertEquals(DialogueLines.Companion.getData().size(), lines.getAdapter().getItemCount());
        // Position 2 is the third tag string set in MainActivity, the one asserted for each shown
        // line.
        Screens.tap(activity.findViewById(R.id.rv_tab3_1), 2);
        List<DialogueLines> shown = ((Tab3Adapter2) lines.getAdapter()).getData();
        assertFalse(shown.isEmpty());
        for (DialogueLines line : shown) {
            assertEquals("言情", line.getType());
        }
    }

    @Test
    public void anEmoticonKindOpensItsGridAndAnImageItsPreview() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Position 2 is index 2 of the Images data, whose URL the preview check below compares
        // against.
        Screens.tap(activity.findViewById(R.id.rv_tab2), 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("动物表情包", started.getStringExtra("type"));

        // The intent MainActivity started is reused to build the next screen, so its extras arrive
        // exactly as set.
        MoreEmoticonActivity grid = Robolectric.buildActivity(MoreEmoticonActivity.class, started).setup().get();
        RecyclerView images = grid.findViewById(R.id.p);
        assertEquals(1, images.getAdapter().getItemCount());
        Screens.tap(images, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The dialog's first content child carries the image URL as its content description.
        assertEquals(Images.Companion.getData().get(2).getUrl(),
                ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).getContentDescription());
    }
}

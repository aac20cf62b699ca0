package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.kiouie.yrsefvagj.odwqjaqagp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheRanking() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView ranking = activity.findViewById(R.id.rv_tab1);
        assertEquals(2, ranking.getAdapter().getItemCount());
    }
}

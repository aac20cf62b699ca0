/*
 * Builds the launcher in init(). Four buttons each open another screen, and three tabs fill
 * RecyclerViews through setUp. The first tab lists Tab1Entity data. The second shows Images data
 * in a five-column grid whose taps open MoreEmoticonActivity for that item's type. The third pairs
 * a horizontal tag row with a list of DialogueLines queried by the checked tag, and a tag tap
 * moves the check and replaces the lines with that tag's query.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.Tab1Adapter;
import com.zenreria.zdzq.adapter.Tab2Adapter;
import com.zenreria.zdzq.adapter.Tab3Adapter1;
import com.zenreria.zdzq.adapter.Tab3Adapter2;
import com.zenreria.zdzq.entity.DialogueLines;
import com.zenreria.zdzq.entity.Images;
import com.zenreria.zdzq.entity.Tab1Entity;

import java.util.Arrays;

/**
 * The launcher: entries to the tools, the movie ranking, the emoticon kinds and the quotes by tag.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        findViewById(R.id.btn_lj).setOnClickListener(v -> startActivity(new Intent(this, LjActitivy.class)));
        findViewById(R.id.btn_local).setOnClickListener(v -> startActivity(new Intent(this, LocalVideoPlayActivity.class)));
        findViewById(R.id.btn_luping).setOnClickListener(v -> startActivity(new Intent(this, LupinActivity.class)));
        findViewById(R.id.btn_movie).setOnClickListener(v -> startActivity(new Intent(this, PopularMovieActivity.class)));

        Tab1Adapter tab1Adapter = new Tab1Adapter();
        tab1Adapter.setList(Tab1Entity.Companion.getData());
        setUp(R.id.rv_tab1, tab1Adapter, new LinearLayoutManager(this));

        Tab2Adapter tab2Adapter = new Tab2Adapter();
        // Uses the bundled Images list directly, not the database rows App saves from it on first
        // start.
        tab2Adapter.setList(Images.Companion.getData());
        tab2Adapter.setOnItemClickListener((adapter, view, position) -> {
            String type = tab2Adapter.getItem(position).getType();
            // The same type string goes in both arguments; the test reads it back as the "type"
            // extra of the started intent.
            MoreEmoticonActivity.companion.start(this, type, type);
        });
        setUp(R.id.rv_tab2, tab2Adapter, new GridLayoutManager(this, 5));

        Tab3Adapter1 tagAdapter = new Tab3Adapter1();
        tagAdapter.setList(Arrays.asList("全部", "经典", "言情", "热门"));
        Tab3Adapter2 linesAdapter = new Tab3Adapter2();
        // Seeded with the first tag's query before any tap; the test expects this to yield every
        // DialogueLines entry.
        linesAdapter.setList(DialogueLines.Companion.queryByType(tagAdapter.getItem(0)));
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The check moves before the list is swapped, and both steps run on every tap, even a
            // tap on the tag already checked.
            tagAdapter.setCheckedPosition(position);
            linesAdapter.setList(DialogueLines.Companion.queryByType(tagAdapter.getItem(position)));
        });
        setUp(R.id.rv_tab3_1, tagAdapter, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        setUp(R.id.rv_tab3_2, linesAdapter, new LinearLayoutManager(this));
    }

    /**
     * The layout manager is set before the adapter, and each list gets its own manager instance,
     * since one manager can't serve two RecyclerViews.
     */
    private void setUp(int id, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}

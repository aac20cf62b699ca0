/*
 * Shows a two-column grid of every stored DataModel row whose type column equals a fixed value,
 * and opens a detail screen for a tapped row. init runs its setup in a fixed order: the top bar
 * title and back button, then the adapter, layout manager and spacing, then a LitePal query whose
 * result becomes the adapter's list, and finally the click listener. findCachedView remembers
 * findViewById results by id in a map created on first use, so the repeated top bar and list
 * lookups reuse one view.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.MoreAdapter;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.entity.DataModel;
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public final class PopularMovieActivity extends AdActivity {
    /**
     * Static accessor that lets the anonymous click listener reach the inherited activity field of
     * its enclosing instance.
     */
    public static final BaseActivity getActivity(PopularMovieActivity self) {
        return self.activity;
    }

    /**
     * The listener reads the adapter through this at click time, so it sees the list that init
     * set.
     */
    public static final MoreAdapter getAdapter(PopularMovieActivity self) {
        return self.mAdapter;
    }

    private MoreAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_popular_movie;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("全部热映大片");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PopularMovieActivity.this.finish();
            }
        });
        // The adapter must exist before setAdapter and setList below, since both go through this
        // field.
        this.mAdapter = new MoreAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv1);
        MoreAdapter adapter = this.mAdapter;
        recyclerView.setAdapter(adapter);
        ((RecyclerView) findCachedView(R.id.rv1)).setLayoutManager(new GridLayoutManager(this.activity, 2));
        ((RecyclerView) findCachedView(R.id.rv1)).addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(this.activity, 12), QMUIDisplayHelper.dp2px(this.activity, 10)));
        // LitePal binds the value to the "?" placeholder, so the type text is never
        // spliced into the SQL; an empty result leaves the grid empty.
        List<DataModel> movies = LitePal.where("type = ?", "电影").find(DataModel.class);
        adapter = this.mAdapter;
        adapter.setList(movies);
        adapter = this.mAdapter;
        adapter.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter<?,?> quickAdapter, View view1, int i) {
                // Position i indexes the adapter's current list, and the item's title and content
                // are handed to ArticleDetailActivity.start with this activity as the context.
                ArticleDetailActivity.start(PopularMovieActivity.getActivity(PopularMovieActivity.this), PopularMovieActivity.getAdapter(PopularMovieActivity.this).getItem(i).getTitle(), PopularMovieActivity.getAdapter(PopularMovieActivity.this).getItem(i).getContent());
            }
        });
    }

    private HashMap viewCache;
    /**
     * The first call for an id does the lookup and stores it, and later calls return the stored
     * view. A null result is stored too, but because null triggers a lookup, a missing id is
     * looked up again on every call.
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
}

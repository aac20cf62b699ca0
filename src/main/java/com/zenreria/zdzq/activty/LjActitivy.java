/*
 * Plays a video from a link the user types, after a video ad, and lists earlier playback records
 * stored with LitePal. Both the keyboard search action and the button click check that the text is
 * non-empty, set searchState to 0, hide the keyboard and show the ad. onAdClosed then starts
 * SimplePlayer2 with the typed text and, a second later, reloads the history list from the
 * database. searchState is the state shared between the click handlers and the ad callback, and it
 * decides whether closing the ad leads to playback.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.BfjlAdapter;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.entity.BfjlModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public final class LjActitivy extends AdActivity {
    public BfjlAdapter madapter;
    /**
     * Created lazily on the first lookup; it maps each view id (autoboxed to Integer) to the view
     * found for it.
     */
    private HashMap viewCache;
    // 0 once a search was confirmed; playback starts after the ad closes
    private int searchState = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lj;
    }

    @Override
    protected void init() {
        ((QMUIAlphaImageButton) findCachedView(com.zenreria.zdzq.R.id.m)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LjActitivy.this.finish();
            }
        });
        ((EditText) findCachedView(com.zenreria.zdzq.R.id.r)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to the default editor handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                EditText search_ed = (EditText)LjActitivy.this.findCachedView(com.zenreria.zdzq.R.id.r);
                CharSequence text = search_ed.getText();
                // Any non-empty text is accepted with no further format check; empty text only
                // shows a toast asking for a correct video address, and no ad is shown.
                if (text.length() > 0) {
                    searchState = 0;
                    // The keyboard is hidden before the ad is shown.
                    QMUIKeyboardHelper.hideKeyboard(LjActitivy.this.findCachedView(com.zenreria.zdzq.R.id.r));
                    LjActitivy.this.showVideoAd();
                } else {
                    Toast.makeText(LjActitivy.this, "请输入正确的视频播放地址", Toast.LENGTH_SHORT).show();
                }

                // The search action is consumed even when the text is empty, so the toast is the
                // only reaction.
                return true;
            }
        });
        ((QMUIAlphaImageButton) findCachedView(com.zenreria.zdzq.R.id.n)).setOnClickListener(new View.OnClickListener() {
            // Repeats the search-action logic exactly, so a change to one path must be made in the
            // other too.
            public final void onClick(View view) {
                EditText search_ed = (EditText)LjActitivy.this.findCachedView(com.zenreria.zdzq.R.id.r);
                CharSequence text = search_ed.getText();
                if (text.length() > 0) {
                    searchState = 0;
                    QMUIKeyboardHelper.hideKeyboard(LjActitivy.this.findCachedView(com.zenreria.zdzq.R.id.r));
                    LjActitivy.this.showVideoAd();
                } else {
                    Toast.makeText(LjActitivy.this, "请输入正确的视频播放地址", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The history list shows the adapter that loadList fills.
        this.madapter = new BfjlAdapter();
        RecyclerView rv = (RecyclerView)this.findCachedView(com.zenreria.zdzq.R.id.o);
        rv.setAdapter(this.madapter);
        rv.setLayoutManager(new LinearLayoutManager(this.activity));
        // Fills the history as soon as the screen opens, before any search.
        this.loadList();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((EditText)this.findCachedView(com.zenreria.zdzq.R.id.r)).post(new Runnable() {
            public final void run() {
                if (searchState == 0) {
                    // The text is read when the ad closes, so an edit made between confirming and
                    // closing is what gets played.
                    SimplePlayer2.Companion.start(LjActitivy.getBaseActivity(LjActitivy.this), "链接播放", ((EditText)LjActitivy.this.findCachedView(com.zenreria.zdzq.R.id.r)).getText().toString());
                    // reload the history once the player has started
                    ((EditText)LjActitivy.this.findCachedView(com.zenreria.zdzq.R.id.r)).postDelayed(new Runnable() {
                        public final void run() {
                            LjActitivy.this.loadList();
                        }
                    }, 1000L);
                }

            }
        });



    }

    private final void loadList() {
        // Reads every stored BfjlModel row, and setList replaces the adapter's whole contents, so
        // repeated loads do not add duplicates.
        List res = LitePal.findAll(BfjlModel.class);
        BaseQuickAdapter adapter = this.madapter;
        adapter.setList(res);

    }

    public final int getSearchState() {
        return this.searchState;
    }

    public final void setSearchState(int searchState) {
        this.searchState = searchState;
    }

    // looks up a view once and caches it by id
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A missing id stores null, which this check treats as uncached, so every later call
        // searches again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final BaseActivity getBaseActivity(LjActitivy self) {
        return self.activity;
    }

    public static final void reloadList(LjActitivy self) {
        self.loadList();
    }

    /**
     * Shows the ad without touching searchState, so playback follows only if the state is already
     * 0.
     */
    public static final void triggerSearch(LjActitivy self) {
        self.showVideoAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code; the returned data is read but unused, and only a toast is shown.
        if (resultCode == RESULT_OK && data != null && requestCode == 20) {
            data.getData();
            Toast.makeText(this, "导入成功", Toast.LENGTH_SHORT).show();
        }

    }
}

/*
 * Reads a title and text from the intent extras "title" and "content" set by start(), puts the
 * title in the QMUI top bar, whose back button finishes the screen, and puts the text in the
 * TextView.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.ad.AdActivity;

/**
 * Shows a title in the top bar and its text below.
 */
public class ArticleDetailActivity extends AdActivity {

    /**
     * The extra keys here must match those read in init(), or the screen shows nulls.
     */
    public static void start(Context context, String title, String content) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("content", content);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // Runs from BaseActivity.onCreate after setContentView, so the views from getContentViewId
        // already exist.
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv)).setText(getIntent().getStringExtra("content"));
    }
}

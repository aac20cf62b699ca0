package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Every screen: sets its layout, binds its views, then runs init(); back goes through
 * doOnBackPressed() so a screen can take it first.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected Context context;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife binds, so bound views exist. init() runs last and
        // can use them.
        setContentView(getContentViewId());
        activity = this;
        context = this;
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Overrides call super.doOnBackPressed() when back should still close the screen.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}

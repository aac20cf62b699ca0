package com.zenreria.zdzq.ad;

import android.view.ViewGroup;

import com.zenreria.zdzq.base.BaseActivity;

/**
 * Stand-in for the ad network, which can't be had here: no ad is ever shown. showVideoAd()
 * reports the ad closed at once through onAdClosed(), and the banner frames stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * onAdClosed() runs synchronously inside this call, so work after the ad starts at once.
     */
    protected void showVideoAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showBanners(ViewGroup top, ViewGroup bottom) {
    }
}

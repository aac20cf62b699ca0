package com.zenreria.zdzq.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer1_ViewBinding implements Unbinder {

    @UiThread
    public SimplePlayer1_ViewBinding(SimplePlayer1 target, View source) {
        target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = c_2.c(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = c_2.c(source, R.id.bannerView,"field 'bannerView'",ViewGroup.class);
    }
}

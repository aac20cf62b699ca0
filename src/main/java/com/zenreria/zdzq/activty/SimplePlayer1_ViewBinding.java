/*
 * ButterKnife binder for SimplePlayer1. The constructor finds three views in source by id, checks
 * each view's type and writes it into the activity's package-private fields. unbind clears those
 * fields and the target reference, so the binder stops holding the activity and its views.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer1_ViewBinding implements Unbinder {
    private SimplePlayer1 target;

    @UiThread
    public SimplePlayer1_ViewBinding(SimplePlayer1 target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name identifies the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView,"field 'bannerView'",ViewGroup.class);
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.videoPlayer = null;
        target.bannerView = null;
        // The target is cleared last, after the field writes that dereference it.
        target = null;
    }
}

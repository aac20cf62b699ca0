/*
 * Binds each BfjlModel row to the item_bf layout. Glide loads the row's stored path into the image
 * view, and the row's name goes into the text view. SimplePlayer2 saves the played video path
 * here, so for a local video file Glide shows a frame from it as the thumbnail.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.entity.BfjlModel;

public class BfjlAdapter extends BaseQuickAdapter<BfjlModel, BaseViewHolder> {

    public BfjlAdapter() {
        super(R.layout.item_bf);
    }

    @Override
    protected void convert(BaseViewHolder holder, BfjlModel item) {
        // No placeholder is set, so the image view shows nothing until Glide finishes loading.
        Glide.with(getContext())
                .load(item.getPath())
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.name,item.getName());
    }
}

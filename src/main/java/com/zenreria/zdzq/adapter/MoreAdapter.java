/*
 * Cell adapter for DataModel rows, used by PopularMovieActivity's grid. Glide loads each cell's
 * image, showing default_icon until the load finishes, and the title goes into the text view.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.entity.DataModel;

public final class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // The placeholder also covers a recycled cell while the new image loads, so it never shows
        // the old picture.
        Glide.with(getContext()).load(item.getImage()).placeholder(R.mipmap.default_icon).into((ImageView)holder.getView(R.id.img));
        holder.setText(R.id.title,item.getTitle());
    }
}

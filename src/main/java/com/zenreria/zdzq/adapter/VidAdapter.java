/*
 * Lists MediaItem entries from the media picker library. Glide loads each item's path into the
 * thumbnail, showing ic_empty until the load completes, and the item's name goes into the text
 * view.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.pickmedialib.MediaItem;

public final class VidAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    public VidAdapter() {
        super(R.layout.item_vid);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaItem item) {
        // Loading by path lets Glide decode the image straight from the item's file location.
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.ic_empty).into((ImageView)holder.getView(R.id.img));
        holder.setText(R.id.name,item.getName());
    }
}

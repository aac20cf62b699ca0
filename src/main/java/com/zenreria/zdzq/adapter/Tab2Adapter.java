/*
 * Image-only cell for Images entries, inflated from item_tab2. Glide loads each entry's url and
 * shows default_icon until the load completes.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.entity.Images;

public final class Tab2Adapter extends BaseQuickAdapter<Images, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, Images item) {
        // The placeholder keeps a recycled cell from showing the previous entry's image while the
        // new url loads.
        Glide.with(getContext()).load(item.getUrl()).placeholder(R.mipmap.default_icon).into((ImageView) holder.getView(R.id.img));
    }
}

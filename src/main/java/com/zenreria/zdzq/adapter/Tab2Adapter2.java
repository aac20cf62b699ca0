/*
 * Same binding as Tab2Adapter, with the same url load and default_icon placeholder, but cells are
 * inflated from the item_tab2_1 layout.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.entity.Images;

public final class Tab2Adapter2 extends BaseQuickAdapter<Images, BaseViewHolder> {

    public Tab2Adapter2() {
        super(R.layout.item_tab2_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, Images item) {
        // The placeholder appears both while loading and when a recycled cell is reused.
        Glide.with(getContext()).load(item.getUrl()).placeholder(R.mipmap.default_icon).into((ImageView) holder.getView(R.id.img));
    }

}

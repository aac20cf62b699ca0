/*
 * Each Tab1Entity fills one row that holds three ranked entries. The rank labels come from the
 * row's adapter position, so the row at position p shows the ranks 3p+1, 3p+2 and 3p+3. Each slot
 * also gets the image and the title of its own DataModel.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.entity.Tab1Entity;

public final class Tab1Adapter extends BaseQuickAdapter<Tab1Entity, BaseViewHolder> {
    public Tab1Adapter() {
        super(R.layout.item_tab1);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab1Entity item) {
        StringBuilder topText = new StringBuilder();
        topText.append("TOP:");
        // For example, the row at position 2 gets 2*3+1 = 7 here and 8 and 9 below, giving TOP:7,
        // TOP:8 and TOP:9.
        topText.append(holder.getAdapterPosition() * 3+1);
        holder.setText(R.id.tv_top1,topText.toString());
        topText = new StringBuilder();
        topText.append("TOP:");
        topText.append(holder.getAdapterPosition() * 3+ 2);
        holder.setText(R.id.tv_top2,topText.toString());
        topText = new StringBuilder();
        topText.append("TOP:");
        topText.append(holder.getAdapterPosition() * 3 + 3);
        holder.setText(R.id.tv_top3,topText.toString());
        // All three DataModel getters are dereferenced without a check, so every item must carry
        // three non-null entries.
        Glide.with(getContext()).load(item.getDataModel0().getImage()).into((ImageView)holder.getView(R.id.iv_top1));
        holder.setText(R.id.tv_top1_name,item.getDataModel0().getTitle());
        Glide.with(getContext()).load(item.getDataModel1().getImage()).into((ImageView)holder.getView(R.id.iv_top2));
        holder.setText(R.id.tv_top2_name,item.getDataModel1().getTitle());
        Glide.with(getContext()).load(item.getDataModel2().getImage()).into((ImageView)holder.getView(R.id.iv_top3));
        holder.setText(R.id.tv_top3_name,item.getDataModel2().getTitle());
    }
}

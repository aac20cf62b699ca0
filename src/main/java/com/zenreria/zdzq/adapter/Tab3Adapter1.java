/*
 * Single-choice text list: each string goes into the tv view. The checkedPosition value inherited
 * from BaseCheckPositionAdapter decides which row gets the tab3_item_bg1 background, and every
 * other row gets tab3_item_bg2.
 */
package com.zenreria.zdzq.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;

public final class Tab3Adapter1 extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public Tab3Adapter1() {
        super(R.layout.item_tab3_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The view is kept in a local because the background is set on it after the text.
        TextView textView = holder.getView(R.id.tv);
        holder.setText(R.id.tv, item);
        // the checked row gets the highlighted background
        textView.setBackgroundResource(holder.getAdapterPosition() == checkedPosition ? R.mipmap.tab3_item_bg1 : R.mipmap.tab3_item_bg2);
    }

}

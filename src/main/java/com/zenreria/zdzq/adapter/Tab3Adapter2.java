/*
 * Plain text list that writes each DialogueLines entry's content into the tv view of
 * item_dialogue_lines2.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.entity.DialogueLines;

public final class Tab3Adapter2 extends BaseQuickAdapter<DialogueLines, BaseViewHolder> {
    public Tab3Adapter2() {
        super(R.layout.item_dialogue_lines2);
    }

    @Override
    protected void convert(BaseViewHolder holder, DialogueLines item) {
        holder.setText(R.id.tv,item.getContent());
    }
}

package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list with one checked row, the first at the start.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition = 0;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    // moves the check and redraws the rows that lose and gain it
    public void setCheckedPosition(int position) {
        int old = checkedPosition;
        // There is no range check, so position must be a valid adapter index.
        checkedPosition = position;
        // If old equals position, the same row is simply notified twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }
}

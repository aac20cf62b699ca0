/*
 * Draws each MediaItem as a Glide thumbnail whose check box mirrors membership in the selected
 * list. A tap on an item already in the list removes it; otherwise it is added, unless the list
 * already holds maxCount items, in which case onMaxListener is told and nothing changes.
 * getSelectedItems hands out that same list, in tap order.
 */
package com.zenreria.pickmedialib

import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quexin.pickmedialib.R

/**
 * A grid cell per file; a tap selects or unselects it, up to maxCount.
 */
class PickerMediaAdapter(items: ArrayList<MediaItem>, private val maxCount: Int,
                         private val selected: ArrayList<MediaItem> = arrayListOf()) :
        BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_picker_media, items) {

    interface OnMaxListener {
        fun onMaxReached()
    }

    private var onMaxListener: OnMaxListener? = null

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // remove() relies on data-class equality, so two items with equal title, name and path
            // count as one.
            if (!selected.remove(item)) {
                // With maxCount 2 and two items picked, a third distinct tap ends here and is
                // refused without a redraw.
                if (selected.size >= maxCount) {
                    onMaxListener?.onMaxReached()
                    return@setOnItemClickListener
                }
                selected.add(item)
            }
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        Glide.with(context).load(item.path).placeholder(R.mipmap.default_icon).into(holder.getView<ImageView>(R.id.img_picker_media))
        holder.getView<CheckBox>(R.id.check_picker_media).isChecked = item in selected
    }

    fun getSelectedItems(): ArrayList<MediaItem> = selected

    fun setOnMaxListener(listener: OnMaxListener) {
        onMaxListener = listener
    }
}

package com.zenreria.pickmedialib

import android.os.Parcel
import android.os.Parcelable

/**
 * What the picker offers: type 1 images, 2 videos, anything else audio, and how many may be picked.
 */
data class PickerMediaParameter(val type: Int = 1, val maxCount: Int = 9, val minCount: Int = 1) : Parcelable {

    /**
     * The write order must match createFromParcel: type, maxCount, minCount.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(maxCount)
        dest.writeInt(minCount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PickerMediaParameter> {
        /**
         * Reads in the order written. The constructor defaults never apply to parceled values.
         */
        override fun createFromParcel(source: Parcel) =
                PickerMediaParameter(source.readInt(), source.readInt(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<PickerMediaParameter>(size)
    }
}

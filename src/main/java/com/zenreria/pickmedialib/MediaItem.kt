/*
 * Holds the title, display name and path of one media file and writes them to a Parcel in that
 * order; reading back turns a null string into an empty one.
 */
package com.zenreria.pickmedialib

import android.os.Parcel
import android.os.Parcelable

/**
 * One file from the media store.
 */
data class MediaItem(val title: String, val name: String, val path: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(path)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        /**
         * Reads the strings in the same order writeToParcel wrote them, so the two must change
         * together.
         */
        override fun createFromParcel(source: Parcel) =
                MediaItem(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<MediaItem>(size)
    }
}

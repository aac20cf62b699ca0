package com.zenreria.pickmedialib

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection

object MediaStoreUtils {

    /**
     * Lets Java callers pass a listener instead of a Kotlin function.
     */
    interface VideoCallback {
        fun onLoaded(list: ArrayList<MediaItem>)
    }

    @JvmStatic
    fun loadVideos(activity: Activity, callback: VideoCallback) = MediaLoader.queryVideos(activity) { callback.onLoaded(it) }

    /** Tells the media scanner of a new file, so the gallery shows it. */
    @JvmStatic
    fun refreshGallery(context: Context, path: String) = MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
}

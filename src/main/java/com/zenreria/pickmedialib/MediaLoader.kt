/*
 * Queries one media store content URI on a new thread per call, sorted newest added first. Each
 * row becomes a MediaItem built from its title, display name and data columns. The list is posted
 * to the main looper's callback. A null cursor yields an empty list, and the callback still runs.
 */
package com.zenreria.pickmedialib

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Asks the media store for the files of one kind, away from the main thread, and hands the list
 * back on it.
 */
object MediaLoader {

    fun queryImages(context: Context, callback: (ArrayList<MediaItem>) -> Unit) =
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callback)

    fun queryVideos(context: Context, callback: (ArrayList<MediaItem>) -> Unit) =
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, callback)

    fun queryAudios(context: Context, callback: (ArrayList<MediaItem>) -> Unit) =
            query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, callback)

    private fun query(context: Context, uri: Uri, callback: (ArrayList<MediaItem>) -> Unit) {
        // The worker captures only this resolver, taken from the application context, and not the
        // context that was passed in.
        val resolver = context.applicationContext.contentResolver
        Thread {
            val items = arrayListOf<MediaItem>()
            val columns = arrayOf(MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)
            resolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Indexes 0 to 2 follow the projection order of columns; a null column becomes
                    // an empty string.
                    items.add(MediaItem(cursor.getString(0).orEmpty(), cursor.getString(1).orEmpty(), cursor.getString(2).orEmpty()))
                }
            }
            // Runs on the main thread even when the query returned no rows or a null cursor.
            Handler(Looper.getMainLooper()).post { callback(items) }
        }.start()
    }
}

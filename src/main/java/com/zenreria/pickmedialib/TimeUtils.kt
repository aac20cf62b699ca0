package com.zenreria.pickmedialib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** The time now, for file names: 20240131235959123. */
    @JvmStatic
    fun getTimeStamp(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
}

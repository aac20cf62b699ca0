package com.zenreria.pickmedialib

import java.io.File

object FileUtils {

    @JvmStatic
    fun copyFile(from: String, to: String) {
        File(from).copyTo(File(to), true)
    }

    @JvmStatic
    fun deleteFile(path: String) = File(path).delete()
}

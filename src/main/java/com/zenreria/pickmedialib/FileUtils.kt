/*
 * Copies a file over any existing target, turning an IOException into false, and deletes a file by
 * path.
 */
package com.zenreria.pickmedialib

import java.io.File
import java.io.IOException

object FileUtils {

    @JvmStatic
    fun copyFile(from: String, to: String) = try {
        File(from).copyTo(File(to), true)
        true
    } catch (e: IOException) {
        false
    }

    @JvmStatic
    fun deleteFile(path: String) = File(path).delete()
}

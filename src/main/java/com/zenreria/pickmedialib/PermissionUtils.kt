package com.zenreria.pickmedialib

import android.app.Activity

/**
 * The same request as StoragePermission, for callers in Java.
 */
object PermissionUtils {

    /**
     * Any PermissionCallback is a StoragePermission.Callback, so it passes straight through.
     */
    interface PermissionCallback : StoragePermission.Callback

    @JvmStatic
    fun requestPermissions(activity: Activity, description: String, callback: PermissionCallback, vararg permissions: String) =
            StoragePermission.requestPermission(activity, description, callback, *permissions)
}

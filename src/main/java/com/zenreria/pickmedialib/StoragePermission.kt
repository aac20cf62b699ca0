/*
 * Checks each permission through PermissionHelper; if all are held, the callback runs at once.
 * Otherwise it shows the description as a toast and registers application-wide lifecycle callbacks
 * watching the calling activity. It then opens the all-files-access settings screen, issues the
 * runtime request with code 1, or does both. The callback fires on the first resume of that
 * activity where every requested permission, not only the missing ones, is granted. The watcher is
 * removed at that point, or when the activity is destroyed.
 */
package com.zenreria.pickmedialib

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import base.common.permission.PermissionHelper

/**
 * Asks for permissions: onGranted() runs at once when all are granted, else once the screen comes
 * back with all of them granted.
 */
object StoragePermission {

    interface Callback {
        fun onGranted()
    }

    fun requestPermission(activity: Activity, description: String, callback: Callback, vararg permissions: String) {
        // Only these missing permissions are requested below, while the resume check rechecks the
        // full list.
        val missing = permissions.filterNot { PermissionHelper.isGranted(activity, it) }
        if (missing.isEmpty()) {
            callback.onGranted()
            return
        }
        Toast.makeText(activity, description, Toast.LENGTH_LONG).show()
        // Registered before any request starts, so the resume after the settings screen or dialog
        // returns is seen.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(resumed: Activity) {
                // Identity check, so resumes of other activities are ignored; if the user comes
                // back without granting, the watcher stays for a later resume.
                if (resumed === activity && permissions.all { PermissionHelper.isGranted(activity, it) }) {
                    // Unregistered before the callback, so each call's onGranted runs at most
                    // once.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                    callback.onGranted()
                }
            }

            override fun onActivityDestroyed(destroyed: Activity) {
                if (destroyed === activity) activity.application.unregisterActivityLifecycleCallbacks(this)
            }

            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
        })
        // all-files access is given on its settings screen, the rest through the runtime request
        val runtime = missing - Manifest.permission.MANAGE_EXTERNAL_STORAGE
        // The list shrinks only when all-files access was among the missing; for two missing with
        // it included, runtime has size 1, which is less than 2.
        if (runtime.size < missing.size) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)))
        }
        if (runtime.isNotEmpty()) {
            // Success is detected by the resume watcher above, not by the request result.
            activity.requestPermissions(runtime.toTypedArray(), 1)
        }
    }
}

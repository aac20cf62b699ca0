package base.common.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

/**
 * All-files access is granted on its settings screen, not through runtime permissions, so it has
 * its own check.
 */
object PermissionHelper {

    /** For MANAGE_EXTERNAL_STORAGE whether the app has all-files access, else the usual check. */
    fun isGranted(context: Context, permission: String): Boolean =
            if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) Environment.isExternalStorageManager()
            else context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

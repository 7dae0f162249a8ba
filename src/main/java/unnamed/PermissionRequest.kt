package unnamed

import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/**
 * A permission request registered by registerPermission. [onGranted] reports a grant straight
 * away where permissions are granted at install time (before API 23).
 */
class PermissionRequest(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val onGranted: () -> Unit,
) {
    fun launch(permissions: Array<String>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) onGranted() else launcher.launch(permissions)
    }
}

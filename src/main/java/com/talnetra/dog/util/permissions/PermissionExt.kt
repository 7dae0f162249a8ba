package com.talnetra.dog.util.permissions

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import unnamed.PermissionRequest
import unnamed.PermissionStatus

/**
 * A method to get the permission status from an Activity
 */
fun getPermissionStatus(
    activity: Activity?,
    map: Map<String, Boolean>
): PermissionStatus {
    // Only the permissions the user refused are kept. An empty result map (an interrupted or
    // cancelled request) grants nothing, so it yields Denied.
    val permissionsToBeRequested = map.filterNot { entry -> entry.value }
    val permissionToBeRequestedList = permissionsToBeRequested.map { entry -> entry.key }
    var status: PermissionStatus =
        if (map.isNotEmpty() && permissionToBeRequestedList.isEmpty()) PermissionStatus.Granted else PermissionStatus.Denied

    if (status == PermissionStatus.Denied) {
        val permissionStatuses = permissionToBeRequestedList.map { permission ->
            activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) }
        }
        // A refused permission whose rationale check returns false is reported as
        // PermanentlyDenied. With a null activity every entry is null, so the status stays Denied.
        if (permissionStatuses.contains(false)) status = PermissionStatus.PermanentlyDenied
    }

    return status
}

/***********************************
 ****** EXTENSION FUNCTIONS ********
 ***********************************/

/**
 * Register for permissions & returns a PermissionRequest object that you can launch
 * as a permission request.
 *
 * ### MUST BE CALLED FROM THE ONCREATE METHOD OF THE FRAGMENT !!!
 */
fun Fragment.registerPermission(
    onPermissionResult: (PermissionStatus) -> Unit
): PermissionRequest {
    // The activity is read when the result arrives, so it may be null if the fragment has been
    // detached by then.
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        onPermissionResult(getPermissionStatus(activity, map))
    }
    return PermissionRequest(activityResultLauncher) {
        onPermissionResult(PermissionStatus.Granted)
    }
}

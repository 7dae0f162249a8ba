package com.talnetra.dog.presentation.whistle

/** The outcome of [unnamed.PermissionHelper.request]: exactly one of these is called. */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()

    fun onFailure(exception: Exception)
}

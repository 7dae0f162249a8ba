package unnamed

/** What a permission request ended in; see getPermissionStatus. */
enum class PermissionStatus {
    Granted,
    Denied,
    PermanentlyDenied,
}

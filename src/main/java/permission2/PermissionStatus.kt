package permission2

/**
 * Whether a runtime permission is granted; a denied one tells whether the system wants a
 * rationale shown before asking again.
 */
sealed interface PermissionStatus {
    data object Granted : PermissionStatus

    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

val PermissionStatus.isGranted: Boolean
    get() = this == PermissionStatus.Granted

val PermissionStatus.isNotGranted: Boolean
    get() = !isGranted

val PermissionStatus.shouldShowRationale: Boolean
    get() = when (this) {
        PermissionStatus.Granted -> false
        is PermissionStatus.Denied -> shouldShowRationale
    }

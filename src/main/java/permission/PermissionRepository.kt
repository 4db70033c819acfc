package permission

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds whether GPS is on and whether the location permission is granted, as flows that
 * screens collect and setters that the permission screen calls.
 */
interface PermissionRepository {
    val gpsStatusFlow: StateFlow<Boolean>
    val permissionStatusFlow: StateFlow<Boolean>

    fun setGpsStatus(enabled: Boolean)

    fun setPermissionStatus(granted: Boolean)
}

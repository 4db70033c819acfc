/*
 * Wraps a location bridge, delegating every call to it while recording each listener added through
 * the wrapper. Removal drops the listener from both the record and the wrapped bridge, so
 * destroyScope can later remove exactly the listeners this wrapper registered, leaving ones added
 * elsewhere in place.
 */
package app.location10

import app.bridge.GpsLocationBridge

class ScopedLocationContainer(
    private val locationContainer: GpsLocationBridge,
) : GpsLocationBridge by locationContainer {
    /**
     * Immutable lists reassigned on each change; duplicates are kept, and minus removes only the
     * first matching occurrence.
     */
    private var userLocationListeners = emptyList<UserLocationListener>()
    private var permissionStatusListeners = emptyList<PermissionStatusListener>()
    private var gpsStatusListeners = emptyList<GpsStatusListener>()

    override fun addOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        userLocationListeners += onUserLocationChange
        locationContainer.addOnUserLocationChange(onUserLocationChange)
    }

    override fun removeOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        userLocationListeners -= onUserLocationChange
        locationContainer.removeOnUserLocationChange(onUserLocationChange)
    }

    override fun addOnPermissionStatusChange(onPermissionStatusChange: PermissionStatusListener) {
        permissionStatusListeners += onPermissionStatusChange
        locationContainer.addOnPermissionStatusChange(onPermissionStatusChange)
    }

    override fun removeOnPermissionStatusChange(onPermissionStatusChange: PermissionStatusListener) {
        permissionStatusListeners -= onPermissionStatusChange
        locationContainer.removeOnPermissionStatusChange(onPermissionStatusChange)
    }

    override fun addOnGpsStatusChange(onGpsStatusChange: GpsStatusListener) {
        gpsStatusListeners += onGpsStatusChange
        locationContainer.addOnGpsStatusChange(onGpsStatusChange)
    }

    override fun removeOnGpsStatusChange(onGpsStatusChange: GpsStatusListener) {
        gpsStatusListeners -= onGpsStatusChange
        locationContainer.removeOnGpsStatusChange(onGpsStatusChange)
    }

    /**
     * Destroys the shared wrapped bridge itself, unlike destroyScope, which only removes
     * listeners.
     */
    override fun destroy() = locationContainer.destroy()

    // Unregisters every listener that was added through this scope.
    fun destroyScope() {
        // Each removal reassigns the field to a new list, while forEach keeps walking the previous
        // one, so no element is skipped.
        gpsStatusListeners.forEach { removeOnGpsStatusChange(it) }
        permissionStatusListeners.forEach { removeOnPermissionStatusChange(it) }
        userLocationListeners.forEach { removeOnUserLocationChange(it) }
    }
}

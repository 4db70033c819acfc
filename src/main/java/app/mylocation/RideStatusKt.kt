package app.mylocation

/**
 * Determines whether location permission has not been granted.
 *
 * @return true if the state is [LocationState.PermissionNotGranted].
 */
fun LocationState.requiresPermission() = this == LocationState.PermissionNotGranted

/**
 * Determines whether location is disabled.
 *
 * @return true if GPS is disabled or location permission has not been granted.
 */
fun LocationState.isDisabled() =
    this == LocationState.GpsDisabled || this == LocationState.PermissionNotGranted

/**
 * Determines whether location is noisy.
 *
 * @return true if the state is [LocationState.NoisyLocation].
 */
fun LocationState.isNoisy() =
    this == LocationState.NoisyLocation

/**
 * Determines whether there are some issues with location.
 *
 * @return true if the state is anything other than [LocationState.Active].
 */
fun LocationState.hasTrouble() = this != LocationState.Active

/**
 * Determines whether location is being used and everything is well.
 *
 * @return true if the state is [LocationState.Active].
 */
fun LocationState.isActive() = this == LocationState.Active

/*
 * Adjusts a viewport data source's camera framing from a NavigationCameraConfig. The following
 * frame takes its zoom bounds and default pitch from the config, and several automatic framing
 * behaviours are switched off. The overview frame is reset to a default CameraUpdateOptions.
 */
package app.navigation.customization

import app.map2.NavigationCameraConfig
import app.map2.NavigationFollowingCameraConfig
import navigation.camera.CameraUpdateOptions
import navigation.camera.FollowingFrameOptions
import app.viewport.ViewportDataSource as NavigationCameraOptions

/**
 * Applies the configured following frame options and default overview frame options
 */
fun NavigationCameraOptions.customize(config: NavigationCameraConfig): NavigationCameraOptions {
    // apply returns the same receiver, so callers get back the instance they passed in, changed in
    // place rather than copied.
    return this.apply {
        options.followingFrameOptions = createFollowingFrameOptions(config.followingConfig)
        options.overviewFrameOptions = createOverviewFrameOptions()
    }
}

private fun createFollowingFrameOptions(config: NavigationFollowingCameraConfig): FollowingFrameOptions {
    return FollowingFrameOptions().apply {
        minZoom = config.minZoom
        maxZoom = config.maxZoom
        pitchNearManeuvers.apply {
            enabled = false
            triggerDistanceFromManeuver = 100.0
        }
        intersectionDensityCalculation.enabled = false
        maximizeViewableGeometryWhenPitchZero = false
        frameGeometryAfterManeuver.enabled = false
        bearingSmoothing.enabled = false
        defaultPitch = config.pitch
    }
}

private fun createOverviewFrameOptions(): CameraUpdateOptions {
    // A freshly constructed options object with nothing set, so any earlier overview customization
    // on the receiver is replaced.
    return CameraUpdateOptions()
}

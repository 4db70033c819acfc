/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package navigation.camera

/** How the following camera frames the user: zoom range, pitch and the adaptive framing features. */
class FollowingFrameOptions {
    var minZoom: Double = 10.50
    var maxZoom: Double = 16.35
    var defaultPitch: Double = 45.0
    var maximizeViewableGeometryWhenPitchZero: Boolean = true
    val pitchNearManeuvers = PitchNearManeuvers()
    val intersectionDensityCalculation = FeatureSwitch()
    val frameGeometryAfterManeuver = FeatureSwitch()
    val bearingSmoothing = FeatureSwitch()

    /** Flattens the camera when a maneuver is closer than [triggerDistanceFromManeuver] metres. */
    class PitchNearManeuvers {
        var enabled: Boolean = true
        var triggerDistanceFromManeuver: Double = 180.0
    }

    class FeatureSwitch {
        var enabled: Boolean = true
    }
}

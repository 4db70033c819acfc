package taxi.tap30.passenger.feature.home.ridepreview.main.map

import cartography.map.AnimationCallback

/**
 * An animation callback that does nothing.
 */
class NoOpAnimationCallback : AnimationCallback {
    /**
     * Both finish and cancel are ignored; use where a callback is required.
     */
    override fun onFinish() {}
    override fun onCancel() {}
}

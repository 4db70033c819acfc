package taxi.tap30.passenger.feature.home.ridepreview.main.map

/**
 * Map gesture callbacks that do nothing unless a subclass overrides them.
 */
open class ForwardingOnGestureListener {
    open fun onMoveBegin() {}
    open fun onMapMoved() {}
    open fun onCollectionsChanged() {}
}

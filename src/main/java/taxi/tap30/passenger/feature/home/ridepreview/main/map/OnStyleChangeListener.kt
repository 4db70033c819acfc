package taxi.tap30.passenger.feature.home.ridepreview.main.map

/**
 * Follows a map style change from its start to its end or failure.
 */
interface OnStyleChangeListener {
    fun onStart()
    fun onComplete()
    fun onError(t: Throwable)
}

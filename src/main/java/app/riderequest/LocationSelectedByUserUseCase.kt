package app.riderequest

import app.riderequest.domain.LocationClickTracker

/** Tells the purchase-flow tracker that the passenger picked the origin or a destination by hand. */
class LocationSelectedByUserUseCase(
    private val locationClickTracker: LocationClickTracker,
) {
    fun locationClicked(isDestination: Boolean) {
        locationClickTracker.locationClicked(isDestination)
    }
}

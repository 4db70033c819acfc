package app.riderequest.domain

import app.mylocation.LocationState

/** Records that the location-trouble screen was shown for the given location state. */
interface LocationTroubleScreenRepository {
    fun execute(userLocationState: LocationState)
}

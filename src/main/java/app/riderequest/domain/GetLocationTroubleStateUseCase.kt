package app.riderequest.domain

import app.mylocation.LocationState
import kotlinx.coroutines.flow.Flow

/** The passenger's location state (active, GPS off, no permission, noisy), as it changes. */
interface GetLocationTroubleStateUseCase {
    fun execute(): Flow<LocationState>
}

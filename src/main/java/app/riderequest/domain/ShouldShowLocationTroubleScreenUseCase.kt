package app.riderequest.domain

import app.mylocation.LocationState
import kotlinx.coroutines.flow.Flow

/** Location troubles for which the location-trouble screen should open. */
interface ShouldShowLocationTroubleScreenUseCase {
    fun execute(): Flow<LocationState>
}

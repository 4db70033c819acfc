/*
 * Returns a single Location by suspending on the injected LocationSource, with no extra
 * processing.
 */
package app.location13

import app.location8.LocationSource
import location3.Location

open class FetchCurrentLocationUseCase(
    private val networkLocationRepository: LocationSource
) {

    open suspend fun execute(): Location = networkLocationRepository.getCurrentLocation()
}

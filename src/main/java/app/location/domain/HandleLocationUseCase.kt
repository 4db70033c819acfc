package app.location.domain

import location3.Location

/**
 * Takes one location update from a source (the workers hand every update they receive here).
 */
interface HandleLocationUseCase {
    fun execute(location: Location)
}

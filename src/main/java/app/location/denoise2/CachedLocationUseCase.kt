/*
 * Returns the repository's cached location as a Result, passing success, empty content or failure
 * straight through to the caller unchanged.
 */
package app.location.denoise2

import location3.Location as Location2
import app.location8.CachedLocationRepository

open class CachedLocationUseCase
{
    public final val userLocationRepository: CachedLocationRepository

    constructor(userLocationRepository: CachedLocationRepository)
    {
        this.userLocationRepository = userLocationRepository
    }

    public open fun execute(): Result<Location2?>
    {
        return this.userLocationRepository.getCachedLocation()
    }
}

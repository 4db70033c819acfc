package app.location17

import location.cache.LocationCacheDto

interface LocationRepository {
    fun getLocation(): kotlin.Result<LocationCacheDto?>

    /**
     * Both methods return Object, so callers cast results to the expected type.
     */
    fun updateLocation(location: LocationCacheDto?): kotlin.Result<Unit>
}

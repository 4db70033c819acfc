/*
 * Persists one optional cached location as a JSON string under a fixed key in KeyValueStore,
 * returning Result so storage and serialization exceptions come back as failures instead of being
 * thrown.
 */
package app.location17

import location.cache.LocationCacheDto
import app.location9.KeyValueStore
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

open class LocationStore(
    private val storage: KeyValueStore,
) : LocationRepository {
    override fun getLocation(): kotlin.Result<LocationCacheDto?> {
        return runCatching {
            val serializedLocation = storage.get(LOCATION_KEY, "")

            // A missing or empty value means nothing was saved; the "null" string written when
            // updateLocation gets null decodes to null through the nullable serializer.
            if (serializedLocation != null && serializedLocation.isNotEmpty())
                Json.decodeFromString(LocationCacheDto.serializer().nullable, serializedLocation)
            else
                null
        }
    }

    override fun updateLocation(location: LocationCacheDto?): kotlin.Result<Unit> {
        return runCatching {
            val serializedLocation = Json.encodeToString(LocationCacheDto.serializer().nullable, location)
            storage.edit(LOCATION_KEY, serializedLocation)
        }
    }

    companion object {
        const val LOCATION_KEY = "user_location_key"
    }
}

/*
 * Caches a service grid in persistent storage together with the owning user id and the save time,
 * and hands it back only to the same user within ten days. save stamps the entry using the clock
 * function, which defaults to System.currentTimeMillis. restore reads the entry through the
 * delegate, checks its owner and age, and returns null on a mismatch or expiry.
 */
package superapp2

import storage.PersistentStorage
import taxi.tap30.passenger.feature.superapp.data.model.SavedServiceGridDto
import taxi.tap30.passenger.feature.superapp.data.model.ServiceGridDto
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SuperAppServiceGridCache(
    persistentStorage: PersistentStorage,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis
) {
    var savedServiceGrid: SavedServiceGridDto? by SavedServiceGridDelegate(
        persistentStorage,
        SAVED_SERVICE_GRID_KEY,
        defaultValue = null
    )

    fun restore(userId: Int): ServiceGridDto? {
        // runCatching turns any storage or deserialization error into null instead of letting it
        // propagate.
        return runCatching {
            val dto = savedServiceGrid
            // runCatching's block is inline, so this return exits restore itself.
            if (dto == null) return null
            val age = currentTimeMillis() - dto.savedAtEpochMs
            // Age must lie in 0..VALIDITY_MS. For example, saved at 1000 with now at 500 gives an
            // age of -500, which is rejected. An age of exactly ten days (864,000,000 ms) is still
            // valid.
            val isValid = dto.userId == userId && age in 0..VALIDITY_MS
            if (isValid) dto.serviceGrid else null
        }.getOrNull()
    }

    fun save(serviceGrid: ServiceGridDto, userId: Int) {
        savedServiceGrid = SavedServiceGridDto(
            serviceGrid = serviceGrid,
            userId = userId,
            savedAtEpochMs = currentTimeMillis()
        )
    }

    private class SavedServiceGridDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: SavedServiceGridDto?
    ) : ReadWriteProperty<Any?, SavedServiceGridDto?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): SavedServiceGridDto? =
            storage.getData(key, SavedServiceGridDto::class.java, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: SavedServiceGridDto?) {
            storage.setData(key, SavedServiceGridDto::class.java, value)
        }
    }

    companion object {
        private const val SAVED_SERVICE_GRID_KEY = "SuperAppServiceGridCache"
        /**
         * Ten days in milliseconds, used as the inclusive upper bound of a cached grid's age.
         */
        val VALIDITY_MS = TimeUnit.DAYS.toMillis(10)
    }
}

/*
 * Stores the partner apps layout fetched from the API in PersistentStorage under a fixed key,
 * reading and writing it through a property delegate. The getter returns a layout captured once
 * when the repository is built.
 */
package partnerapp.data

import app.state4.PartnerAppsRepository
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.PersistentStorage
import taxi.tap30.passenger.domain.entity.PartnerAppsLayout

class PartnerAppsRepositoryImpl(
    private val api: PartnerAppsApi,
    persistentStorage: PersistentStorage
) : PartnerAppsRepository {
    /**
     * Every read or write of this property goes to storage; null comes back when nothing is
     * stored.
     */
    private var latestLayout by PartnerAppsLayoutDelegate(persistentStorage, "PeldaToLayout", null)

    // Stored layout as read at construction; fetches only update the persisted value
    private val cachedLayout = latestLayout

    override suspend fun fetchPartnerApps() {
        // If the API call throws, nothing is written and the stored layout stays as it was.
        latestLayout = api.getPartnerAppsLayout().toDomain()
    }

    /**
     * A layout fetched during this instance's life shows up only in repositories built after it
     * was stored.
     */
    override fun getPartnerAppsLayout(): PartnerAppsLayout? = cachedLayout

    /**
     * Reads and writes PartnerAppsLayout values under a single key, returning defaultValue when
     * storage has nothing for it.
     */
    private class PartnerAppsLayoutDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: PartnerAppsLayout?
    ) : ReadWriteProperty<Any?, PartnerAppsLayout?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): PartnerAppsLayout? =
            persistentStorage.getData(
                key,
                PartnerAppsLayout::class.java,
                defaultValue
            )

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: PartnerAppsLayout?) =
            persistentStorage.setData(
                key,
                PartnerAppsLayout::class.java,
                value
            )
    }
}

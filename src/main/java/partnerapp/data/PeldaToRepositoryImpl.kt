package partnerapp.data

import app.state4.PeldaToRepository
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.PersistentStorage
import taxi.tap30.passenger.domain.entity.PeldaToLayout

class PeldaToRepositoryImpl(
    private val api: PeldaToApi,
    persistentStorage: PersistentStorage
) : PeldaToRepository {
    /**
     * Every read and write goes straight to persistent storage under this key. With nothing
     * stored, a read gives null.
     */
    private var latestLayout by PeldaToLayoutDelegate(persistentStorage, "PeldaToLayout", null)

    // Stored layout as read at construction; fetches only update the persisted value
    private val cachedLayout = latestLayout

    override suspend fun fetchPeldaTo() {
        // If the request or the mapping throws, nothing is written and the stored layout stays as
        // it was.
        latestLayout = api.getPeldaToLayout().toDomain()
    }

    /**
     * A fetch changes what this returns only for a new instance, which reads storage again at
     * construction.
     */
    override fun getPeldaToLayout(): PeldaToLayout? = cachedLayout

    private class PeldaToLayoutDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: PeldaToLayout?
    ) : ReadWriteProperty<Any?, PeldaToLayout?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): PeldaToLayout? =
            persistentStorage.getData(
                key,
                PeldaToLayout::class.java,
                defaultValue
            )

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: PeldaToLayout?) =
            persistentStorage.setData(
                key,
                PeldaToLayout::class.java,
                value
            )
    }
}

/*
 * Keeps two persisted maps keyed by DeviceStoreSourceType name. One holds a handled flag per
 * source, and the other holds its recorded ReferrerData. Readers fall back to false or a default
 * ReferrerData for sources never written.
 */
package ir.dorravo.referrer

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.PersistedMap

internal class ReferrerStore(metrixStorage: MetrixStorage) {


    private val referrerRetrieved: PersistedMap<Boolean> = metrixStorage.createStoredMap(
        KEY_REFERRER_RETRIEVED,
        Boolean::class.java
    )

    private val referrerData: PersistedMap<ReferrerData> = metrixStorage.createStoredMap(
        KEY_REFERRER_DATA,
        ReferrerData::class.java
    )

    /**
     * True only when every enum value has a stored true flag. A missing key counts as false, so a
     * source type that has never been recorded keeps this false.
     */
    fun allReferrersRetrieved(): Boolean = DeviceStoreSourceType.values().map {
        referrerRetrieved.get(it.name) == true
    }.all { it }


    fun updateReferrerData(sourceType: DeviceStoreSourceType,
                           referrer: ReferrerData) {
        // The flag and the data are written together, so any source marked retrieved also has an
        // entry, even if it is a failure entry.
        referrerRetrieved.put(sourceType.name, true)
        referrerData.put(sourceType.name, referrer)
    }


    fun getReferrer(source: DeviceStoreSourceType): ReferrerData {
        return referrerData.get(source.name) ?: ReferrerData()
    }

    /**
     * Returns one entry per DeviceStoreSourceType, in declaration order, with a default
     * ReferrerData wherever nothing is stored.
     */
    fun getReferrers(): List<ReferrerData> {
        return DeviceStoreSourceType.values().map {
            referrerData.get(it.name) ?: ReferrerData()
        }
    }

    fun referrerRetrieved(sourceType: DeviceStoreSourceType): Boolean {
        return referrerRetrieved.get(sourceType.name) ?: false
    }

    companion object {
        private const val KEY_REFERRER_RETRIEVED = "referrer_retrieved"
        private const val KEY_REFERRER_DATA = "referrer_data"
    }
}

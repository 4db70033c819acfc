package ir.dorravo.referrer

/** Read access to the install referrers the capturers have stored. */
internal class Referrer(private val referrerStore: ReferrerStore) {
    /** The Google Play referrer. */
    fun getReferrerData(): ReferrerData = referrerStore.getReferrer(DeviceStoreSourceType.GOOGLE_PLAY)

    /** One entry per store, in DeviceStoreSourceType order. */
    fun getAllReferrerData(): List<ReferrerData> = referrerStore.getReferrers()
}

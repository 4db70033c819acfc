/*
 * Shared base for the per-store capturers. checkReferrerState decides whether a subclass's
 * captureReferrerData must run, and the two fetch callbacks record the outcome. Once any result is
 * recorded, later checks skip capture and only re-notify the lifecycle.
 */
package ir.dorravo.referrer

import ir.dorravo.internal.log.Mlog
import ir.dorravo.referrer.internal.ReferrerLifecycle

internal abstract class ReferrerCapturer(
    private val referrerStore: ReferrerStore,
    private val referrerLifecycle: ReferrerLifecycle) {

    abstract val deviceStoreSource: DeviceStoreSourceType

    fun checkReferrerState() {
        if (referrerStore.referrerRetrieved(deviceStoreSource)) {
            referrerLifecycle.referrerDataRetrieved(deviceStoreSource)
        }else {
            captureReferrerData()
        }
    }

    abstract fun captureReferrerData()

    fun onReferrerFetchFail() {
        Mlog.debug("Referrer",
            "Referrer API not available on the ${deviceStoreSource.name} device Store app."
        )
        // A failure is stored as isGiven = false and still sets the retrieved flag, so
        // checkReferrerState does not capture a failed source again.
        referrerStore.updateReferrerData(deviceStoreSource, ReferrerData(isGiven = false, source = deviceStoreSource.name))
        referrerLifecycle.referrerDataRetrieved(deviceStoreSource)
    }

    fun onReferrerFetchSuccess(referrerData: ReferrerData) {
        Mlog.info("Referrer",
            "Referrer data of ${deviceStoreSource.name} captured successfully",
            "referrer" to referrerData.referrer,
            "ibt" to referrerData.installBeginTime
        )
        // The store is written before the lifecycle is notified, so the entry is already there
        // when referrerDataRetrieved runs.
        referrerStore.updateReferrerData(deviceStoreSource, referrerData)
        referrerLifecycle.referrerDataRetrieved(deviceStoreSource)
    }

}

/*
 * Fetches referrer data through the CafeBazaar ReferrerClient and forwards the outcome to
 * ReferrerCapturer's shared success and failure handlers. The client is built from the context
 * only when the first capture runs.
 */
package ir.dorravo.referrer

import android.content.Context
import ir.dorravo.internal.log.Mlog
import ir.dorravo.referrer.cafebazaar.ReferrerClient
import ir.dorravo.referrer.cafebazaar.ReferrerListener
import ir.dorravo.referrer.internal.ReferrerLifecycle

/**
 * Capturer class responsible for fetching referrer data from CafeBazaar.
 */
internal class CafeBazaarReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {
    override val deviceStoreSource: DeviceStoreSourceType
        get() = DeviceStoreSourceType.CAFEBAZAAR

    private val referrerClient: ReferrerClient by lazy {
        ReferrerClient(context)
    }

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing $deviceStoreSource referrer data request")
        // Each fetch registers a new listener. onAvailable passes data to onReferrerFetchSuccess
        // and onNotAvailable goes straight to onReferrerFetchFail, with no retry step here.
        referrerClient.fetchReferrerData(object : ReferrerListener {
            override fun onAvailable(referrerData: ReferrerData) {
                onReferrerFetchSuccess(referrerData)
            }

            override fun onNotAvailable() {
                onReferrerFetchFail()
            }
        })
    }
}

/*
 * Connects to the Play install referrer service and turns a successful reply into ReferrerData for
 * onReferrerFetchSuccess. When the service is unavailable, disconnects or throws, it reconnects
 * after a delay. Each attempt starts in captureReferrerData, whose listener callbacks run on
 * cpuExecutor and lead to onReferrerDataRetrieved, onReferrerFetchRetry or onReferrerFetchFail.
 * connectionRetryCount and currentClient are shared across attempts: a retry ends and clears the
 * client so the getter builds a new one. After two retries the next failure is reported as final.
 */
package ir.dorravo.referrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.seconds
import ir.dorravo.referrer.internal.ReferrerLifecycle
import java.util.concurrent.TimeUnit

/**
 * Capturer class responsible for fetching referrer data from Google Play.
 */
internal class GooglePlayReferrerCapturer(
    private val referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    private val context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    override val deviceStoreSource: DeviceStoreSourceType
        get() = DeviceStoreSourceType.GOOGLE_PLAY

    /**
     * Counts scheduled reconnects that have started running. It is only ever incremented, so the
     * limit of two holds for the lifetime of the object.
     */
    private var connectionRetryCount = 0

    /**
     * Holds the live client between attempts. The retry block ends and clears it so the
     * referrerClient getter builds a new one.
     */
    private var currentClient: InstallReferrerClient? = null

    /**
     * Created lazily; each retry gets a fresh client instance.
     */
    internal val referrerClient: InstallReferrerClient
        get() = currentClient ?: InstallReferrerClient.newBuilder(context).build().also { currentClient = it }

    /**
     * Both Play timestamps are wrapped as seconds. For example, installBeginTimestampSeconds 120
     * becomes Time(120, SECONDS), and the referrer string is passed unchanged.
     */
    internal fun onReferrerDataRetrieved(referrerDetails: ReferrerDetails) {
        val installReferrer = ReferrerData(
            true,
            DeviceStoreSourceType.GOOGLE_PLAY.name,
            Time(referrerDetails.installBeginTimestampSeconds, TimeUnit.SECONDS),
            Time(referrerDetails.referrerClickTimestampSeconds, TimeUnit.SECONDS),
            referrerDetails.installReferrer
        )
        onReferrerFetchSuccess(installReferrer)
    }

    internal fun onReferrerFetchRetry() {
        // Once the store already has Google Play referrer data, later failures are ignored
        // entirely.
        if (!referrerStore.referrerRetrieved(DeviceStoreSourceType.GOOGLE_PLAY)) {
            Mlog.warn(
                "Referrer",
                "Capturing referrer data of ${DeviceStoreSourceType.GOOGLE_PLAY.name} failed." + " Scheduling a retry."
            )
            // Trace: the first failure sees 0 and schedules a retry that sets the count to 1. The
            // second failure sees 1 and sets it to 2. The third failure sees 2 and calls
            // onReferrerFetchFail, giving three attempts in all.
            if (connectionRetryCount < 2) {
                cpuExecutor(REFERRER_CONNECTION_RETRY_DELAY) {
                    connectionRetryCount += 1
                    // The old client is ended and cleared before capturing again, so the next
                    // attempt connects with a fresh instance.
                    currentClient?.endConnection()
                    currentClient = null
                    captureReferrerData()
                }
            } else {
                onReferrerFetchFail()
            }
        }
    }

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing $deviceStoreSource referrer data request")
        try {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Callback work runs on cpuExecutor. After any response code is handled,
                    // including codes the when does not list, the connection is closed.
                    cpuExecutor {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                //  Connection established, so we can now query install referrer info:
                                val referrerDetails = try {
                                    // A RemoteException yields null, so onReferrerDataRetrieved is
                                    // skipped and the retry path runs instead.
                                    referrerClient.installReferrer
                                } catch (e: RemoteException) {
                                    onReferrerFetchRetry()
                                    null
                                }
                                // Received response from the referrer client, so we can extract referrer details:
                                referrerDetails?.let { onReferrerDataRetrieved(it) }
                            }
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                //  Connection couldn't be established.
                                onReferrerFetchRetry()
                            }
                            // An unsupported feature fails immediately without using up retries.
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                //  API not available on the current Play Store app.
                                onReferrerFetchFail()
                            }
                        }
                        // Everything is done, so disconnect:
                        referrerClient.endConnection()
                    }
                }

                // A dropped service connection is handled like SERVICE_UNAVAILABLE and counts
                // against the same retry limit.
                override fun onInstallReferrerServiceDisconnected() {
                    cpuExecutor {
                        onReferrerFetchRetry()
                    }
                }
            })
        } catch (e: Exception) {
            // Any exception from building the client or starting the connection goes to the same
            // retry path as a service outage.
            Mlog.error("Referrer", "Error establishing connection with $deviceStoreSource referrer client.")
            onReferrerFetchRetry()
        }
    }

    companion object {
        /**
         * Three-second delay passed to cpuExecutor before each reconnect attempt.
         */
        @Deprecated("") private val REFERRER_CONNECTION_RETRY_DELAY = seconds(3)
    }
}

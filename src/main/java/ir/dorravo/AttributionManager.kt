package ir.dorravo

import android.app.Activity
import android.content.Intent
import android.net.Uri

import ir.dorravo.internal.MetrixLifecycle
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.secondsExponentialBackoff
import ir.dorravo.messaging.EventCourier
import ir.dorravo.network.NetworkCourier
import ir.dorravo.session.MetrixAppLifecycleListener

class AttributionManager(
    private val metrixLifecycle: MetrixLifecycle,
    private val networkCourier: NetworkCourier,
    private val eventCourier: EventCourier,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    metrixStorage: MetrixStorage
) {
    companion object {
        private const val ATTRIBUTION_REQUEST_BACKOFF_BASE = 10
    }

    private var requestRetryCount = 0

    /**
     * This flag is persisted, so once attribution is captured, later launches neither request it
     * again nor retry.
     */
    private var attributionRetrieved by metrixStorage.storedBoolean(key = "attribution_captured", default = false)
    // Keeping this data in storage as well makes it possible to repeat onAttributionChanged callback the first time
    // the application starts after attribution is received.
    var attributionData by metrixStorage.storedObject("attribution_data", AttributionData(), AttributionData::class.java)
        private set

    private var attributionListener: OnAttributionChangeListener? = null

    private fun attributionInfoReceived(response: AttributionData) {
        // A not-yet-attributed reply counts as a retry and is not stored. The listener still runs
        // and gets the previously stored data.
        if (response.attributionStatus == AttributionStatus.NOT_ATTRIBUTED_YET) {
            retryDataCapture()
        } else {
            attributionRetrieved = true
            attributionData = response
        }
        callAttributionListener()
    }

    private fun callAttributionListener() {
        attributionListener?.let { listener ->
            uiExecutor {
                listener.onAttributionChanged(attributionData)
            }
        }
    }

    private fun checkForReAttribution(deeplink: Uri?) {
        deeplink?.let { uri ->
            Mlog.trace("Attribution", "Extracting metrix token and calling for re-attribution", "uri" to uri.toString())

            // getQueryParameter throws on opaque URIs such as mailto:x, so they must return before
            // it is called.
            if (uri.isOpaque) {
                // The Uri was not hierarchical thus it obviously wouldn't carry a metrix token
                return
            }

            when (val metrixToken = uri.getQueryParameter("metrix_token")) {
                null -> return
                else -> {
                    eventCourier.callForReAttribution(metrixToken)
                    // Clearing the flag means the next checkAttributionState will request again.
                    // Until new data arrives, adding a listener will not replay the old data.
                    attributionRetrieved = false
                }
            }
        }
    }

    private fun getActivityIntentData(activity: Activity): Uri? {
        var data: Uri? = null
        // if activity is launched by a deepLink
        val action = activity.intent.action
        // Only ACTION_VIEW launches count as deep links. A VIEW intent with no data still yields
        // null.
        if (action != null && action == Intent.ACTION_VIEW) {
            Mlog.debug("Session", "activity launched by a deeplink", "action" to action, "data" to activity.intent.data.toString())
            data = activity.intent.data
            if (data == null) {
                Mlog.debug("Session", "deeplink intent data was null")
            }
        } else {
            Mlog.debug("Session", "activity launched normally")
        }
        return data
    }

    private fun requestForAttributionInfo() {
        Mlog.debug("Attribution", "Requesting for attribution info", "Retry count" to requestRetryCount)

        callBy(
            deferred = networkCourier.attributionInfo,
            onSuccess = {
                Mlog.debug("Attribution", "User attribution info retrieved", "Attribution Info" to it)
                attributionInfoReceived(it)
            },
            onError = {
                Mlog.error("Attribution", "Failed to retrieve attribution info. Scheduling a retry", it, "Retry count" to requestRetryCount)
                retryDataCapture()
            }
        )
    }

    private fun retryDataCapture() {
        // The pre-increment makes the first retry use count 1. The count is only ever incremented
        // here, so delays keep growing across failed and not-yet-attributed replies alike.
        cpuExecutor(secondsExponentialBackoff(ATTRIBUTION_REQUEST_BACKOFF_BASE, ++requestRetryCount)) {
            requestForAttributionInfo()
        }
    }

    // Start checking for attribution info
    fun checkAttributionState() {
        if (!attributionRetrieved) {
            // Non-fresh installs never request attribution, even when none was captured.
            if (applicationInfoHelper.isFreshInstall()) {
                // The request waits until a user id exists.
                metrixLifecycle.waitForUserId {
                    requestForAttributionInfo()
                }
            } else {
                Mlog.debug("Attribution", "This is not considered as a fresh installation. No request for attribution will be made.")
            }
        }
    }

    // Checking if this session was initiated through deep links
    fun doOnActivityCreated(activity: Activity) {
        getActivityIntentData(activity)?.let { uri ->
            Mlog.trace("Attribution", "Triggering re-attribution due to deeplink launch.", "uri" to uri.toString())
            checkForReAttribution(uri)
        }
    }

    // Setter for adding attribution listener.
    //
    // Thus if attribution is retrieved repeat the callback.
    // This can happen in two scenarios:
    // 1. First attribution retrieval failed. then adding a listener
    //    after successfully getting the attribution data triggers the
    //    repetition.
    // 2. A listener is added during application's lifetime and then
    //    again when app starts again, repeated callback happens once
    //    if attribution data was successfully retrieved.
    fun setAttributionListenerCallback(listener: OnAttributionChangeListener?) {
        attributionListener = listener
        // If data was already captured, the new listener gets it right away. A null listener makes
        // this a no-op.
        if (attributionRetrieved) {
            callAttributionListener()
        }
    }
}

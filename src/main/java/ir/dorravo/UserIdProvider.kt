package ir.dorravo

import ir.dorravo.analytics.UserIdListener
import ir.dorravo.network.MetrixApi
import ir.dorravo.device.DeviceIdentifiers
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.internal.uiExecutor
import ir.dorravo.tasks.UserIdCapturerTask
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.seconds
import java.util.UUID

const val LOG_TAG_USER_ID = "User"
private const val STORE_USER_ID_KEY = "metrix_user_id"
private const val STORE_AUTOMATION_USER_ID_KEY = "metrix_automation_user_id"
private const val STORE_SDK_USER_ID_KEY = "metrix_sdk_user_id"
private const val STORE_CUSTOM_USER_ID_KEY = "metrix_custom_user_id"
private const val STORE_CUSTOM_USER_ATTRIBUTES_KEY = "custom_user_attributes"

/**
 * This class is backed by Metrix's network courier. It enables
 * registration, storing and querying or receiving `userId` and its members.
 */
internal class UserIdProvider(
    private val deviceIdHelper: DeviceIdHelper,
    private val deviceInfoHelper: DeviceIdentifiers,
    private val taskScheduler: TaskScheduler,
    private val networkCourier: MetrixApi,
    private val userConfiguration: UserConfiguration,
    private val coreLifecycle: CoreLifecycle,
    private val metrixConfig: MetrixConfig,
    metrixStorage: MetrixStorage,
) {
    /**
     * Each store defaults to an empty string, and the code below treats empty as "not known yet".
     */
    private val sdkUserIdStore = metrixStorage.storedString(STORE_SDK_USER_ID_KEY, "")
    private val customUserIdStore = metrixStorage.storedString(STORE_CUSTOM_USER_ID_KEY, "")
    private val automationUserIdStore = metrixStorage.storedString(STORE_AUTOMATION_USER_ID_KEY, "")
    private val userIdStore = metrixStorage.storedString(STORE_USER_ID_KEY, "")

    /**
     * App defined attributes included in the identification data sent to Metrix.
     */
    private val userAttributes =
        metrixStorage.createStoredMap(STORE_CUSTOM_USER_ATTRIBUTES_KEY, Any::class.java)

    /**
     * Advertising id of the device, or a random UUID when it is unavailable.
     */
    var sdkUserId by sdkUserIdStore
        private set

    /**
     * User id set by the app through [updateCustomUserId].
     */
    var customUserId by customUserIdStore
        private set

    /**
     * Automation user id returned by Metrix's servers when `userId` is captured.
     */
    var automationUserId by automationUserIdStore
        private set

    /**
     * User id returned by Metrix's servers.
     */
    var userId by userIdStore
        private set

    /**
     * Captures `userId` of user from Metrix server.
     */
    internal fun captureUserId(result: TaskResult) {
        // Device identifiers are only sent when full tracking is enabled
        val gaid = deviceIdHelper.googleAdvertisingInfo?.advertisingId
        val identificationModel = IdentificationModel(
            installId = userId,
            currentUserId = automationUserId,
            customUserId = customUserId,
            sdkUserId = sdkUserId,
            gaid = gaid,
            oaid = deviceIdHelper.getOaidInfo().oaid,
            fiid = deviceIdHelper.facebookAttributionId,
            imei = if (userConfiguration.deviceIdCollectionEnabled) deviceInfoHelper.getImei() else null,
            macAddress = if (userConfiguration.deviceIdCollectionEnabled) deviceInfoHelper.getWifiMacAddress() else null,
            androidId = if (userConfiguration.deviceIdCollectionEnabled) deviceIdHelper.androidId else null,
            userAttributes = userAttributes
        )
        networkCourier.service.identify(identificationModel).callBy(
            onResponse = { (success, userIdResponse, automationUserIdResponse) ->
                if (success) {
                    // A success without a userId asks for a retry and reports nothing.
                    userId =
                        userIdResponse ?: run {
                            result.retry()
                            return@callBy
                        }
                    automationUserId =
                        automationUserIdResponse ?: run {
                            // A missing automation id forces a retry only when a custom user id is
                            // set. Otherwise the empty value is kept and reported as EMPTY.
                            if (customUserId.isNotBlank()) {
                                result.retry()
                            }
                            ""
                        }
                    coreLifecycle.userIdCaptured()
                    coreLifecycle.automationUserIdCaptured(
                        if (automationUserId.isEmpty()) AutomationUserIdState.EMPTY else AutomationUserIdState.VALUED
                    )
                    result.success()
                } else {
                    result.retry()
                }
            },
            onFailure = UserIdCaptureErrorHandler(result)
        )

    }

    /**
     * Any network or parsing failure is logged and turned into a retry of the same task.
     */
    private class UserIdCaptureErrorHandler(private val result: TaskResult) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Mlog.error(LOG_TAG_USER_ID, "Error trying to fetch user id. Scheduling a retry", throwable)
            result.retry()
        }
    }

    /**
     * Checks if `userId` is available or captures it asynchronously otherwise.
     */
    internal fun checkUserIdStatus() {
        // Only filled while empty, so a stored sdkUserId is never replaced here. A missing or
        // all-zero advertising id falls back to a random UUID.
        if (sdkUserId.isEmpty()) {
            // Try for GAID, if null create and persist a new one
            sdkUserId = deviceIdHelper.googleAdvertisingInfo?.advertisingId
                ?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
                ?: UUID.randomUUID().toString()
        }

        // Capture is scheduled when either id is missing. The delay defaults to 20 seconds and can
        // be overridden by the "userIdCaptureInitialDelay" config value.
        if (userId.isEmpty() || automationUserId.isEmpty()) {
            taskScheduler.scheduleTask(
                UserIdCapturerTask.Options,
                initialDelay = metrixConfig.getTime(
                    "userIdCaptureInitialDelay",
                    seconds(20L)
                )
            )
        } else {
            // Both ids are non-empty in this branch, so the state passed below is always VALUED.
            coreLifecycle.userIdCaptured()
            coreLifecycle.automationUserIdCaptured(
                if (automationUserId.isEmpty()) AutomationUserIdState.EMPTY else AutomationUserIdState.VALUED
            )
        }
    }

    fun registerUserAttributes(attributes: Map<String, Any>) {
        // Merges into the stored map, so a repeated key takes the new value and other keys are
        // kept.
        userAttributes.putAll(attributes)
    }

    /**
     *  Set a user id listener so user can receive its id when Metrix is
     *  ready.
     */
    fun setUserIdListener(listener: UserIdListener) {
        coreLifecycle.waitForUserIdCapture(UserIdListenerNotifier(listener, this))
    }

    fun updateCustomUserId(customUserId: String? = null) {
        // Null and empty count as the same "no custom id", so clearing an already empty id, or
        // setting the same id again, changes nothing.
        if ((this.customUserId.isEmpty() && customUserId.isNullOrEmpty()) || this.customUserId == customUserId) {
            return
        }
        Mlog.debug(
            "Event", "Updating customUserId",
            "New id" to customUserId
        )
        this.customUserId = customUserId.orEmpty()
        // A new custom id makes the old automation id invalid. Clearing it and reporting EMPTY
        // lets checkUserIdStatus schedule a fresh capture.
        automationUserId = ""
        coreLifecycle.automationUserIdCaptured(AutomationUserIdState.EMPTY)
        checkUserIdStatus()
    }

    /**
     * Hands the listener over to the UI executor once user id is captured.
     */
    private class UserIdListenerNotifier(
        private val listener: UserIdListener,
        private val provider: UserIdProvider
    ) :
        () -> Unit {
        override fun invoke() {
            // Listeners are always invoked through the UI executor, never on the thread that
            // finished the capture.
            uiExecutor(UserIdDispatchTask(listener, provider))
        }
    }

    companion object
}

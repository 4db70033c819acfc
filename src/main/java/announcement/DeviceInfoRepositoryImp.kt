/*
 * Keeps device-related values: the cloud messaging token, an update-needed flag and a
 * Gson-serialized DeviceInfo in preference-backed properties, plus a Google ad ID held only in
 * memory. Construction starts the ad ID use case and launches a collector in the app scope that
 * copies each emitted ID into the field, so getGoogleAdId returns null until the first emission.
 * getDeviceInfo builds a fresh DeviceInfo on each call from build constants, the secure Android
 * ID, the network operator name and the stored token.
 */
package announcement

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.gson.Gson
import app.state4.DeviceInfoStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.architecture.AppScope
import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.data.preferences.serializablePref
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.DeviceInfo
import app.config4.GoogleAdIdUseCase

internal class DeviceInfoRepositoryImp(
    private val context: Context,
    private val slotIndex: Int,
    private val getGoogleAdIdUseCase: GoogleAdIdUseCase,
    private val appScope: AppScope,
    gson: Gson
) : DeviceInfoStore {
    /**
     * Storing a token always raises the update flag; setFCMUpdateNeeded(false) clears it once the
     * update is handled.
     */
    override fun setCloudMessagingToken(token: String) {
        fcmToken = token
        needFcmTokenUpdate = true

    }

    /**
     * A blank stored token is reported as null, so callers get null both for no token and for a
     * value like "   ".
     */
    override fun getCloudMessagingToken(): String? = fcmToken?.let { token ->
        if (token.isBlank()) {
            null
        } else {
            token
        }
    }

    override fun setFCMUpdateNeeded(needed: Boolean) {
        needFcmTokenUpdate = needed
    }

    override fun isUpdateFCMTokenNeeded(): Boolean {
        return needFcmTokenUpdate
    }

    init {
        fetchGoogleAdId()
    }

    private val telephonyManager by lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
    private var fcmToken: String? by stringPref("cloud_messaging_token", null)
    private var needFcmTokenUpdate by booleanPref("need_update_fcm_token", false)


    /**
     * Persisted under "device_info" and returned as-is by getSavedDeviceInfo, or null if nothing
     * was saved.
     */
    var deviceInfoFromSharedPref: DeviceInfo? by serializablePref(
        key = "device_info",
        gson = gson,
        clazz = DeviceInfo::class.java
    )

    override fun getSavedDeviceInfo() = deviceInfoFromSharedPref

    override fun setSavedDeviceInfo(deviceInfo: DeviceInfo) {
        deviceInfoFromSharedPref = deviceInfo
    }


    private var googleAdId: String? = null
    override fun getGoogleAdId(): String? = googleAdId

    @SuppressLint("HardwareIds")
    override fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            osVersion = Build.VERSION.SDK_INT.toString(),
            deviceVendor = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            operator = telephonyManager.networkOperatorName,
            appVersion = slotIndex.toString(),
            deviceToken = fcmToken
        )
    }

    private fun fetchGoogleAdId() {
        getGoogleAdIdUseCase.execute()
        appScope.launch {
            // collectLatest keeps this coroutine running for the app scope's lifetime and
            // overwrites the in-memory ad ID on every emission.
            getGoogleAdIdUseCase.googleAdId.collectLatest {
                setGoogleAdId(it)
            }
        }
    }

    private fun setGoogleAdId(googleAdId: String?) {
        this.googleAdId = googleAdId
    }
}

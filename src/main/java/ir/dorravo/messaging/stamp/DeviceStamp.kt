package ir.dorravo.messaging.stamp

import android.content.res.Configuration
import android.os.Build
import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.messaging.stamp.MapStamp
import ir.dorravo.utils.common.toLowerCase
import java.util.Locale

/**
 * Builds the one-time "device" stamp: OS details, language, advertising and device identifiers,
 * lowercased build strings, CPU ABI, root status, and a nested screen map. All values come from
 * helpers of the core component, which must already be registered, or collection throws
 * MetrixException. IMEI, Android ID and MAC address are read through userConfig.retrieve lambdas;
 * everything else is read directly.
 */
internal object DeviceStamp : MapStamp.OneTime() {
    override val name: String = "device"

    override fun collectStampData(): Map<String, Any?> {
        val coreComponent = MetrixInternals.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve core component in stamp data provider")
        // deviceInfo also exposes the nested deviceInfoHelper and appContext that the screen map
        // reads from.
        val deviceInfo = coreComponent.deviceInfoHelper()
        val common = coreComponent.commonDeviceInfoHelper()
        val deviceId = coreComponent.deviceIdHelper()
        val userConfig = coreComponent.userConfiguration()

        // getGoogleAdvertisingInfo and getOaidInfo are each called twice, once per key, so the id
        // and its limit flag in each pair come from separate calls.
        return mapOf(
            "os" to "android",
            "osVersionName" to common.getOSVersion(),
            "osVersion" to common.getOSVersionCode(),
            "deviceLang" to Locale.getDefault().displayLanguage.toLowerCase(),
            "imei" to userConfig.retrieve { deviceInfo.getImei() },
            "androidId" to userConfig.retrieve { deviceId.getAndroidId() },
            "androidAdId" to deviceId.getGoogleAdvertisingInfo()?.advertisingId,
            "limitAdEnabled" to deviceId.getGoogleAdvertisingInfo()?.isLimitAdTrackingEnabled,
            "oaid" to deviceId.getOaidInfo().oaid,
            "limitedOaid" to deviceId.getOaidInfo().isLimitedOaidTracking,
            "facebookAttributionId" to deviceId.getFacebookAttributionId(),
            "amazonAdvertisingId" to deviceId.getAmazonFireAdvertisingId(),
            "amazonLimit" to deviceId.getAmazonFireLimitAdTracking(),
            "model" to common.getDeviceModel(),
            "brand" to common.getDeviceBrand(),
            "manufacturer" to common.getDeviceManufacturer(),
            "board" to Build.BOARD.toLowerCase(),
            "product" to Build.PRODUCT.toLowerCase(),
            "designName" to Build.DEVICE.toLowerCase(),
            "displayName" to Build.DISPLAY.toLowerCase(),
            "bootloaderVersion" to Build.BOOTLOADER.toLowerCase(),
            "cpuAbi" to common.getCpuAbiFromSupportedAbis(),
            "macAddress" to userConfig.retrieve { deviceInfo.getWifiMacAddress() },
            "rooted" to common.isRooted(),
            "screen" to deviceInfo.deviceInfoHelper.getScreenSize().let { screenSize ->
                mapOf(
                    "layoutSize" to when (deviceInfo.appContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                        // Screen size is encoded as 1 for small up to 4 for xlarge, and any other
                        // value gives null. For example, size bits equal to
                        // SCREENLAYOUT_SIZE_LARGE give 3.
                        Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
                        Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
                        Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
                        Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
                        else -> null
                    },
                    "width" to screenSize.x,
                    "height" to screenSize.y,
                    "density" to deviceInfo.deviceInfoHelper.getScreenDensity(),
                    "orientation" to deviceInfo.deviceInfoHelper.getScreenOrientation(),
                    "screenFormat" to when (deviceInfo.appContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
                        // The long-format bits map to "long" or "normal", and an undefined value
                        // gives null.
                        Configuration.SCREENLAYOUT_LONG_YES -> "long"
                        Configuration.SCREENLAYOUT_LONG_NO -> "normal"
                        else -> null
                    },
                )
            }
        )
    }
}

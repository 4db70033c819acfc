/*
 * Gathers OS, identifier, hardware and screen details into one map, computed on first
 * serialization and cached afterwards. collectStampData fetches the Metrix component and reads
 * from four of its helpers: the device info provider, the device info helper, the device id helper
 * and the user configuration. IMEI, Android ID and MAC address go through the user configuration's
 * ifDeviceIdCollectionEnabled gate, while advertising IDs and the other fields are read directly.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object DeviceInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.DEVICE_INFO_STAMP
    /**
     * Constant written under the os key of every device stamp.
     */
    private const val ANDROID = "android"
    private lateinit var metrix: MetrixComponent
    override fun collectStampData(): Map<String, Any?> = (MetrixInternals.getComponent(MetrixComponent::class.java)
        ?.also { metrix = it }
        ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        .let {
            val deviceInfoStamp = it.deviceInfoProvider()
            // These helpers come from the metrix field, which the also block has just assigned, so
            // the lateinit field is initialized here.
            val deviceInfoHelper = metrix.deviceInfoHelper()
            val deviceIdHelper = metrix.deviceIdHelper()
            val userConfig = metrix.userConfiguration()
            // googleAdvertisingInfo is nullable; when it is null, androidAdId and limitAdEnabled
            // are stored as null values rather than left out.
            mapOf(
                "os" to ANDROID,
                "osVersionName" to deviceInfoHelper.OSVersion,
                "osVersion" to deviceInfoHelper.OSVersionCode,
                "deviceLang" to deviceInfoStamp.getDeviceLanguage(),
                "imei" to userConfig.ifDeviceIdCollectionEnabled { deviceInfoStamp.getIMEI() },
                "androidId" to userConfig.ifDeviceIdCollectionEnabled { deviceIdHelper.getAndroidId() },
                "androidAdId" to deviceIdHelper.googleAdvertisingInfo?.advertisingId,
                "limitAdEnabled" to deviceIdHelper.googleAdvertisingInfo?.isLimitAdTrackingEnabled,
                "oaid" to deviceIdHelper.oaidInfo.oaid,
                "limitedOaid" to deviceIdHelper.oaidInfo.isLimitedOaidTracking,
                "facebookAttributionId" to deviceIdHelper.getFacebookAttributionId(),
                "amazonAdvertisingId" to deviceIdHelper.getAmazonFireAdvertisingId(),
                "amazonLimit" to deviceIdHelper.getAmazonFireLimitAdTracking(),
                "model" to deviceInfoHelper.deviceModel,
                "brand" to deviceInfoHelper.deviceBrand,
                "manufacturer" to deviceInfoHelper.deviceManufacturer,
                "board" to deviceInfoStamp.getDeviceBoard(),
                "product" to deviceInfoStamp.getDeviceProduct(),
                "designName" to deviceInfoStamp.getDeviceDesignName(),
                "displayName" to deviceInfoStamp.getDeviceDisplayName(),
                "bootloaderVersion" to deviceInfoStamp.getDeviceBootloaderVersion(),
                "cpuAbi" to deviceInfoHelper.cpuAbiFromSupportedAbis,
                "macAddress" to userConfig.ifDeviceIdCollectionEnabled { deviceInfoStamp.getMacAddress() },
                "rooted" to deviceInfoHelper.isRooted(),
                "screen" to deviceInfoStamp.screenInfo.toMap()
            )
        }
}

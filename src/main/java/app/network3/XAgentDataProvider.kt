/*
 * Gathers app, package, device, locale, network and session details into one XAgentData snapshot,
 * and execute hands that same build to callers of the provider interface. Every value is read
 * again on each call, so nothing is cached between requests.
 */
package app.network3

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.analytics3.UserSession
import app.android.ext.LocaleProvider
import app.device.DeviceInfo2
import app.device.NetworkType2
import app.state4.DeviceInfoStore
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.data.XAgentData
import appinfo.AppInfoProvider

class XAgentDataProvider(
    private val context: Context,
    private val deviceInfoRepository: DeviceInfoStore,
    private val metrixDataStore: UserSession,
) : AppInfoProvider {

  @SuppressLint("HardwareIds")
  fun createFrom(): XAgentData {
    val packageManager = context.packageManager
    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)

    // Fixed fallback values are used when package info is absent.
    val versionName = packageInfo?.versionName ?: "9.0.1"
    val versionCode = packageInfo?.versionCode ?: 109000001
    val sdkVersionCode = Build.VERSION.SDK_INT
    // The delegate reads the stored locale preference when locale is used below.
    val locale: String by LocaleProvider.localePref()
    val deviceModel = Build.MODEL
    // vendorId is the device's secure Android ID, read on each call.
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val packageName = packageInfo.packageName ?: "taxi.tap30.passenger"

    // Boolean.compareTo(false) returns 1 for true and 0 for false, so these fields carry "1" or
    // "0" rather than "true" or "false".
    val isInBackground = PassengerApplication.isInBackground.compareTo(false).toString()
    val isRooted = DeviceInfo2.isRooted().compareTo(false).toString()

    return XAgentData(
      xAgentVersion = "v3.0",
      appName = "passenger",
      platForm = "ANDROID",
      appVersion = versionName,
      buildString = versionCode.toString(),
      osVersion = sdkVersionCode.toString(),
      locale = locale,
      deviceModel = deviceModel,
      vendorId = androidId,
      packageName = packageName,
      inBackground = isInBackground,
      rooted = isRooted,
      market = "myket",
      currentMMCMNC = with(DeviceInfo2) { context.getMMCMNC() },
      networkType = when (with(DeviceInfo2) { context.getNetworkType() }) {
        NetworkType2.CELLULAR -> "CELLULAR"
        NetworkType2.WIFI -> "WIFI"
        // An unknown network type is sent as an empty string.
        NetworkType2.UNKNOWN -> ""
      },
        telephonyType = when (with(DeviceInfo2) { context.getTelephonyType() }) {
          app.device.TelephonyType.TYPE_2G -> "2G"
          app.device.TelephonyType.TYPE_3G -> "3G"
          app.device.TelephonyType.TYPE_4G -> "4G"
      // An unknown telephony type is also sent as an empty string.
      app.device.TelephonyType.TYPE_UNKNOWN -> ""
      },
      googleAdId = deviceInfoRepository.googleAdId.toString(),
      metrixSessionId = metrixDataStore.sessionId.orEmpty(),
      metrixUserId = metrixDataStore.userId.orEmpty(),
    )
  }

  /**
   * Each execute call builds a fresh XAgentData through createFrom.
   */
  override fun execute(): XAgentData = createFrom()
}

/*
 * Builds the SocketAgent record of this app and device that the socket layer uses. It gathers
 * package info, the stored locale, network and telephony type, OS and model details, ANDROID_ID, a
 * root check and the Google ad id from DeviceInfoStore. Each call reads these values again, so a
 * new agent reflects the current network state.
 */
package app.socket2

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.android.ext.LocaleProvider
import app.device.DeviceInfo2
import app.device.NetworkType2
import app.device.TelephonyType
import app.socket.SocketAgentProvider
import app.state4.DeviceInfoStore
import taxi.sollafen.socket.core.SocketAgent

class SocketAgentFactory(
    private val context: Context,
    private val deviceInfoRepository: DeviceInfoStore,
) : SocketAgentProvider {

    override fun createSocketAgent(): SocketAgent {

        val appInfo = context.packageManager
            .getPackageInfo(context.packageName, 0)

        // The locale is read through the delegated preference when the agent is built.
        val locale: String by LocaleProvider.localePref()

        // Unknown network or telephony types become empty strings rather than a name, so the agent
        // always has a string for both fields.
        val networkType = when (with(DeviceInfo2) { context.getNetworkType() }) {
            NetworkType2.CELLULAR -> "CELLULAR"
            NetworkType2.WIFI -> "WIFI"
            NetworkType2.UNKNOWN -> ""
        }

        val teleType = when (with(DeviceInfo2) { context.getTelephonyType() }) {
            TelephonyType.TYPE_2G -> "2G"
            TelephonyType.TYPE_3G -> "3G"
            TelephonyType.TYPE_4G -> "4G"
            TelephonyType.TYPE_UNKNOWN -> ""
        }

        return SocketAgent(
            agentVersion = "2.2",
            appName = "passenger",
            platForm = "ANDROID",
            appVersion = appInfo?.versionName ?: "",
            buildString = appInfo?.versionCode.toString(),
            osVersion = Build.VERSION.SDK_INT.toString(),
            locale = locale,
            deviceModel = Build.MODEL,
            vendorId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            packageName = appInfo.packageName ?: "",
            rooted = DeviceInfo2.isRooted().toString(),
            networkType = networkType,
            telephonyType = teleType,
            googleAdId = deviceInfoRepository.getGoogleAdId()
        )
    }
}

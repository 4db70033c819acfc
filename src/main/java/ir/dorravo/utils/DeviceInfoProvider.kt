/*
 * Gathers device identifiers and hardware details. Build fields and the language name are returned
 * lowercased. The IMEI and Wi-Fi MAC are read only after a permission check, and any error while
 * reading them gives null. The telephony and Wi-Fi system services are looked up lazily on first
 * use. screenInfo is rebuilt on every access from the shared helper's measurements, plus the
 * layout size class and format taken from the current configuration.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.toLowerCase
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

internal class DeviceInfoProvider(
        private val context: Context,
        private val deviceInfoHelper: CommonDeviceInfoHelper
) {

    /**
     * as? yields null when the service is unavailable, and the safe calls in getIMEI then return
     * null.
     */
    private val telephonyManager by lazy {
        context.applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private val wifiManager by lazy {
        context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    /**
     * Computed anew on each read; nothing is cached.
     */
    val screenInfo: ScreenInfo
        get() = deviceInfoHelper.screenSize.run {
            ScreenInfo(
                    screenLayoutSize,
                    x,
                    y,
                    deviceInfoHelper.screenDensity,
                    deviceInfoHelper.screenOrientation,
                    screenFormat
            )
        }

    fun getDeviceBoard() = Build.BOARD.toLowerCase()

    fun getDeviceBootloaderVersion() = Build.BOOTLOADER.toLowerCase()

    fun getDeviceDesignName() = Build.DEVICE.toLowerCase()

    fun getDeviceDisplayName() = Build.DISPLAY.toLowerCase()

    /**
     * displayLanguage is the language's name in the default locale, for example "english" for
     * en_US, not an ISO code.
     */
    fun getDeviceLanguage() = Locale.getDefault().displayLanguage.toLowerCase()

    fun getDeviceProduct() = Build.PRODUCT.toLowerCase()

    /**
     * Give the `IMEI` of device. Returns `null` in case of lack of permission or if it can't be read.
     *
     * @return `IMEI` number of the device
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(): String? {
        if (!PermissionChecker.hasPermission(context, PermissionChecker.READ_PHONE_STATE)) {
            return null
        }
        return try {
            // From API 26 imei is used instead of deviceId; the catch also covers a
            // SecurityException if access is still refused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager?.imei
            } else {
                telephonyManager?.deviceId
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns the MAC address for the current wi-fi device as a [String].
     *
     * @return MAC address
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getMacAddress(): String? {
        if (!PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_WIFI_STATE)) {
            return null
        }
        return try {
            // From API 23 the address is read from the interface named wlan0, matched
            // case-insensitively. Each byte becomes two uppercase hex digits plus a colon, so
            // bytes 0A and 1B give "0A:1B:", and dropLast removes the trailing colon. An empty
            // address gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Collections.list(NetworkInterface.getNetworkInterfaces()).find {
                    it.name.equals("wlan0", true)
                }?.hardwareAddress?.joinToString(
                        separator = "",
                        transform = { String.format("%02X:", it) }
                )?.takeIf(String::isNotEmpty)?.dropLast(1)
            } else {
                wifiManager?.connectionInfo?.macAddress.toLowerCase()
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Screen layout size class of the device.
     *
     * @return [Int] screen layout size class, `null` if not found
     */
    private val screenLayoutSize: Int?
        get() = when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            // The size classes SMALL to XLARGE (1 to 4) map to themselves;
            // SCREENLAYOUT_SIZE_UNDEFINED (0) gives null.
            Configuration.SCREENLAYOUT_SIZE_SMALL -> Configuration.SCREENLAYOUT_SIZE_SMALL
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> Configuration.SCREENLAYOUT_SIZE_NORMAL
            Configuration.SCREENLAYOUT_SIZE_LARGE -> Configuration.SCREENLAYOUT_SIZE_LARGE
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> Configuration.SCREENLAYOUT_SIZE_XLARGE
            else -> null
        }


    /**
     * Screen format type supported by device.
     *
     * @return [String] screen format type `null` if not found
     */
    private val screenFormat: String?
        get() = when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
            // SCREENLAYOUT_LONG_UNDEFINED falls to the else branch and yields null.
            Configuration.SCREENLAYOUT_LONG_YES -> "long"
            Configuration.SCREENLAYOUT_LONG_NO -> "normal"
            else -> null
        }

}

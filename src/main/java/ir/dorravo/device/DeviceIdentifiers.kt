/*
 * Reads hardware identifiers for the device: the phone IMEI or device ID, and the Wi-Fi MAC
 * address. Each getter first checks the permission it needs and returns null when that permission
 * is missing or when any Throwable is thrown. The telephony and Wi-Fi managers are fetched lazily
 * from the application context on first use.
 */
package ir.dorravo.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.toLowerCase
import java.net.NetworkInterface
import java.util.Collections

/**
 * Utility class for retrieving device identifiers like HardwareInfo and MacAddress
 */
class DeviceIdentifiers(
    private val appContext: Context,
    private val deviceInfoHelper: CommonDeviceInfoHelper,
) {

    /**
     * Resolved on first access; the safe cast leaves it null if the service is not a
     * TelephonyManager.
     */
    private val telephonyManager by lazy {
        appContext.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private val wifiManager by lazy {
        appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    /**
     * Formats one byte as two uppercase hex digits plus a colon, so 0x0A becomes "0A:".
     */
    private val hexByteFormatter = { byte: Byte -> String.format("%02X:", byte) }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(): String? {
        // Without READ_PHONE_STATE the method returns null without touching the telephony APIs.
        if (appContext.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // API 26 and up read imei; older releases fall back to deviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return telephonyManager?.imei
                }

                return telephonyManager?.deviceId
            } catch (e: Throwable) {
                // Can't access HardwareInfo on this device.
                return null
            }
        } else {
            return null
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getWifiMacAddress(): String? {
        if (appContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // On API 23 and later the address is read from the wlan0 network interface instead
                // of WifiManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Read the hardware address of the wlan0 network interface
                    val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                    // Returns null when no interface is named wlan0, compared case-insensitively.
                    val networkInterface =
                        all.find { networkInterface: NetworkInterface ->
                            networkInterface.name.equals("wlan0", ignoreCase = true)
                        } ?: return null
                    return networkInterface.hardwareAddress?.joinToString(
                        separator = "",
                        transform = hexByteFormatter
                    )?.run {
                        // Joining leaves a trailing colon, as in "0A:1B:", which dropLast removes
                        // to give "0A:1B"; an empty address yields null.
                        if (isEmpty()) null else dropLast(1)
                    }
                } else {
                    // Before API 23 the address comes from the current connection info, passed
                    // through toLowerCase.
                    return toLowerCase(wifiManager?.connectionInfo?.macAddress)
                }
            } catch (e: Throwable) {
                // Can't access MacAddress on this device.
                return null
            }
        } else {
            return null
        }
    }
}

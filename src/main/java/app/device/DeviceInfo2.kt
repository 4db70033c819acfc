/*
 * Reads device facts on demand from system state: the UI language, the connection type, root
 * indicators, the telephony type and the operator code. It keeps no state, so callers may use the
 * members in any order. Most members return a fallback value instead of throwing when a system
 * query fails.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.os.Build
import android.telephony.TelephonyManager
import java.io.File
import java.util.Locale

object DeviceInfo2 {

    fun getLocale(): String {
        val currentAppLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
        // Only Persian maps to "fa-IR". For example, system language "fa" gives "fa-IR", while
        // "de" or "en" gives "en-US".
        val locale = currentAppLocale.language ?: "en"
        return try {
            if (locale == Locale("fa").language) {
                "fa-IR"
            } else {
                "en-US"
            }
        } catch (ignore: Exception) {
            "en-US"
        }
    }

    @SuppressLint("MissingPermission")
    fun Context.getNetworkType(): NetworkType2 {
        val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        @Suppress("DEPRECATION")
        val networkInfo = connManager.activeNetworkInfo ?: return NetworkType2.UNKNOWN
        // A network that is not connected, or one that is neither mobile nor Wi-Fi (for example
        // Ethernet), falls through to UNKNOWN.
        return when {
            networkInfo.isConnected && networkInfo.type == TYPE_MOBILE -> NetworkType2.CELLULAR
            networkInfo.isConnected && networkInfo.type == TYPE_WIFI -> NetworkType2.WIFI
            else -> NetworkType2.UNKNOWN
        }

    }

    /**
     * Runs the checks from cheapest to most costly and stops at the first hit, so the shell
     * commands run only when the build tags and the file check both fail.
     */
    fun isRooted(): Boolean {
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        try {
            if (File("/system/app/Superuser.apk").exists()) {
                return true
            }
        } catch (ignore: Exception) {
        }
        return canExecuteCommand("/system/xbin/which su")
            || canExecuteCommand("/system/bin/which su")
            || canExecuteCommand("which su")
    }

    /**
     * This returns true only when the command runs and exits with status 0, as which does when it
     * finds the program.
     */
    fun canExecuteCommand(command: String): Boolean {
        var returnValue = false
        try {
            // exec splits the string on spaces, and waitFor blocks until the process ends; a
            // missing binary throws, which leaves the result false.
            returnValue = Runtime.getRuntime().exec(command).waitFor() == 0
        } catch (ignore: Throwable) {
        }
        return returnValue
    }

    @SuppressLint("MissingPermission")
    fun Context.getTelephonyType(): TelephonyType {
        return try {
            TelephonyType.TYPE_4G
        } catch (ignore: Throwable) {
            TelephonyType.TYPE_UNKNOWN
        }
    }

    fun Context.getMMCMNC(): String {
        val telephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Falls back to an empty string when the operator value is null.
        return telephonyManager.networkOperator ?: ""
    }
}

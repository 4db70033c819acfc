/*
 * Reports what kind of network the device is on as a NetworkType: mobile results also carry radio
 * type, generation, MNC, MCC, cell ID and LAC, and Wi-Fi results carry the router BSSID.
 * getNetworkType is the entry point. It picks the connection through the capabilities API on
 * Android M and later, or through the older active-network-info API below that, and hands cellular
 * cases to getMobileNetwork, which gathers three pairs from the other private helpers. The three
 * system-service managers are created lazily on first use and may be null; in that case lookups
 * yield null, NotConnected or unknown values instead of failing.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation

import ir.dorravo.internal.log.Mlog

/**
 * Helper to get info about current device's
 * network using different APIs
 */
class NetworkInfoHelper(private val context: Context) {
    /**
     * Resolved from the application context on first access; as? leaves it null if the service is
     * missing or of another type, and every use goes through ?.
     */
    private val telephonyManager by lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
    /**
     * Unlike the other two managers, this one is looked up on the given context itself rather than
     * its application context.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    private val wifiManager by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(): NetworkType {
        // Any exception from the platform calls is logged and falls through to Unknown at the end.
        try {
            // Without this permission the result is Unknown, not NotConnected.
            if (!PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_NETWORK_STATE))
                return NetworkType.Unknown
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                // A null manager, no active network or no capabilities for it all end in
                // NotConnected.
                val currentNetwork =
                    connectivityManager?.getNetworkCapabilities(
                        connectivityManager?.activeNetwork
                    ) ?: return NetworkType.NotConnected
                // Checks run in this order, so a network with both Wi-Fi and VPN transports is
                // reported as Wifi, and VPN is returned only when neither Wi-Fi nor cellular is
                // present.
                return when {
                    // The WifiInfo from the capabilities is passed only on Q and later, and
                    // getWifiRouterBSSId reads it only on S and later.
                    currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.Wifi(getWifiRouterBSSId(if (VERSION.SDK_INT >= VERSION_CODES.Q) currentNetwork.transportInfo as? WifiInfo else null))
                    currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileNetwork()
                    currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                    currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Ethernet
                    else -> NetworkType.Unknown
                }
            } else {
                val networkInfo = connectivityManager?.activeNetworkInfo
                    ?: return NetworkType.NotConnected
                if (!networkInfo.isConnected)
                    return NetworkType.NotConnected
                // Legacy type codes: 0 is treated as mobile, 1 as Wi-Fi, 9 as Ethernet and 17 as
                // VPN; anything else is Unknown.
                return when (networkInfo.type) {
                    0 -> getMobileNetwork()
                    1 -> NetworkType.Wifi(getWifiRouterBSSId())
                    9 -> NetworkType.Ethernet
                    17 -> NetworkType.VPN
                    else -> NetworkType.Unknown
                }
            }
        } catch (t: Exception) {
            Mlog.error("Utils", "Failed to get network type in NetworkInfoHelper", t)
        }
        return NetworkType.Unknown
    }

    private fun getMobileNetwork(): NetworkType.Mobile {
        // Each helper handles its own permission and failure cases, so missing data shows up as
        // unknown strings or null fields rather than an exception.
        val (mobileDataNetworkType, mobileDataGenerationCode) = getDataNetworkType()
        val (mnc, mcc) = getMncMccCodes()
        val (cellId, lac) = getGsmCellLocation()
        return NetworkType.Mobile(
            mobileDataNetworkType,
            mobileDataGenerationCode,
            mnc,
            mcc,
            cellId,
            lac
        )
    }

    private fun getNetworkOperator(): String? {
        try {
            // No phone radio or an absent SIM means no operator code; any throwable is swallowed
            // and also gives null.
            if (telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_NONE || telephonyManager?.simState == TelephonyManager.SIM_STATE_ABSENT)
                return null
            telephonyManager?.networkOperator?.let {
                // An empty operator string is reported as null.
                return it.takeIf { it.isNotEmpty() }
            }
        } catch (ignored: Throwable) {
        }
        return null
    }

    // Gets cell ID and LAC
    @SuppressLint("MissingPermission")
    private fun getGsmCellLocation(): Pair<Int?, Int?> = try {
        // Either location permission is enough.
        if (PermissionChecker.hasPermission(
                context,
                PermissionChecker.ACCESS_COARSE_LOCATION
            ) || PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_FINE_LOCATION)
        ) {
            // Only the first GSM entry is used; other cell types are ignored.
            val cellIdentity =
                telephonyManager?.allCellInfo?.filterIsInstance<CellInfoGsm>()?.firstOrNull()?.cellIdentity

            val cellId = cellIdentity?.cid
            val locationAreaCode = cellIdentity?.lac
            // In this condition, all fields are null, so we try to get their values
            // with another API for doing the same task
            if (cellId == null && locationAreaCode == null) {
                // If cellLocation is null or not a GsmCellLocation, the cast throws and the outer
                // catch returns null to null.
                telephonyManager?.cellLocation.let {
                    val gsmCellLocation = it as GsmCellLocation
                    gsmCellLocation.cid to gsmCellLocation.lac
                }
            } else {
                cellId to locationAreaCode
            }
        } else {
            null to null
        }
    } catch (t: Throwable) {
        null to null
    }

    private fun getMncMccCodes() =
        getNetworkOperator()?.let {
            // Example: operator 12345 gives MNC 45 and MCC 123, in that order in the pair.
            getMnc(it) to getMcc(it)
        } ?: (null to null)

    @SuppressLint("MissingPermission")
    private fun getDataNetworkType(): Pair<String, String> {
        if (!PermissionChecker.hasPermission(context, PermissionChecker.READ_PHONE_STATE))
            return "unknown" to "unknown"
        // Android R and later read dataNetworkType; earlier versions use networkType.
        val networkType =
            if (VERSION.SDK_INT >= VERSION_CODES.R) telephonyManager?.dataNetworkType else telephonyManager?.networkType
        // Maps the numeric type to a radio name and generation, for example 13 gives lte and 4g; a
        // null manager or an unlisted code gives unknown for both.
        return when (networkType) {
            1 -> "gprs" to "2g"
            2 -> "edge" to "2g"
            3 -> "umts" to "3g"
            4 -> "cdma" to "2g"
            5 -> "evdo_0" to "3g"
            6 -> "evdo_a" to "3g"
            7 -> "1xrtt" to "2g"
            8 -> "hsdpa" to "3g"
            9 -> "hsupa" to "3g"
            10 -> "hspa" to "3g"
            11 -> "iden" to "2g"
            12 -> "evdo_b" to "3g"
            13 -> "lte" to "4g"
            14 -> "ehrpd" to "3g"
            15 -> "hspap" to "3g"
            16 -> "gsm" to "2g"
            17 -> "scdma" to "3g"
            18 -> "iwam" to "4g"
            19 -> "lte_ca" to "4g"
            20 -> "nr" to "5g"
            else -> "unknown" to "unknown"
        }
    }

    private fun getMcc(operator: String): Int? =
        try {
            // The first three characters are the MCC; an operator shorter than three characters or
            // a non-numeric prefix throws and yields null.
            operator.substring(0, 3).toInt()
        } catch (t: Throwable) {
            null
        }

    private fun getMnc(operator: String): Int? =
        try {
            // Everything after the third character is the MNC, for example 12345 gives 45; an
            // empty or non-numeric rest yields null.
            operator.substring(3).toInt()
        } catch (t: Throwable) {
            null
        }

    @SuppressLint("MissingPermission")
    private fun getWifiRouterBSSId(wifiInfo: WifiInfo? = null): String? {
        // In this API level, we have to use a separate API to get Wi-Fi Info.
        if (VERSION.SDK_INT >= VERSION_CODES.S)
            // On S and later only the passed WifiInfo is used, so a null argument gives a null
            // BSSID.
            return wifiInfo?.bssid
        if (!PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_WIFI_STATE))
            return null
        // Below S the argument is ignored and the BSSID comes from WifiManager's current
        // connection.
        return wifiManager?.connectionInfo?.bssid
    }
}

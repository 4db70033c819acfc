/*
 * Builds the one-time "connection" stamp by classifying the current network as a NetworkType and
 * flattening it into a map. Classification needs the ACCESS_NETWORK_STATE permission. On API 23
 * and later it reads the active network's capabilities; older devices use the deprecated active
 * network info.
 */
package ir.dorravo.messaging.stamp

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.stamp.MapStamp
import ir.dorravo.device.NetworkType

internal object ConnectionStamp : MapStamp.OneTime() {
    override val name = "connection"

    override fun collectStampData(): Map<String, Any?> {
        val coreComponent = MetrixInternals.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve core component in stamp data provider")
        val networkInfoHelper = coreComponent.networkInfoHelper()
        val type: NetworkType = try {
            val context = networkInfoHelper.context
            // Without the network-state permission no connectivity query is made, and the type
            // falls back to UnknownNetworkType.
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    val connectivityManager = networkInfoHelper.getConnectivityManager()
                    if (connectivityManager != null) {
                        // getConnectivityManager is called a second time here to get the active
                        // network; a null capabilities result is treated as disconnected below.
                        val capabilities = connectivityManager.getNetworkCapabilities(
                            networkInfoHelper.getConnectivityManager()?.activeNetwork
                        )
                        // Transports are tested in the order Wi-Fi, cellular, VPN, ethernet, and
                        // the first match wins. A network reporting both Wi-Fi and VPN transports
                        // is therefore classified as Wi-Fi.
                        when {
                            capabilities == null -> NetworkType.DisconnectedNetworkType
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                // Transport info is only available from API 29
                                val wifiInfo = if (sdkVersion >= Build.VERSION_CODES.Q) {
                                    // A transport info that is not a WifiInfo yields null through
                                    // the safe cast rather than a cast error.
                                    capabilities.transportInfo as? WifiInfo
                                } else {
                                    null
                                }
                                // Below API 29, getWifiBssId receives null because no WifiInfo was
                                // obtained.
                                NetworkType.WifiNetworkType(networkInfoHelper.getWifiBssId(wifiInfo))
                            }
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                                networkInfoHelper.getCellularNetworkType()
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VpnNetworkType
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.EthernetNetworkType
                            else -> NetworkType.UnknownNetworkType
                        }
                    } else {
                        NetworkType.DisconnectedNetworkType
                    }
                } else {
                    // Older devices only expose the deprecated active network info
                    val activeNetworkInfo = networkInfoHelper.getConnectivityManager()?.activeNetworkInfo
                    // A network that is present but not connected is reported as disconnected, the
                    // same as having no network at all.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        NetworkType.DisconnectedNetworkType
                    } else {
                        // Legacy type constants map onto the same variants as the capabilities
                        // branch; any other type, such as Bluetooth, becomes UnknownNetworkType.
                        when (activeNetworkInfo.type) {
                            ConnectivityManager.TYPE_MOBILE -> networkInfoHelper.getCellularNetworkType()
                            ConnectivityManager.TYPE_WIFI -> NetworkType.WifiNetworkType(networkInfoHelper.getWifiBssId(null))
                            ConnectivityManager.TYPE_ETHERNET -> NetworkType.EthernetNetworkType
                            ConnectivityManager.TYPE_VPN -> NetworkType.VpnNetworkType
                            else -> NetworkType.UnknownNetworkType
                        }
                    }
                }
            } else {
                NetworkType.UnknownNetworkType
            }
        } catch (e: Exception) {
            // Any exception during classification is logged and turned into UnknownNetworkType, so
            // the stamp is still produced rather than the failure propagating.
            Mlog.error("Utils", "Failed to get network type in NetworkInfoHelper", e)
            NetworkType.UnknownNetworkType
        }
        // connectionType is written for every variant; the other keys depend on which variant was
        // chosen.
        val map = mutableMapOf<String, Any?>("connectionType" to type.connectionType)
        // This when is a statement, so variants other than cellular and Wi-Fi need no branch and
        // add no keys.
        when (type) {
            is NetworkType.CellularNetworkType -> {
                map["networkType"] = type.networkType
                // dataAvailability is a constant true for every cellular result.
                map["dataAvailability"] = true
                map["networkGeneration"] = type.networkGeneration
                map["mnc"] = type.mnc
                map["mcc"] = type.mcc
                map["gsmCid"] = type.gsmCid
                map["gsmLac"] = type.gsmLac
            }
            is NetworkType.WifiNetworkType -> {
                map["wifiRouterBSSId"] = type.bssId
            }
        }

        return map
    }
}

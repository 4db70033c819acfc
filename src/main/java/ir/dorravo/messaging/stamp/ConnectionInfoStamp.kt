/*
 * Describes the current network connection once: as a OneTimeComputedStamp, its data is computed
 * on first serialization and then reused. collectStampData fetches the Metrix component, asks its
 * network helper for the type, and fills a map whose keys depend on that type.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.utils.NetworkType

internal object ConnectionInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.CONNECTION_INFO_STAMP
    private lateinit var metrix: MetrixComponent
    override fun collectStampData(): Map<String, Any?> = (MetrixInternals.getComponent(MetrixComponent::class.java)
        ?.also { metrix = it }
        ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        .run {
            val networkType = metrix.networkInfoHelper().getNetworkType()
            mutableMapOf<String, Any?>().also {
                it["connectionType"] = networkType.name
                // Only Mobile and Wifi add extra keys; any other type gives a map with just
                // connectionType.
                when (networkType) {
                    is NetworkType.Mobile -> {
                        it["networkType"] = networkType.dataNetwork
                        // Set to true only in the mobile branch; for other types the key is
                        // absent.
                        it["dataAvailability"] = true
                        it["networkGeneration"] = networkType.generation
                        it["mnc"] = networkType.mnc
                        it["mcc"] = networkType.mcc
                        it["gsmCid"] = networkType.cid
                        it["gsmLac"] = networkType.lac
                    }
                    is NetworkType.Wifi -> {
                        it["wifiRouterBSSId"] = networkType.bssid
                    }
                }
            }
        }
}

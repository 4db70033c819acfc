/*
 * Pairs a currency with per-service preview configs looked up by key.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.datastore.RidePreviewServiceConfig

data class InitConfigData(
    val currency: String,
    val categoryConfig: Map<String, RidePreviewServiceConfig>
) {

    /**
     * Gives null for an unknown key; no fallback config is supplied.
     */
    fun getServiceConfigForServiceKey(serviceKey: String): RidePreviewServiceConfig? =
        categoryConfig[serviceKey]
}

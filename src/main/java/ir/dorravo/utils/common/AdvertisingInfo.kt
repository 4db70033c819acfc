/*
 * Holds an advertising id and a limit-ad-tracking flag, each null by default.
 */
package ir.dorravo.utils.common

internal data class AdvertisingInfo(
        val advertisingId: String? = null,
        val isLimitAdTrackingEnabled: Boolean? = null
)

/*
 * Builds the SIM stamp by looking up the shared component and returning IMSI, subscriber id,
 * active subscription count and carrier. Only the first two values pass through the user
 * configuration's device-id collection check.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object SimInfoStamp : OneTimeComputedStamp() {
    private var metrix: MetrixComponent? = null

    override val type: ParcelStampType
        get() = ParcelStampType.SIM_INFO_STAMP

    /**
     * Throws MetrixException when no component is registered. The lookup result is stored in the
     * metrix field before the helpers are read, which is why the later !! calls follow it.
     */
    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val userConfiguration = metrix!!.userConfiguration()
        val simInfoHelper = metrix!!.simInfoHelper()
        return mapOf(
            "imsi" to userConfiguration.ifDeviceIdCollectionEnabled {
                simInfoHelper.imsi
            },
            "subscriberId" to userConfiguration.ifDeviceIdCollectionEnabled {
                simInfoHelper.subscriberId
            },
            "activeSubscription" to simInfoHelper.activeSubscriptionInfoCountMax,
            "carrier" to simInfoHelper.carrier
        )
    }
}

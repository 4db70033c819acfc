/*
 * Reads the tracker token and store name from the user configuration on every collectStampData
 * call. The component is looked up again each time even though it is kept in the metrix field.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * This stamp provides the tracker token and store name from the user configuration.
 */
internal object SystemAttributesStamp : DynamicStamp() {
    private var metrix: MetrixComponent? = null

    override val type: ParcelStampType
        get() = ParcelStampType.SYSTEM_ATTRIBUTES_STAMP

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val configs = metrix!!.userConfiguration()
        // Empty strings are turned into null, so an unset value is sent as null rather than as an
        // empty string. For example, a storeName of "" gives store=null.
        return mapOf(
            "trackerToken" to if (configs.trackerToken.isNotEmpty()) configs.trackerToken else null,
            "store" to if (configs.storeName.isNotEmpty()) configs.storeName else null
        )
    }
}

/*
 * Reports install referrer details, collected again on each serialization. The Metrix component's
 * referrer supplies getReferrerData, whose availability, install begin time, click time and
 * referrer string are mapped to fixed keys.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object ReferrerInfoStamp : DynamicStamp() {
    override val type = ParcelStampType.REFERRER_INFO_STAMP
    private lateinit var metrix: MetrixComponent
    override fun collectStampData(): Map<String, Any?> = (MetrixInternals.getComponent(MetrixComponent::class.java)
        ?.also { metrix = it }
        ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        .let { it.referrer().getReferrerData() }
        .let {
            mapOf(
                "available" to it.isGiven,
                "ibt" to it.installBeginTime,
                "referralTime" to it.referrerClickTime,
                "referrer" to it.referrer
            )
        }
}

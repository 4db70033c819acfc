/*
 * Builds a list with one map per entry returned by getAllReferrerData, recomputed at each
 * serialization. Unlike ReferrerInfoStamp, each entry also carries its source under the store key.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object ReferrersListStamp : DynamicListStamp() {
    override val type = ParcelStampType.REFERRERS_LIST_STAMP
    private lateinit var metrix: MetrixComponent
    /**
     * An empty result from getAllReferrerData yields an empty list; a missing component throws
     * MetrixException.
     */
    override fun collectStampData(): List<Map<String, Any?>> = (MetrixInternals.getComponent(MetrixComponent::class.java)
        ?.also { metrix = it }
        ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        .let { it.referrer().getAllReferrerData() }
        .map { referrerData ->
            mapOf(
                "available" to referrerData.isGiven,
                "store" to referrerData.source,
                "ibt" to referrerData.installBeginTime,
                "referralTime" to referrerData.referrerClickTime,
                "referrer" to referrerData.referrer
            )
        }
}

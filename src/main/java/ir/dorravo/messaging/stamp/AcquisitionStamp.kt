/*
 * Builds a stamp of the app's acquisition attribution that is re-read each time it is serialized.
 * The Metrix component is looked up, cached in the metrix field, and six of its attribution fields
 * are mapped to fixed keys.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

object AcquisitionStamp : DynamicStamp() {
    override val type = ParcelStampType.ACQUISITION_INFO_STAMP
    private lateinit var metrix: MetrixComponent
    /**
     * If the component lookup returns null, a MetrixException is thrown, so no map is produced.
     */
    override fun collectStampData(): Map<String, Any?> = (MetrixInternals.getComponent(MetrixComponent::class.java)
        ?.also { metrix = it }
        ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        .let { it.attributionManager().attributionData }
        .let {
            mapOf(
                "source" to it.acquisitionSource,
                "campaign" to it.acquisitionCampaign,
                "adSet" to it.acquisitionAdSet,
                "ad" to it.acquisitionAd,
                "trackerToken" to it.trackerToken,
                "subId" to it.acquisitionSubId
            )
        }
}

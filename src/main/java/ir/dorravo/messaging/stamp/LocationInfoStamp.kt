/*
 * Records the device location and address, computed on first serialization and then cached.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object LocationInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.LOCATION_INFO_STAMP
    private lateinit var metrix: MetrixComponent
    override fun collectStampData(): Map<String, Any?> = (MetrixInternals.getComponent(MetrixComponent::class.java)
        ?.also { metrix = it }
        ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider"))
        .run {
            // getLocationInfo may return null; each key is still present then, with a null value,
            // so the map always holds lat, lon and address.
            metrix.geoUtils().getLocationInfo().let {
                mapOf(
                    "lat" to it?.latitude,
                    "lon" to it?.longitude,
                    "address" to it?.addressInfo?.toMap()
                )
            }
        }
}

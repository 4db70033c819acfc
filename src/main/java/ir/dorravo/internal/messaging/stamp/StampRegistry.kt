/*
 * Keeps stamps by name and attaches all of them to parcels that are not yet stamped.
 */
package ir.dorravo.internal.messaging.stamp

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.messaging.StampedParcel

class StampRegistry {
    private val stampsByName = mutableMapOf<String, ParcelStamp>()

    /**
     * A stamp with an existing name replaces the old one, and the replaced stamp, or null, is
     * returned.
     */
    fun registerStamp(stamp: ParcelStamp) =
        stampsByName.put(stamp.name, stamp)

    fun registerStamps(stamps: List<ParcelStamp>) {
        stampsByName.putAll(stamps.associateBy { it.name })
    }

    internal fun stampParcel(parcel: Parcel): StampedParcel {
        if (parcel is StampedParcel) {
            return parcel
        }
        Mlog.debug("Messaging", "Creating parcel stamps", "Available Stamps" to stampsByName.keys)
        // The stamps are copied into a list, so stamps registered later do not reach this parcel.
        val stamps = stampsByName.values.toList()
        return StampedParcel(parcel, stamps)
    }
}

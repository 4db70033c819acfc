/*
 * Copies a parcel's fields and adds stamps that are written out as an extra metaData JSON object.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.stamp.ParcelStamp

class StampedParcel(parcel: Parcel, val stamps: List<ParcelStamp>) : Parcel(
    parcel.parcelId,
    parcel.source,
    parcel.platform,
    parcel.customUserId,
    parcel.automationUserId,
    parcel.metrixUserId,
    parcel.messages) {
    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        super.writeJson(moshi, writer)
        writer.name("metaData")
        writer.beginObject()
        // Each stamp becomes a field named by its name and valued by its own JSON, so stamps
        // sharing a name write the same key twice.
        stamps.forEach {
            writer.name(it.name)
            it.toJson(moshi, writer)
        }
        writer.endObject()
    }
}

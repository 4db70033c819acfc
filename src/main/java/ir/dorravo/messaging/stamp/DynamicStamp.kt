/*
 * Base for map-shaped stamps that call collectStampData again every time toJson runs. The name
 * comes from type.stampName, and the map is written by mapWriter.
 */
package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.stamp.MapStamp
import ir.dorravo.utils.mapWriter

internal abstract class DynamicStamp : MapStamp.Dynamic() {
    abstract val type: ParcelStampType
    override val name: String get() = type.stampName

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, collectStampData())
    }
}

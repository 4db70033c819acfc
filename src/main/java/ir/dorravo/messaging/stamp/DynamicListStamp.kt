/*
 * Base for list-shaped stamps whose data is collected again on every toJson call. The stamp is
 * named after its ParcelStampType, and the list is written through listWriter.
 */
package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.stamp.ListStamp
import ir.dorravo.utils.listWriter

internal abstract class DynamicListStamp : ListStamp.Dynamic() {
    abstract val type: ParcelStampType
    override val name: String get() = type.stampName

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, collectStampData())
    }
}

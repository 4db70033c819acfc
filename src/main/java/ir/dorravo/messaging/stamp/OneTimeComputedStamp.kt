/*
 * Base for map stamps computed only once. parcelData is a public lazy property, so
 * collectStampData runs on its first access, from toJson or elsewhere, and that result is reused.
 */
package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.stamp.MapStamp
import ir.dorravo.utils.mapWriter

internal abstract class OneTimeComputedStamp : MapStamp.OneTime() {
    abstract val type: ParcelStampType
    override val name: String get() = type.stampName

    val parcelData: Map<String, Any?> by lazy { collectStampData() }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, parcelData)
    }

}

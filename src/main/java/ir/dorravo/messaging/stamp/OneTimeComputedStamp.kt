package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.mapWriter

abstract class OneTimeComputedStamp : MapStamp() {
    /**
     * Collected once on first access and never refreshed afterwards.
     */
    val parcelData: Map<String, Any?> by lazy { collectStampData() }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, parcelData)
    }

}

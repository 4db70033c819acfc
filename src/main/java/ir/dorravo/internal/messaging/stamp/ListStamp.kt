/*
 * Stamps that serialize as a JSON list of maps. OneTime collects its data lazily on the first
 * toJson call and reuses it afterwards. Dynamic calls collectStampData again on every
 * serialization.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.JsonUtils

internal sealed class ListStamp : ParcelStamp() {
    abstract fun collectStampData(): List<Map<String, Any?>>

    abstract class OneTime : ListStamp() {
        private val parcelData: List<Map<String, Any?>> by lazy {
            collectStampData()
        }

        override fun toJson(moshi: Moshi, writer: JsonWriter) {
            // Later calls write the same cached list.
            JsonUtils.writeList(moshi, writer, parcelData)
        }
    }

    abstract class Dynamic : ListStamp() {
        override fun toJson(moshi: Moshi, writer: JsonWriter) {
            JsonUtils.writeList(moshi, writer, collectStampData())
        }
    }
}

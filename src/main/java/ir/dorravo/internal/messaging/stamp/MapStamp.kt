/*
 * Stamps that serialize as one JSON object. OneTime computes its map once, on first use by toJson
 * or stampData, and returns the cached map afterwards. Dynamic recomputes the map for each
 * serialization.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.JsonUtils

internal sealed class MapStamp : ParcelStamp() {
    abstract fun collectStampData(): Map<String, Any?>

    abstract class OneTime : MapStamp() {

        private val parcelData: Map<String, Any?> by lazy {
            collectStampData()
        }

        // Reading this first also fixes the value that toJson writes later.
        val stampData: Map<String, Any?>
            get() = parcelData

        override fun toJson(moshi: Moshi, writer: JsonWriter) {
            JsonUtils.writeMap(moshi, writer, parcelData)
        }
    }

    abstract class Dynamic : MapStamp() {
        override fun toJson(moshi: Moshi, writer: JsonWriter) {
            JsonUtils.writeMap(moshi, writer, collectStampData())
        }
    }
}

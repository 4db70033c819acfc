package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.listWriter

abstract class DynamicListStamp : ListStamp() {
    /**
     * Calls collectStampData on each serialization, so the list is never cached.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, collectStampData())
    }
}

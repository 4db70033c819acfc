/*
 * Common base for named stamps that write themselves into a JSON writer.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

sealed class ParcelStamp {
    abstract val name: String
    abstract fun toJson(moshi: Moshi, writer: JsonWriter)
}

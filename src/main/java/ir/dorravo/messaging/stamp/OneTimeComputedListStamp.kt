/*
 * Base for list stamps computed only once. The lazy parcelData calls collectStampData on the first
 * toJson, and every later call writes that same list.
 */
package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.stamp.ListStamp
import ir.dorravo.utils.listWriter

internal abstract class OneTimeComputedListStamp : ListStamp.OneTime() {
    abstract val type: ParcelStampType
    override val name: String get() = type.stampName

    private val parcelData: List<Map<String, Any?>> by lazy { collectStampData() }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, parcelData)
    }

}

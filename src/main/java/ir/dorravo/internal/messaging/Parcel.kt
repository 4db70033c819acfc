/*
 * Turns a batch of messages, together with its source, platform and user ids, into JSON through
 * Moshi. The adapter opens and closes the object, and writeJson fills in its fields, so writeJson
 * must run inside an object that is already open. Subclasses can override writeJson to add fields.
 * Reading a parcel back from JSON is not supported.
 */
package ir.dorravo.internal.messaging

import ir.dorravo.internal.messaging.message.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

open class Parcel(
    val parcelId: String,
    val source: String,
    val platform: String,
    val customUserId: String?,
    val automationUserId: String?,
    val metrixUserId: String?,
    val messages: List<Message>,
) {
    companion object;

    @Throws(IOException::class)
    open fun writeJson(moshi: Moshi, writer: JsonWriter) {
        val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java)

        writer.name("source").value(source)
        writer.name("platform").value(platform)
        writer.name("customUserId").value(customUserId)
        // Both optional ids are written only when they are non-null and non-empty, so an empty
        // string leaves the field out.
        automationUserId
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                writer.name("automationUserId").value(automationUserId)
            }
        metrixUserId
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                writer.name("metrixUserId").value(metrixUserId)
            }
        writer.name("messages").beginArray()
        messages.forEach { messageAdapter.toJson(writer, it) }
        writer.endArray()
    }

    internal open class Adapter(private val moshi: Moshi) : JsonAdapter<Parcel>() {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): Parcel {
            throw NotImplementedError("Parcel Json parsing is not supported")
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: Parcel?) {
            writer.beginObject()
            // A null parcel gives an empty object.
            value?.writeJson(moshi, writer)
            writer.endObject()
        }
    }
}

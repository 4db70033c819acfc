/*
 * Converts Identify to and from JSON with Moshi. It covers identity and the five properties that
 * are not constructor parameters: event, id, signature, time and type. Reading collects each known
 * key into locals, builds the object, then overwrites those five properties where the input had
 * them. Writing emits all six keys in a fixed order. The order of the options list must match the
 * when branches, because selectName returns an index into it.
 */
package ir.dorravo.analytics.messaging

import ir.dorravo.utils.common.Time
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdentifyJsonAdapter(moshi: Moshi) : JsonAdapter<Identify>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "event", "id",
            "signature", "time", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "identity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "event")

    private val timeAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet<Annotation>(),
            "time")

    @Volatile
    private var constructorRef: Constructor<Identify>? = null

    override fun fromJson(reader: JsonReader): Identify? {
        var identity: String? = null
        var event: String? = null
        var id: String? = null
        var signature: String? = null
        var signatureSet = false
        var time: Time? = null
        var type: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identity = nullableStringAdapter.fromJson(reader)
                    // mask0 starts at -1, with bit 0 set meaning identity is absent. Clearing that
                    // bit gives -2 (0xfffffffe), which marks identity as supplied even when its
                    // value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // event, id, time and type throw on an explicit JSON null. An absent key just
                // leaves the local null.
                1 -> event = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event", "event", reader)
                2 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    // signature is nullable, so this flag separates an explicit null, which is
                    // applied, from an absent key, which keeps the object's value.
                    signatureSet = true
                }
                4 -> time = timeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("time", "time", reader)
                5 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: Identify
        // If identity was present, mask0 is -2 and the plain constructor is used. If it was
        // absent, mask0 stays -1 and the reflective constructor applies the parameter default.
        if (mask0 == 0xfffffffe.toInt()) {
            result = Identify(identity)
        } else {
            val localConstructor: Constructor<Identify> = this.constructorRef
                    ?: Identify::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            result = localConstructor.newInstance(identity, mask0, null)
        }
        // Values read from JSON replace the constructed ones, and absent keys keep what the new
        // object already holds.
        return result.also {
            it.event = event ?: it.event
            it.id = id ?: it.id
            it.signature = if (signatureSet) signature else it.signature
            it.time = time ?: it.time
            it.type = type ?: it.type
        }
    }

    override fun toJson(writer: JsonWriter, value: Identify?) {
        // Writing a null Identify throws. Callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        nullableStringAdapter.toJson(writer, value.identity)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signature)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Identify").append(')')
        return sb.toString()
    }
}

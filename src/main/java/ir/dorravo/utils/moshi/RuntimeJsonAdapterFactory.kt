/*
 * Lets Moshi read and write a polymorphic base type by adding a label field to each object. create
 * answers only for the exact base type without qualifiers. Its adapter reads the whole object as a
 * map, picks the subtype from the label and converts that map with the subtype's own adapter.
 * Writing does the reverse: it finds the label, turns the value into a map and adds the label. The
 * subtype map is consulted on every call, so later registrations apply.
 */
package ir.dorravo.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes [baseType] values as JSON objects whose [labelKey] field names the subtype;
 * subtypes may be registered after the factory was added to a Moshi.
 */
class RuntimeJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String,
) : JsonAdapter.Factory {
    /**
     * Keeps registration order, which decides the instance-of fallback when writing; registering
     * the same label again replaces its class.
     */
    private val subtypes = LinkedHashMap<String, Class<out T>>()

    fun registerSubtype(subtype: Class<out T>, label: String) = apply { subtypes[label] = subtype }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi use other factories, for example for a subtype's own class.
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val objectAdapter = moshi.adapter(Any::class.java)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                val value = reader.readJsonValue() as? Map<*, *> ?: return null
                val label = value[labelKey]
                // An object without the label field looks up null and also ends here.
                val subtype = subtypes[label] ?: throw JsonDataException("Unknown $labelKey '$label' for ${baseType.simpleName}")
                return moshi.adapter<Any>(subtype).fromJsonValue(value)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                if (value == null) return objectAdapter.toJson(writer, null)
                // Exact class matches come first, so a registered subclass wins over a parent it
                // is also an instance of.
                val (label, subtype) = subtypes.entries.firstOrNull { it.value == value.javaClass }
                    ?: subtypes.entries.firstOrNull { it.value.isInstance(value) }
                    ?: throw IllegalArgumentException("${value.javaClass} is not registered for ${baseType.simpleName}")
                val fields = moshi.adapter<Any>(subtype).toJsonValue(value) as Map<*, *>
                // The label is put after the fields, so it replaces any same-named field the
                // subtype wrote.
                objectAdapter.toJson(writer, LinkedHashMap<Any?, Any?>(fields).apply { put(labelKey, label) })
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> create(baseType: Class<T>, labelKey: String) = RuntimeJsonAdapterFactory(baseType, labelKey)
    }
}

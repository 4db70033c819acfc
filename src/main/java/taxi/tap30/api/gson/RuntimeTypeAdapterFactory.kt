package taxi.tap30.api.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a polymorphic base type by a label stored in one JSON field. Each subtype is
 * registered with its label; reading picks the subtype from the label, writing adds the label of
 * the value's runtime class. Unless maintainType is set, the label field is added on write and
 * removed before the subtype is read, so the subtype must not declare a field of that name.
 * A class or label that is not registered fails with JsonParseException.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String,
    private val maintainType: Boolean
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /**
     * Registers [type] under [label]. Throws IllegalArgumentException when the type or the label
     * is already registered.
     */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    /**
     * Registers [type] under its simple class name.
     */
    fun registerSubtype(type: Class<out T>): RuntimeTypeAdapterFactory<T> =
        registerSubtype(type, type.simpleName)

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) {
            return null
        }
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R {
                val jsonElement = jsonElementAdapter.read(reader)
                val labelElement = if (maintainType) {
                    jsonElement.asJsonObject.get(typeFieldName)
                } else {
                    jsonElement.asJsonObject.remove(typeFieldName)
                }
                if (labelElement == null) {
                    throw JsonParseException(
                        "cannot deserialize $baseType because it does not define a field named $typeFieldName"
                    )
                }
                val label = labelElement.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = labelToDelegate[label] as TypeAdapter<R>?
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType subtype named $label; did you forget to register a subtype?"
                    )
                return delegate.fromJsonTree(jsonElement)
            }

            override fun write(out: JsonWriter, value: R) {
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                    ?: throw JsonParseException(
                        "cannot serialize ${srcType.name}; did you forget to register a subtype?"
                    )
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                if (maintainType) {
                    jsonElementAdapter.write(out, jsonObject)
                    return
                }
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException(
                        "cannot serialize ${srcType.name} because it already defines a field named $typeFieldName"
                    )
                }
                val clone = JsonObject()
                clone.add(typeFieldName, JsonPrimitive(label))
                for ((key, element) in jsonObject.entrySet()) {
                    clone.add(key, element)
                }
                jsonElementAdapter.write(out, clone)
            }
        }.nullSafe()
    }

    companion object {
        /**
         * A factory for [baseType] whose label is stored in [typeFieldName]; with [maintainType]
         * the label field is kept in the JSON that the subtype reads and writes.
         */
        @JvmStatic
        @JvmOverloads
        fun <T : Any> of(
            baseType: Class<T>,
            typeFieldName: String = "type",
            maintainType: Boolean = false
        ): RuntimeTypeAdapterFactory<T> = RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }
}

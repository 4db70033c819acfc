package ripple.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Serializes a loosely typed metadata value through its JSON form (see toJsonElement and
 * toPayloadValue); a JSON null decodes to an empty string, since the value type is non-null.
 */
object AnySerializer : KSerializer<Any> {
    private val delegate = JsonElement.serializer()

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.encodeSerializableValue(delegate, toJsonElement(value))
    }

    override fun deserialize(decoder: Decoder): Any {
        val element = decoder.decodeSerializableValue(delegate)
        if (element is JsonNull) return ""
        return toPayloadValue(element) ?: ""
    }
}

/*
 * Holds an immutable proto3 message with three string fields, and the adapter that turns it into
 * and out of protobuf wire bytes. Callers use the constructor or decode to get an instance and
 * copy to vary it. The companion ADAPTER keeps tags 1, 2 and 3 consistent across encodedSize, the
 * forward and reverse encoders and decode. An empty string is never written and reads back as the
 * "" default, so empty and absent cannot be told apart. Unrecognised tags are carried in
 * unknownFields through a decode-encode round trip, and redact drops just those bytes.
 */
package texttospeech.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every parameter has a default, so ConvertTextToSpeechRequest() is a valid message that encodes
 * to zero bytes.
 */
class ConvertTextToSpeechRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clientId",
        schemaIndex = 0,
    )
    val client_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val text: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expirationPolicy",
        schemaIndex = 2,
    )
    val expiration_policy: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConvertTextToSpeechRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws; in Kotlin, altered instances come from copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The unknown bytes take part in the comparison, so two requests with equal strings but
     * different extra tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConvertTextToSpeechRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (client_id != other.client_id) return false
        if (text != other.text) return false
        if (expiration_policy != other.expiration_policy) return false
        return true
    }

    /**
     * The inherited hashCode field caches the result with 0 meaning not yet computed. Each field
     * folds in with a factor of 37, so the order of these steps fixes the value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + client_id.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + expiration_policy.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Values are passed through sanitize before joining, and unknown fields are left out of the
     * text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """client_id=${sanitize(client_id)}"""
        result += """text=${sanitize(text)}"""
        result += """expiration_policy=${sanitize(expiration_policy)}"""
        return result.joinToString(prefix = "ConvertTextToSpeechRequest{", separator = ", ",
            postfix = "}")
    }

    /**
     * Unknown fields carry over unless replaced, so a copy still re-encodes any extra tags from
     * the source message.
     */
    fun copy(
        client_id: String = this.client_id,
        text: String = this.text,
        expiration_policy: String = this.expiration_policy,
        unknownFields: ByteString = this.unknownFields,
    ): ConvertTextToSpeechRequest = ConvertTextToSpeechRequest(client_id, text, expiration_policy,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConvertTextToSpeechRequest> = object :
                ProtoAdapter<ConvertTextToSpeechRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ConvertTextToSpeechRequest::class,
            "type.googleapis.com/texttospeech.v1.ConvertTextToSpeechRequest",
            Syntax.PROTO_3,
            null,
            "texttospeech/v1/tts.proto"
        ) {
            // Writers depend on this matching encode exactly. Example: text "hi" alone gives 1 key
            // byte + 1 length byte + 2 data bytes = 4, with client_id and expiration_policy empty
            // adding 0.
            override fun encodedSize(`value`: ConvertTextToSpeechRequest): Int {
                var size = value.unknownFields.size
                if (value.client_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.client_id)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                if (value.expiration_policy != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.expiration_policy)
                return size
            }

            // Fields go out in tag order with the unknown bytes last; a field holding "" is
            // skipped, as proto3 omits defaults.
            override fun encode(writer: ProtoWriter, `value`: ConvertTextToSpeechRequest) {
                if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.client_id)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.expiration_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.expiration_policy)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknown bytes first and then tags 3, 2, 1
            // yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ConvertTextToSpeechRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.expiration_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.expiration_policy)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.client_id)
            }

            // Each local starts at "" so a missing tag means empty, and when a tag repeats the
            // later value overwrites the earlier one. forEachTag returns the bytes of any tag
            // passed to readUnknownField.
            override fun decode(reader: ProtoReader): ConvertTextToSpeechRequest {
                var client_id: String = ""
                var text: String = ""
                var expiration_policy: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> client_id = ProtoAdapter.STRING.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        3 -> expiration_policy = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConvertTextToSpeechRequest(
                    client_id = client_id,
                    text = text,
                    expiration_policy = expiration_policy,
                    unknownFields = unknownFields
                )
            }

            // No field is marked sensitive, so the three strings survive redaction and only
            // unknownFields is cleared.
            override
                fun redact(`value`: ConvertTextToSpeechRequest): ConvertTextToSpeechRequest =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds an immutable proto3 message with two string fields, and the adapter that converts it to
 * and from protobuf wire bytes. Instances come from the constructor or from decode and never
 * change; copy builds altered versions. In the companion ADAPTER, encodedSize, both encode
 * overloads and decode must agree on tags 1 and 2. Empty strings are left off the wire and come
 * back as the "" default when read. Tags the adapter does not recognise are kept in unknownFields,
 * so they survive a decode-then-encode round trip, and redact removes only those bytes.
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

class ConvertTextToSpeechReply(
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
    val tid: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConvertTextToSpeechReply, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality needs both strings and the kept unknown bytes to match, so a decoded message that
     * carried extra tags is not equal to one built directly with the same two strings.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConvertTextToSpeechReply) return false
        if (unknownFields != other.unknownFields) return false
        if (client_id != other.client_id) return false
        if (tid != other.tid) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
     * message whose hash really is 0 is recomputed on each call and gives the same value each
     * time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + client_id.hashCode()
            result = result * 37 + tid.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each string passes through sanitize before joining, giving the form
     * ConvertTextToSpeechReply{client_id=..., tid=...}; unknown fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """client_id=${sanitize(client_id)}"""
        result += """tid=${sanitize(tid)}"""
        return result.joinToString(prefix = "ConvertTextToSpeechReply{", separator = ", ", 
            postfix = "}")
    }

    /**
     * Unknown fields carry over unless replaced, so a copy still re-encodes any extra tags from
     * the source message.
     */
    fun copy(
        client_id: String = this.client_id,
        tid: String = this.tid,
        unknownFields: ByteString = this.unknownFields,
    ): ConvertTextToSpeechReply = ConvertTextToSpeechReply(client_id, tid, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConvertTextToSpeechReply> = object :
                ProtoAdapter<ConvertTextToSpeechReply>(
            FieldEncoding.LENGTH_DELIMITED,
            ConvertTextToSpeechReply::class,
            "type.googleapis.com/texttospeech.v1.ConvertTextToSpeechReply",
            Syntax.PROTO_3,
            null,
            "texttospeech/v1/tts.proto"
        ) {
            // This must equal the byte count that encode writes. Example: client_id "ab" with tid
            // empty gives 0 + 1 key byte + 1 length byte + 2 data bytes = 4, and the empty tid
            // adds nothing.
            override fun encodedSize(`value`: ConvertTextToSpeechReply): Int {
                var size = value.unknownFields.size
                if (value.client_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.client_id)
                if (value.tid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tid)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ConvertTextToSpeechReply) {
                if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.client_id)
                if (value.tid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode; both produce tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: ConvertTextToSpeechReply) {
                writer.writeBytes(value.unknownFields)
                if (value.tid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
                if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.client_id)
            }

            // Both fields start at "" so an absent tag decodes as empty, and a repeated tag keeps
            // its last value. Any other tag is read by readUnknownField and gathered by forEachTag
            // into the returned ByteString.
            override fun decode(reader: ProtoReader): ConvertTextToSpeechReply {
                var client_id: String = ""
                var tid: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> client_id = ProtoAdapter.STRING.decode(reader)
                        2 -> tid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConvertTextToSpeechReply(
                    client_id = client_id,
                    tid = tid,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so both strings are kept and only the unknown
            // bytes are dropped.
            override fun redact(`value`: ConvertTextToSpeechReply): ConvertTextToSpeechReply =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}

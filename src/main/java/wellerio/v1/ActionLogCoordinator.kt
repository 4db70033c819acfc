/*
 * Holds a single proto3 boolean flag, enabled, as an immutable message and converts it to and from
 * the protobuf wire format. The companion ADAPTER does all sizing, encoding, decoding and
 * redaction. equals, hashCode and copy work from the flag together with any unknown fields kept
 * from decoding. A false flag is never written, so decoding an empty payload gives the default
 * false.
 */
package wellerio.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class ActionLogCoordinator(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActionLogCoordinator, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws on every call, so new values are made through copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a ${"javaInterop"} build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionLogCoordinator) return false
        // Unknown fields count toward equality, so two messages with the same flag but different
        // kept unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // result that is truly 0 is recomputed on each call but stays correct. Example: if the
        // unknown bytes hash to h and the flag is true, the result is h*37+1231.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + enabled.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """enabled=$enabled"""
        return result.joinToString(prefix = "ActionLogCoordinator{", separator = ", ", postfix = "}")
    }

    public fun copy(enabled: Boolean = this.enabled, unknownFields: ByteString = this.unknownFields):
        ActionLogCoordinator = ActionLogCoordinator(enabled, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ActionLogCoordinator> = object : ProtoAdapter<ActionLogCoordinator>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActionLogCoordinator::class, 
            "type.googleapis.com/wellerio.v1.ActionLogCoordinator", 
            Syntax.PROTO_3, 
            null, 
            "wellerio/v1/actionlog.proto"
        ) {
            override fun encodedSize(`value`: ActionLogCoordinator): Int {
                var size = value.unknownFields.size
                // A false flag costs zero bytes. A true flag adds one tag byte plus one varint
                // byte, so the size is 2 plus the unknown byte count.
                if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ActionLogCoordinator) {
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes are written first to
            // land after field 1, which matches the forward encode order.
            override fun encode(writer: ReverseProtoWriter, `value`: ActionLogCoordinator) {
                writer.writeBytes(value.unknownFields)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
            }

            override fun decode(reader: ProtoReader): ActionLogCoordinator {
                var enabled: Boolean = false
                // forEachTag returns the bytes of every tag handed to readUnknownField, and these
                // become unknownFields so that re-encoding keeps them.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        1 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionLogCoordinator(
                    enabled = enabled,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown fields and keeps the flag.
            override fun redact(`value`: ActionLogCoordinator): ActionLogCoordinator = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines an immutable proto3 message for a trip CSAT result on Wire's Message type, with a
 * companion ProtoAdapter that sizes, encodes, decodes and redacts it. Fields 1 to 3 are plain
 * scalars left out of the output when they hold their defaults of 0 or an empty string. Fields 4
 * and 5 are nullable and written only when non-null. Tags not known here are kept in unknownFields
 * on decode and written back on encode, so a round trip keeps them.
 */
package fendavio.v1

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
 * Constructor defaults match the proto3 identity values, so a freshly decoded empty payload equals
 * TripCsatResultEvent().
 */
class TripCsatResultEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "CreatedAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val created_at: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "TripID",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val trip_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ItemID",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val item_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ReasonID",
        schemaIndex = 3
    )
    val reason_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ExtraDescription",
        schemaIndex = 4
    )
    val extra_description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TripCsatResultEvent, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Builders are unavailable here and calling this throws, so changed instances must come from
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is carried over by default, so a copy re-encodes any tags this class does not
     * model.
     */
    fun copy(
        created_at: Long = this.created_at,
        trip_id: String = this.trip_id,
        item_id: String = this.item_id,
        reason_id: String? = this.reason_id,
        extra_description: String? = this.extra_description,
        unknownFields: ByteString = this.unknownFields
    ): TripCsatResultEvent = TripCsatResultEvent(created_at, trip_id, item_id, reason_id, extra_description, unknownFields)

    /**
     * unknownFields takes part in equality, so two events with equal known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TripCsatResultEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (created_at != other.created_at) return false
        if (trip_id != other.trip_id) return false
        if (item_id != other.item_id) return false
        if (reason_id != other.reason_id) return false
        if (extra_description != other.extra_description) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
     * that really comes out as 0 is therefore recomputed on every call. Each step multiplies by 37
     * and adds the next field's hash, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + created_at.hashCode()
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + item_id.hashCode()
            result = result * 37 + (reason_id?.hashCode() ?: 0)
            result = result * 37 + (extra_description?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize, and null optional fields are left out of the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "created_at=$created_at"
        result += "trip_id=${sanitize(trip_id)}"
        result += "item_id=${sanitize(item_id)}"
        if (reason_id != null) result += "reason_id=${sanitize(reason_id!!)}"
        if (extra_description != null) result += "extra_description=${sanitize(extra_description!!)}"
        return result.joinToString(prefix = "ZenleRoResultEvent{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is embedded as a field of
         * another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TripCsatResultEvent> = object : ProtoAdapter<TripCsatResultEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            TripCsatResultEvent::class,
            "type.googleapis.com/fendavio.v1.ZenleRoResultEvent",
            Syntax.PROTO_3,
            null,
            "fendavio/v1/events.proto"
        ) {
            // This must give exactly the byte count that encode writes, so its conditions mirror
            // encode's. Example: created_at = 5 costs a 1-byte tag plus a 1-byte varint, and
            // trip_id "ab" costs tag, length and 2 bytes, so together they cost 6 bytes plus any
            // unknown bytes.
            override fun encodedSize(`value`: TripCsatResultEvent): Int {
                var size = value.unknownFields.size
                if (value.created_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.created_at)
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.trip_id)
                if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.reason_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra_description)
                return size
            }

            // Known fields are written in ascending tag order, with the preserved unknown bytes
            // appended last.
            override fun encode(writer: ProtoWriter, `value`: TripCsatResultEvent) {
                if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.created_at)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra_description)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to produce the same byte stream as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TripCsatResultEvent) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra_description)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason_id)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
                if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.created_at)
            }

            // Locals start at the proto3 defaults, so absent tags decode to 0, "" or null. If a
            // tag repeats, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): TripCsatResultEvent {
                var created_at = 0L
                var trip_id = ""
                var item_id = ""
                var reason_id: String? = null
                var extra_description: String? = null
                // forEachTag returns the bytes gathered by readUnknownField for every unmatched
                // tag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> created_at = ProtoAdapter.INT64.decode(reader)
                        2 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        3 -> item_id = ProtoAdapter.STRING.decode(reader)
                        4 -> reason_id = ProtoAdapter.STRING.decode(reader)
                        5 -> extra_description = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TripCsatResultEvent(
                    created_at = created_at,
                    trip_id = trip_id,
                    item_id = item_id,
                    reason_id = reason_id,
                    extra_description = extra_description,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared, and every known field value is kept as it is.
            override fun redact(`value`: TripCsatResultEvent): TripCsatResultEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

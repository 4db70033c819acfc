/*
 * Models a proto3 request that carries an ordered list of instruction entries, each holding two
 * strings, and supplies the Wire ProtoAdapters that size, encode, decode and redact it. The outer
 * adapter hands every list element to InstructionText.ADAPTER through asRepeated, so the nested
 * adapter alone decides each entry's byte layout. Both types keep tags they do not recognise as
 * raw unknownFields bytes, write them back on encode and include them in equals and hashCode.
 * Instances are immutable: changes go through copy, and the builder path only throws.
 */
package fendavio.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GetBatchVoiceInstructionsLinkRequest(
    data_: List<InstructionText> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchVoiceInstructionsLinkRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "fendavio.v1.GetBatchVoiceInstructionsLinkRequest${'$'}InstructionText#ADAPTER",
        label = WireField.Label.REPEATED,
        declaredName = "data",
        schemaIndex = 0,
    )
    /**
     * The list is stored through immutableCopyOf so that later changes to the list that was passed
     * in, such as the decode buffer, cannot alter the message.
     */
    val data_: List<InstructionText> = immutableCopyOf("data_", data_)

    /**
     * Both strings default to "" and are marked OMIT_IDENTITY, so an empty string is never written
     * to the wire. A field that was absent on decode therefore cannot be told apart from an
     * explicit "".
     */
    class InstructionText(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val announcement: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "altAnnouncement",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val alt_announcement: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<InstructionText, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        // This is hidden from Kotlin callers and always throws AssertionError, so any change must
        // go through copy instead.
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Unknown bytes are compared as well as both strings, so two entries with identical text
        // but different unrecognised fields are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is InstructionText) return false
            if (unknownFields != other.unknownFields) return false
            if (announcement != other.announcement) return false
            if (alt_announcement != other.alt_announcement) return false
            return true
        }

        // The result is cached in super.hashCode, and 0 means "not yet computed". A message whose
        // hash really folds to 0 is therefore recomputed on every call. The fold is
        // ((unknownFields*37)+announcement)*37+alt_announcement.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + announcement.hashCode()
                result = result * 37 + alt_announcement.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Both strings are printed through sanitize even when empty, and unknownFields never
        // appears in the output.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """announcement=${sanitize(announcement)}"""
            result += """alt_announcement=${sanitize(alt_announcement)}"""
            return result.joinToString(prefix = "InstructionText{", separator = ", ", postfix =
                    "}")
        }

        fun copy(
            announcement: String = this.announcement,
            alt_announcement: String = this.alt_announcement,
            unknownFields: ByteString = this.unknownFields,
        ): InstructionText = InstructionText(announcement, alt_announcement, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<InstructionText> = object : ProtoAdapter<InstructionText>(
                FieldEncoding.LENGTH_DELIMITED,
                InstructionText::class,
                "type.googleapis.com/fendavio.v1.GetBatchVoiceInstructionsLinkRequest.InstructionText",
                PROTO_3,
                null,
                "fendavio/v1/navigation.proto"
            ) {
                // This must apply the same skip rules as encode, or the reserved length will not
                // match the bytes written. For example, announcement "Turn" costs 1 tag byte, 1
                // length byte and 4 data bytes, for 6 bytes in total.
                override fun encodedSize(value: InstructionText): Int {
                    var size = value.unknownFields.size
                    if (value.announcement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                            value.announcement)
                    if (value.alt_announcement != "") size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(2, value.alt_announcement)
                    return size
                }

                // The forward writer emits tag 1, then tag 2, then the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, value: InstructionText) {
                    if (value.announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.announcement)
                    if (value.alt_announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.alt_announcement)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the steps appear in reverse
                // order to yield the same byte sequence as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: InstructionText) {
                    writer.writeBytes(value.unknownFields)
                    if (value.alt_announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.alt_announcement)
                    if (value.announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.announcement)
                }

                // Decoding starts from the proto3 defaults. If a tag occurs more than once, the
                // last value wins. forEachTag gathers every tag read through readUnknownField into
                // the returned unknownFields.
                override fun decode(reader: ProtoReader): InstructionText {
                    var announcement: String = ""
                    var alt_announcement: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> announcement = ProtoAdapter.STRING.decode(reader)
                            2 -> alt_announcement = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return InstructionText(
                        announcement = announcement,
                        alt_announcement = alt_announcement,
                        unknownFields = unknownFields
                    )
                }

                // No field here is marked redacted, so redaction only discards the unknown bytes
                // and keeps both strings.
                override fun redact(value: InstructionText): InstructionText = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality is checked element by element through InstructionText.equals, so the same
     * entries in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBatchVoiceInstructionsLinkRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        return true
    }

    /**
     * This uses the same 0-means-uncomputed cache as the nested type. The list hash already
     * depends on each entry's own hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + data_.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty list is left out entirely, which gives "GetBatchVoiceInstructionsLinkRequest{}".
     * Otherwise each entry prints through its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (data_.isNotEmpty()) result += """data_=$data_"""
        return result.joinToString(prefix = "GetBatchVoiceInstructionsLinkRequest{", separator =
                ", ", postfix = "}")
    }

    fun copy(
        data_: List<InstructionText> = this.data_,
        unknownFields: ByteString = this.unknownFields,
    ): GetBatchVoiceInstructionsLinkRequest = GetBatchVoiceInstructionsLinkRequest(data_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetBatchVoiceInstructionsLinkRequest> =
                object : ProtoAdapter<GetBatchVoiceInstructionsLinkRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetBatchVoiceInstructionsLinkRequest::class,
            "type.googleapis.com/fendavio.v1.GetBatchVoiceInstructionsLinkRequest",
            PROTO_3,
            null,
            "fendavio/v1/navigation.proto"
        ) {
            // The repeated adapter counts every element as a separate length-delimited record
            // under tag 1, each costing its tag, its length prefix and its encoded body. An empty
            // list adds 0.
            override fun encodedSize(value: GetBatchVoiceInstructionsLinkRequest): Int {
                var size = value.unknownFields.size
                size += InstructionText.ADAPTER.asRepeated().encodedSizeWithTag(1, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetBatchVoiceInstructionsLinkRequest) {
                // Entries are written in list order, one field-1 record each, before the unknown
                // bytes.
                InstructionText.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter,
                    value: GetBatchVoiceInstructionsLinkRequest) {
                // This is the reverse of the forward encode, so that the final bytes come out in
                // the same order.
                writer.writeBytes(value.unknownFields)
                InstructionText.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.data_)
            }

            override fun decode(reader: ProtoReader): GetBatchVoiceInstructionsLinkRequest {
                // This mutable buffer is copied into an immutable list by the constructor.
                val data_ = mutableListOf<InstructionText>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each field-1 record appends one entry, so the wire order is kept and
                        // duplicate entries are retained rather than merged.
                        1 -> data_.add(InstructionText.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetBatchVoiceInstructionsLinkRequest(
                    data_ = data_,
                    unknownFields = unknownFields
                )
            }

            // Every entry is passed through InstructionText.ADAPTER.redact, so unknown bytes are
            // dropped both here and inside each element while all strings remain.
            override fun redact(value: GetBatchVoiceInstructionsLinkRequest):
                    GetBatchVoiceInstructionsLinkRequest = value.copy(
                data_ = value.data_.redactElements(InstructionText.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

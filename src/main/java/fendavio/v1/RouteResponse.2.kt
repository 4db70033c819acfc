package fendavio.v1

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Declares no fields of its own. Everything it carries lives in unknownFields and is passed
 * through untouched.
 */
@StabilityInferred(parameters = 0)
public class RouteResponse (
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Holds only a title. Item and Reason are nested here but are not fields of Csat; unknown tags
   * round-trip as raw bytes.
   */
  @StabilityInferred(parameters = 0)
  public class Csat(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Csat, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build modified instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    public fun copy(
      title: String = this.title,
      unknownFields: ByteString = this.unknownFields,
    ): Csat = Csat(title, unknownFields)

    @StabilityInferred(parameters = 0)
    public class Item(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val id: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val title: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val text: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
      )
      public val icon: String = "",
      reasons: List<Reason> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Item, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 5,
        adapter = "fendavio.v1.RouteResponse${'$'}Csat${'$'}Reason#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
      )
      // Copied into an immutable list, so later changes to the list the caller passed in cannot
      // alter this message or its cached hash.
      public val reasons: List<Reason> = immutableCopyOf("reasons", reasons)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      // Hidden from Kotlin and always throws; build modified instances with copy instead.
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Item) return false
        // Unknown fields take part in equality, so two Items with the same known fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        if (reasons != other.reasons) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in super.hashCode, with 0 meaning "not yet computed". A message whose
        // real hash is 0 is recomputed on every call, which only costs time because all fields are
        // immutable.
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + icon.hashCode()
          result = result * 37 + reasons.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """title=${sanitize(title)}"""
        result += """text=${sanitize(text)}"""
        result += """icon=${sanitize(icon)}"""
        // Reasons are listed only when present; string fields go through sanitize before being
        // printed.
        if (reasons.isNotEmpty()) result += """reasons=$reasons"""
        return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
      }

      public fun copy(
        id: String = this.id,
        title: String = this.title,
        text: String = this.text,
        icon: String = this.icon,
        reasons: List<Reason> = this.reasons,
        unknownFields: ByteString = this.unknownFields,
      ): Item = Item(id, title, text, icon, reasons, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
          FieldEncoding.LENGTH_DELIMITED, 
          Item::class, 
          "type.googleapis.com/fendavio.v1.RouteResponse.Csat.Item", 
          PROTO_3, 
          null, 
          "fendavio/v1/navigation.proto"
        ) {
          override fun encodedSize(`value`: Item): Int {
            var size = value.unknownFields.size
            // An empty string is the proto3 default and is not written at all; decoding an absent
            // field yields "" again, so the round trip is exact. For example, id "ab" costs 4
            // bytes: 1 key byte, 1 length byte, 2 data bytes.
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
            if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
            // An empty list adds nothing. Each Reason is written as its own tag-5 length-delimited
            // record, because message fields are never packed.
            size += Reason.ADAPTER.asRepeated().encodedSizeWithTag(5, value.reasons)
            return size
          }

          // Field order here must stay the mirror image of the ReverseProtoWriter overload below,
          // or the two writers stop producing identical bytes.
          override fun encode(writer: ProtoWriter, `value`: Item) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
            Reason.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.reasons)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end, so fields go in reverse: unknown
          // fields first, then tags 5 down to 1. The finished bytes then match the forward encode
          // exactly: tags 1 to 5, then unknown fields.
          override fun encode(writer: ReverseProtoWriter, `value`: Item) {
            writer.writeBytes(value.unknownFields)
            Reason.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.reasons)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          }

          override fun decode(reader: ProtoReader): Item {
            var id = ""
            var title = ""
            var text = ""
            var icon = ""
            val reasons = mutableListOf<Reason>()
            // forEachTag hands back the raw bytes of every tag not matched below. They are kept in
            // unknownFields and written again on encode, so fields this schema lacks survive a
            // decode/encode round trip.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // For single-valued tags a later occurrence overwrites an earlier one, so the last
                // value on the wire wins.
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> text = ProtoAdapter.STRING.decode(reader)
                4 -> icon = ProtoAdapter.STRING.decode(reader)
                // Each tag-5 record adds one Reason, so repeated occurrences accumulate in wire
                // order instead of replacing each other.
                5 -> reasons.add(Reason.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return Item(
              id = id,
              title = title,
              text = text,
              icon = icon,
              reasons = reasons,
              unknownFields = unknownFields
            )
          }

          // Unknown bytes are dropped because their contents cannot be inspected. Each Reason is
          // passed through its own redact.
          override fun redact(`value`: Item): Item = value.copy(
            reasons = value.reasons.redactElements(Reason.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    @StabilityInferred(parameters = 1)
    public class Reason(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val id: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val text: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "hasExtraDescription",
      )
      public val has_extra_description: Boolean = false,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Reason, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reason) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (has_extra_description != other.has_extra_description) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + has_extra_description.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """text=${sanitize(text)}"""
        result += """has_extra_description=$has_extra_description"""
        return result.joinToString(prefix = "Reason{", separator = ", ", postfix = "}")
      }

      public fun copy(
        id: String = this.id,
        text: String = this.text,
        has_extra_description: Boolean = this.has_extra_description,
        unknownFields: ByteString = this.unknownFields,
      ): Reason = Reason(id, text, has_extra_description, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Reason> = object : ProtoAdapter<Reason>(
          FieldEncoding.LENGTH_DELIMITED, 
          Reason::class, 
          "type.googleapis.com/fendavio.v1.RouteResponse.Csat.Reason", 
          PROTO_3, 
          null, 
          "fendavio/v1/navigation.proto"
        ) {
          override fun encodedSize(`value`: Reason): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
            // false is the proto3 default and is not written. true costs 2 bytes: the key (3 shl 3
            // or 0 = 24) fits one byte and the varint 1 fits one byte.
            if (value.has_extra_description != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                value.has_extra_description)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Reason) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            if (value.has_extra_description != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                value.has_extra_description)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order again: unknown fields first, then tags 3, 2, 1, giving the same bytes as
          // the forward encode.
          override fun encode(writer: ReverseProtoWriter, `value`: Reason) {
            writer.writeBytes(value.unknownFields)
            if (value.has_extra_description != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                value.has_extra_description)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          }

          override fun decode(reader: ProtoReader): Reason {
            var id = ""
            var text = ""
            var has_extra_description = false
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> text = ProtoAdapter.STRING.decode(reader)
                3 -> has_extra_description = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Reason(
              id = id,
              text = text,
              has_extra_description = has_extra_description,
              unknownFields = unknownFields
            )
          }

          // Reason has no repeated or message fields, so clearing unknown fields is the whole
          // redaction.
          override fun redact(`value`: Reason): Reason = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Csat> = object : ProtoAdapter<Csat>(
        FieldEncoding.LENGTH_DELIMITED, 
        Csat::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Csat", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        override fun encodedSize(`value`: Csat): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Csat) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Csat) {
          writer.writeBytes(value.unknownFields)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Any tag other than 1, including Item or Reason data, is kept as unknown bytes, not
        // parsed.
        override fun decode(reader: ProtoReader): Csat {
          var title = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Csat(
            title = title,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Csat): Csat = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteResponse) return false
    // Equality rests entirely on the retained unknown bytes.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are not printed, so every instance prints the same text whatever bytes it
   * holds.
   */
  override fun toString(): String = "RouteResponse{}"

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): RouteResponse = RouteResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RouteResponse> = object : ProtoAdapter<RouteResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteResponse::class, 
      "type.googleapis.com/fendavio.v1.RouteResponse", 
      PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      // The size is just the retained unknown bytes, so a message decoded from zero bytes also
      // encodes to zero bytes.
      override fun encodedSize(`value`: RouteResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RouteResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RouteResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RouteResponse {
        // With no known tags, every field on the wire goes straight into unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RouteResponse(
          unknownFields = unknownFields
        )
      }

      // With no arguments, copy keeps the existing unknownFields.
      override fun redact(`value`: RouteResponse): RouteResponse = value.copy(
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

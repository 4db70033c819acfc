/*
 * Defines a protobuf message that carries an ordered list of VoiceLink entries. Each entry holds
 * two strings and an AnnouncementType enum. Every type has a companion ADAPTER that sizes,
 * encodes, decodes and redacts it with Wire, and the outer adapter hands each list element to
 * VoiceLink.ADAPTER. Bytes for tags the decoder does not recognize are kept in unknownFields,
 * written back after the known fields, and included in equality and hashing. Instances are
 * immutable, so changes go through copy.
 */
package fendavio.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetBatchVoiceInstructionsLinkResponse(
  data_: List<GetBatchVoiceInstructionsLinkResponse.VoiceLink> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchVoiceInstructionsLinkResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "fendavio.v1.GetBatchVoiceInstructionsLinkResponse${'$'}VoiceLink#ADAPTER",
    declaredName = "data",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * equals, hashCode and toString all read this stored list rather than the constructor argument.
   */
  public val data_: List<GetBatchVoiceInstructionsLinkResponse.VoiceLink> =
      immutableCopyOf("data_", data_)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and it is hidden from Kotlin callers, so use copy to derive a changed
   * message.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchVoiceInstructionsLinkResponse) return false
    // Unknown fields take part in equality, so two responses with identical data_ but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet, so a hash
    // that really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as
    // GetBatchVoiceInstructionsLinkResponse{}.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "GetBatchVoiceInstructionsLinkResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    data_: List<GetBatchVoiceInstructionsLinkResponse.VoiceLink> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): GetBatchVoiceInstructionsLinkResponse = GetBatchVoiceInstructionsLinkResponse(data_,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBatchVoiceInstructionsLinkResponse> = object :
        ProtoAdapter<GetBatchVoiceInstructionsLinkResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchVoiceInstructionsLinkResponse::class, 
      "type.googleapis.com/fendavio.v1.GetBatchVoiceInstructionsLinkResponse", 
      PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      override fun encodedSize(`value`: GetBatchVoiceInstructionsLinkResponse): Int {
        var size = value.unknownFields.size
        // Each element is counted as its own tag-1 length-delimited record, so an empty list adds
        // 0 bytes.
        size += VoiceLink.ADAPTER.asRepeated().encodedSizeWithTag(1, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetBatchVoiceInstructionsLinkResponse) {
        VoiceLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so writing unknownFields first places
      // them last, as the forward encoder does.
      override fun encode(writer: ReverseProtoWriter, `value`: GetBatchVoiceInstructionsLinkResponse) {
        writer.writeBytes(value.unknownFields)
        VoiceLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): GetBatchVoiceInstructionsLinkResponse {
        // Every tag-1 record appends one element, so wire order and duplicates are kept as they
        // are.
        val data_ = mutableListOf<GetBatchVoiceInstructionsLinkResponse.VoiceLink>()
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 marks the end of this message's bytes.
          if (tag == -1) break
          when (tag) {
            1 -> data_.add(VoiceLink.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return GetBatchVoiceInstructionsLinkResponse(
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Redaction drops this message's unknown fields and redacts each element with
      // VoiceLink.ADAPTER.
      override fun redact(`value`: GetBatchVoiceInstructionsLinkResponse): GetBatchVoiceInstructionsLinkResponse = value.copy(
        data_ = value.data_.redactElements(VoiceLink.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  public class VoiceLink(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val address: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "addressAnnouncement",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val address_announcement: String = "",
    @field:WireField(
      tag = 3,
      adapter = "fendavio.v1.GetBatchVoiceInstructionsLinkResponse${'$'}AnnouncementType#ADAPTER",
      jsonName = "announcementType",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val announcement_type: AnnouncementType = AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VoiceLink, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VoiceLink) return false
      if (unknownFields != other.unknownFields) return false
      if (address != other.address) return false
      if (address_announcement != other.address_announcement) return false
      return announcement_type == other.announcement_type
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + address.hashCode()
        result = result * 37 + address_announcement.hashCode()
        result = result * 37 + announcement_type.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer message, all three fields are always printed, even when empty or
      // UNSPECIFIED, and the strings pass through sanitize first.
      result += """address=${sanitize(address)}"""
      result += """address_announcement=${sanitize(address_announcement)}"""
      result += """announcement_type=$announcement_type"""
      return result.joinToString(prefix = "VoiceLink{", separator = ", ", postfix = "}")
    }

    public fun copy(
      address: String = this.address,
      address_announcement: String = this.address_announcement,
      announcement_type: AnnouncementType = this.announcement_type,
      unknownFields: ByteString = this.unknownFields,
    ): VoiceLink = VoiceLink(address, address_announcement, announcement_type, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VoiceLink> = object : ProtoAdapter<VoiceLink>(
        FieldEncoding.LENGTH_DELIMITED, 
        VoiceLink::class, 
        "type.googleapis.com/fendavio.v1.GetBatchVoiceInstructionsLinkResponse.VoiceLink", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        override fun encodedSize(`value`: VoiceLink): Int {
          var size = value.unknownFields.size
          // Under proto3 identity omission, empty strings and ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED
          // are not written, so a VoiceLink with all default values and no unknown fields encodes
          // to 0 bytes and decodes back to the same defaults.
          if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.address)
          if (value.address_announcement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.address_announcement)
          if (value.announcement_type != AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED) size +=
              AnnouncementType.ADAPTER.encodedSizeWithTag(3, value.announcement_type)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: VoiceLink) {
          // The conditions here must stay identical to those in encodedSize, or the declared
          // length will not match the bytes written.
          if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
          if (value.address_announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.address_announcement)
          if (value.announcement_type != AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED)
              AnnouncementType.ADAPTER.encodeWithTag(writer, 3, value.announcement_type)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: VoiceLink) {
          writer.writeBytes(value.unknownFields)
          // Fields are written in the order 3, 2, 1 so that the reversed buffer reads 1, 2, 3,
          // matching the forward encoder.
          if (value.announcement_type != AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED)
              AnnouncementType.ADAPTER.encodeWithTag(writer, 3, value.announcement_type)
          if (value.address_announcement != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address_announcement)
          if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
        }

        override fun decode(reader: ProtoReader): VoiceLink {
          // These start at the proto3 defaults, so a field absent from the input keeps its
          // default, and a repeated tag overwrites the earlier value.
          var address: kotlin.String = ""
          var address_announcement: kotlin.String = ""
          var announcement_type: AnnouncementType =
              AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED
          val beginMessage = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> address = ProtoAdapter.STRING.decode(reader)
              2 -> address_announcement = ProtoAdapter.STRING.decode(reader)
              // A number with no constant, such as 7, makes fromValue return null, and the adapter
              // then throws. The number is stored as a varint unknown field, announcement_type
              // keeps its previous value, and re-encoding writes the 7 back out among the unknown
              // fields.
              3 -> try {
                announcement_type = AnnouncementType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unknown enum values are kept as unknown fields
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
          return VoiceLink(
            address = address,
            address_announcement = address_announcement,
            announcement_type = announcement_type,
            unknownFields = unknownFields
          )
        }

        // Redaction here only clears unknown fields, and both address strings are kept unchanged.
        override fun redact(`value`: VoiceLink): VoiceLink = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Declaration order does not follow the wire numbers, because 6 is declared before 4 and 5, so
   * ordinal and value differ for those constants, and only value is used on the wire.
   */
  public enum class AnnouncementType(
    override val `value`: Int,
  ) : WireEnum {
    ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED(0),
    unavailable(1),
    announcement(2),
    altAnnouncement(3),
    ANNOUNCEMENT_TYPE_ENUM_UNAVAILABLE(6),
    ANNOUNCEMENT_TYPE_ENUM_ANNOUNCEMENT(4),
    ANNOUNCEMENT_TYPE_ENUM_ALT_ANNOUNCEMENT(5),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AnnouncementType> = object : EnumAdapter<AnnouncementType>(
        AnnouncementType::class, 
        PROTO_3, 
        ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): AnnouncementType? = AnnouncementType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): AnnouncementType? = when (value) {
        0 -> ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED
        1 -> unavailable
        2 -> announcement
        3 -> altAnnouncement
        6 -> ANNOUNCEMENT_TYPE_ENUM_UNAVAILABLE
        4 -> ANNOUNCEMENT_TYPE_ENUM_ANNOUNCEMENT
        5 -> ANNOUNCEMENT_TYPE_ENUM_ALT_ANNOUNCEMENT
        else -> null
      }
    }
  }
}

/*
 * Represents a protobuf response message with no declared fields, carrying only unknown fields,
 * and supplies the Wire adapter that serializes it. Encoding writes the retained unknown-field
 * bytes unchanged, and decoding gathers every tag into unknown fields. As a result, fields sent
 * under a newer schema survive a decode and encode round trip.
 */
package belrino.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SendFootstepResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendFootstepResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers build instances through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; "
              + "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * With no declared fields, two responses are equal only when their unknown-field bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendFootstepResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SendFootstepResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): SendFootstepResponse =
      SendFootstepResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendFootstepResponse> = object :
        ProtoAdapter<SendFootstepResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendFootstepResponse::class, 
      "type.googleapis.com/belrino.v1.SendFootstepResponse", 
      Syntax.PROTO_3, 
      null, 
      "belrino/v1/footprint.proto"
    ) {
      override fun encodedSize(`value`: SendFootstepResponse): Int {
        // The size is just the unknown-field byte count, so a default instance encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SendFootstepResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SendFootstepResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SendFootstepResponse {
        // Every tag read is kept as an unknown field, so the result holds the whole message body.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return SendFootstepResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields, leaving a message equal to a default instance.
      override fun redact(`value`: SendFootstepResponse): SendFootstepResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

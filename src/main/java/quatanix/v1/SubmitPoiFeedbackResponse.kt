/*
 * An empty proto3 response message that holds only unrecognised field bytes, with a Wire adapter
 * that passes those bytes through unchanged. The decoder sends every tag it reads to
 * readUnknownField, and both encoders write the stored bytes back as they are. Equality, hashing
 * and copy rest on unknownFields alone, and redaction drops them.
 */
package quatanix.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

public class SubmitPoiFeedbackResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitPoiFeedbackResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws, so instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): SubmitPoiFeedbackResponse =
      SubmitPoiFeedbackResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitPoiFeedbackResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash comes from unknownFields only, in line with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * No fields are listed, so the output is always "SubmitPoiFeedbackResponse{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "SubmitPoiFeedbackResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitPoiFeedbackResponse> = object :
        ProtoAdapter<SubmitPoiFeedbackResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitPoiFeedbackResponse::class, 
      "type.googleapis.com/quatanix.v1.SubmitPoiFeedbackResponse", 
      PROTO_3, 
      null, 
      "quatanix/v1/crowdsourcing.proto"
    ) {
      override fun encodedSize(`value`: SubmitPoiFeedbackResponse): Int {
        // With no unknown bytes the size is 0, so the encoded message is empty.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubmitPoiFeedbackResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SubmitPoiFeedbackResponse) {
        // A single chunk is written, so the reverse writer needs no special ordering.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitPoiFeedbackResponse {
        // Each tag read is stored as an unknown field, which lets fields added to the schema later
        // round-trip unchanged.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SubmitPoiFeedbackResponse(
          unknownFields = unknownFields
        )
      }

      // Removing the unknown bytes turns any instance into one equal to a newly built empty
      // response.
      override fun redact(`value`: SubmitPoiFeedbackResponse): SubmitPoiFeedbackResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

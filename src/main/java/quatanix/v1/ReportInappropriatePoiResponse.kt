/*
 * An empty proto3 message that carries only unrecognised field bytes, plus a Wire adapter that
 * reads, writes, sizes and redacts those bytes. The decoder hands every tag it reads to
 * readUnknownField, so fields from a newer schema are kept and written back unchanged. equals,
 * hashCode and copy all depend on unknownFields alone, and redaction clears them.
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

public class ReportInappropriatePoiResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportInappropriatePoiResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws, so Kotlin callers build instances through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): ReportInappropriatePoiResponse =
      ReportInappropriatePoiResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportInappropriatePoiResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is taken only from unknownFields, which matches equals: two instances decoded from
   * empty input are equal and hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * No fields are listed, so the result is always "ReportInappropriatePoiResponse{}", whatever
   * unknown bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ReportInappropriatePoiResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportInappropriatePoiResponse> = object :
        ProtoAdapter<ReportInappropriatePoiResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportInappropriatePoiResponse::class, 
      "type.googleapis.com/quatanix.v1.ReportInappropriatePoiResponse", 
      PROTO_3, 
      null, 
      "quatanix/v1/crowdsourcing.proto"
    ) {
      override fun encodedSize(`value`: ReportInappropriatePoiResponse): Int {
        // The size is just the stored byte count, so an instance with no unknown fields encodes to
        // zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReportInappropriatePoiResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ReportInappropriatePoiResponse) {
        // There is only one chunk to write, so write order does not matter for the reverse writer.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReportInappropriatePoiResponse {
        // Each tag is kept as an unknown field, and their combined bytes become the message's only
        // content.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReportInappropriatePoiResponse(
          unknownFields = unknownFields
        )
      }

      // Removing the unknown bytes leaves an instance equal to a freshly built empty one.
      override fun redact(`value`: ReportInappropriatePoiResponse): ReportInappropriatePoiResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

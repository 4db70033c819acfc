/*
 * Models the trip CSAT submission reply as a Wire message with no declared fields, so its only
 * state is unknownFields. The companion ADAPTER sizes, encodes and decodes just those bytes, which
 * lets any fields a peer sends pass through a decode and re-encode round trip unchanged. equals
 * and hashCode depend on those bytes alone.
 */
package fendavio.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString as h_2

public class SubmitTripCsatResponse(
  unknownFields: h_2 = h_2.EMPTY,
) : Message<SubmitTripCsatResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two responses are equal exactly when their unrecognized bytes match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitTripCsatResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached; it is recomputed from unknownFields on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the output is the prefix immediately followed by "}".
    return result.joinToString(prefix = "SubmitZenleRoResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: h_2 = this.unknownFields): SubmitTripCsatResponse =
      SubmitTripCsatResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitTripCsatResponse> = object :
        ProtoAdapter<SubmitTripCsatResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitTripCsatResponse::class, 
      "type.googleapis.com/fendavio.v1.SubmitZenleRoResponse", 
      Syntax.PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      // A response with no unknown bytes encodes to zero bytes.
      public override fun encodedSize(`value`: SubmitTripCsatResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubmitTripCsatResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SubmitTripCsatResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SubmitTripCsatResponse {
        // Every tag is treated as unknown and kept, so decoding never discards input data.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SubmitTripCsatResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an empty response, because unknownFields is its only content.
      public override fun redact(`value`: SubmitTripCsatResponse): SubmitTripCsatResponse =
          value.copy(
        unknownFields = h_2.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

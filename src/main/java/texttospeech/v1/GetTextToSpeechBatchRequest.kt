/*
 * Wraps a batch of text-to-speech requests in a proto3 message with one repeated field, tag 1, of
 * GetTextToSpeechRequest, and turns it into and out of protobuf bytes. The companion ADAPTER
 * handles sizing, both encode directions, decoding and redaction, and sends each list element
 * through GetTextToSpeechRequest.ADAPTER. Tags other than 1 survive a round trip as raw
 * unknownFields bytes, which are written after the requests. The message is immutable, and copy
 * gives a variant with some fields replaced.
 */
package texttospeech.v1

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
import okio.ByteString

class GetTextToSpeechBatchRequest(requests: List<GetTextToSpeechRequest> = emptyList(), unknownFields: ByteString = ByteString.EMPTY) : Message<GetTextToSpeechBatchRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The requests are written one tag-1 record each, in list order, and decoding rebuilds the list
   * in the order the records arrive.
   */
  @field:WireField(tag = 1, adapter = "texttospeech.v1.GetTextToSpeechRequest#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  public val requests: List<GetTextToSpeechRequest> = immutableCopyOf<GetTextToSpeechRequest>("requests", requests)
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws an AssertionError, because this type has no builder.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }
  public fun copy(requests: List<GetTextToSpeechRequest> = this.requests, unknownFields: ByteString = this.unknownFields): GetTextToSpeechBatchRequest = GetTextToSpeechBatchRequest(requests, unknownFields)
  /**
   * Equality needs matching unknownFields and an equal requests list, element by element and in
   * the same order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTextToSpeechBatchRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (requests != other.requests) return false
    return true
  }
  public override fun hashCode(): Int {
    // The cached value 0 means not yet computed, so a message whose hash is really 0 recomputes it
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requests.hashCode()
      super.hashCode = result
    }
    return result
  }
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Requests are listed only when the list is not empty, so an empty batch prints as
    // GetTextToSpeechBatchRequest{}.
    if (requests.isNotEmpty()) result += """requests=$requests"""
    return result.joinToString(prefix = "GetTextToSpeechBatchRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTextToSpeechBatchRequest> = object : ProtoAdapter<GetTextToSpeechBatchRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTextToSpeechBatchRequest::class, 
      "type.googleapis.com/texttospeech.v1.GetTextToSpeechBatchRequest", 
      PROTO_3, 
      null, 
      "texttospeech/v1/tts.proto"
    ) {
      public override fun encodedSize(`value`: GetTextToSpeechBatchRequest): Int {
        var size = value.unknownFields.size
        // An empty list adds 0 bytes, so an empty message with no unknown fields has size 0.
        size += GetTextToSpeechRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requests)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetTextToSpeechBatchRequest) {
        GetTextToSpeechRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.requests)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetTextToSpeechBatchRequest) {
        // The reverse writer prepends, so unknownFields come first here to end up after the
        // requests in the finished bytes.
        writer.writeBytes(value.unknownFields)
        GetTextToSpeechRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.requests)
      }

      public override fun decode(reader: ProtoReader): GetTextToSpeechBatchRequest {
        val requests = mutableListOf<GetTextToSpeechRequest>()
        // Each tag-1 record adds one request, so a batch split across many records is merged in
        // order, and other tags are saved as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> requests.add(GetTextToSpeechRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTextToSpeechBatchRequest(requests, unknownFields)
      }

      // Each request is redacted by its own adapter, and unknown bytes are replaced with an empty
      // ByteString.
      public override fun redact(`value`: GetTextToSpeechBatchRequest): GetTextToSpeechBatchRequest = value.copy(requests = value.requests.redactElements(GetTextToSpeechRequest.ADAPTER),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

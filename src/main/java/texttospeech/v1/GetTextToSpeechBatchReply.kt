/*
 * Holds a batch of text-to-speech replies as a proto3 message whose only field, tag 1, is a
 * repeated GetTextToSpeechReply, and turns it into and out of protobuf bytes. The companion
 * ADAPTER sizes, encodes, decodes and redacts the message, and hands each element to
 * GetTextToSpeechReply.ADAPTER. Fields the decoder doesn't know are kept as raw bytes in
 * unknownFields and written back after field 1, so decoding and then encoding keeps them.
 * Instances are immutable, and copy builds a changed one.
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

class GetTextToSpeechBatchReply(replies: List<GetTextToSpeechReply> = emptyList(), unknownFields: ByteString = ByteString.EMPTY) : Message<GetTextToSpeechBatchReply, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each element is its own tag-1 record on the wire, in list order, and decoding appends the
   * elements in the order they are read.
   */
  @field:WireField(tag = 1, adapter = "texttospeech.v1.GetTextToSpeechReply#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  public val replies: List<GetTextToSpeechReply> = immutableCopyOf<GetTextToSpeechReply>("replies", replies)
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers build instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }
  public fun copy(replies: List<GetTextToSpeechReply> = this.replies, unknownFields: ByteString = this.unknownFields): GetTextToSpeechBatchReply = GetTextToSpeechBatchReply(replies, unknownFields)
  /**
   * Two messages with the same replies but different unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTextToSpeechBatchReply) return false
    if (unknownFields != other.unknownFields) return false
    if (replies != other.replies) return false
    return true
  }
  public override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed, so a hash that works out to
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + replies.hashCode()
      super.hashCode = result
    }
    return result
  }
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (replies.isNotEmpty()) result += """replies=$replies"""
    return result.joinToString(prefix = "GetTextToSpeechBatchReply{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTextToSpeechBatchReply> = object : ProtoAdapter<GetTextToSpeechBatchReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTextToSpeechBatchReply::class, 
      "type.googleapis.com/texttospeech.v1.GetTextToSpeechBatchReply", 
      PROTO_3, 
      null, 
      "texttospeech/v1/tts.proto"
    ) {
      public override fun encodedSize(`value`: GetTextToSpeechBatchReply): Int {
        var size = value.unknownFields.size
        // Example: a reply that encodes to 4 bytes costs 1 tag byte, 1 length byte and those 4
        // bytes, 6 in all, on top of the unknown bytes.
        size += GetTextToSpeechReply.ADAPTER.asRepeated().encodedSizeWithTag(1, value.replies)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetTextToSpeechBatchReply) {
        GetTextToSpeechReply.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.replies)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetTextToSpeechBatchReply) {
        // ReverseProtoWriter fills its output from the back, so writing unknownFields first puts
        // them after field 1, as the forward encode does.
        writer.writeBytes(value.unknownFields)
        GetTextToSpeechReply.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.replies)
      }

      public override fun decode(reader: ProtoReader): GetTextToSpeechBatchReply {
        val replies = mutableListOf<GetTextToSpeechReply>()
        // forEachTag reads until the message ends and returns the bytes of each field sent to
        // readUnknownField, so empty input gives an empty list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> replies.add(GetTextToSpeechReply.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTextToSpeechBatchReply(replies, unknownFields)
      }

      // Each reply goes through its own adapter's redact, and all unknown bytes are dropped.
      public override fun redact(`value`: GetTextToSpeechBatchReply): GetTextToSpeechBatchReply = value.copy(replies = value.replies.redactElements(GetTextToSpeechReply.ADAPTER), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

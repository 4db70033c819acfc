/*
 * Holds one text-to-speech reply, made of three proto3 string fields (req_id as tag 1, tid as tag
 * 2, url as tag 3), and turns it into and out of protobuf bytes. A string equal to "" is the
 * default: the ADAPTER leaves it out of both the size and the encoded bytes, and decoding fills it
 * back in for any field that is absent. The batch reply message hands each of its elements to this
 * ADAPTER. Unrecognised tags are kept in unknownFields and written after the three strings.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * req_id is declared in the constructor with the JSON name reqId, while tid and url keep their own
 * names.
 */
class GetTextToSpeechReply(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "reqId", schemaIndex = 0)
  public val req_id: String = "", 
  tid: String = "", 
  url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTextToSpeechReply, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val tid: String = tid

  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  public val url: String = url

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Any argument that is left out keeps its current value, so copy(url = "x") changes only url.
   */
  public fun copy(
    req_id: String = this.req_id,
    tid: String = this.tid,
    url: String = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): GetTextToSpeechReply = GetTextToSpeechReply(req_id, tid, url, unknownFields)

  /**
   * All three strings and unknownFields must match, and the unknown bytes are compared first.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTextToSpeechReply) return false
    if (unknownFields != other.unknownFields) return false
    if (req_id != other.req_id) return false
    if (tid != other.tid) return false
    if (url != other.url) return false
    return true
  }

  /**
   * The hash mixes unknownFields, req_id, tid and url in that order, multiplying by 37 at each
   * step, and caches the result in super.hashCode, where 0 means not computed yet.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + req_id.hashCode()
      result = result * 37 + tid.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All three fields are printed even when empty, each passed through sanitize before it is
    // added.
    result += """req_id=${sanitize(req_id)}"""
    result += """tid=${sanitize(tid)}"""
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "GetTextToSpeechReply{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTextToSpeechReply> = object :
        ProtoAdapter<GetTextToSpeechReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTextToSpeechReply::class, 
      "type.googleapis.com/texttospeech.v1.GetTextToSpeechReply", 
      PROTO_3, 
      null, 
      "texttospeech/v1/tts.proto"
    ) {
      public override fun encodedSize(`value`: GetTextToSpeechReply): Int {
        var size = value.unknownFields.size
        // Example: req_id "ab" with tid and url empty gives 1 tag byte, 1 length byte and 2 data
        // bytes, 4 in all.
        if (value.req_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.req_id)
        if (value.tid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tid)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetTextToSpeechReply) {
        if (value.req_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.req_id)
        if (value.tid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetTextToSpeechReply) {
        writer.writeBytes(value.unknownFields)
        // Fields go in reverse tag order because the writer fills from the back, so the final
        // bytes read req_id, tid, url and then the unknown bytes.
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.tid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
        if (value.req_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.req_id)
      }

      public override fun decode(reader: ProtoReader): GetTextToSpeechReply {
        var req_id: String = ""
        var tid: String = ""
        var url: String = ""
        // If a tag repeats, the later value overwrites the earlier one, and a missing tag leaves
        // its field as "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> req_id = ProtoAdapter.STRING.decode(reader)
            2 -> tid = ProtoAdapter.STRING.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTextToSpeechReply(
          req_id = req_id,
          tid = tid,
          url = url,
          unknownFields = unknownFields
        )
      }

      // No string field is changed here, so req_id, tid and url stay as they are and only the
      // unknown bytes are cleared.
      public override fun redact(`value`: GetTextToSpeechReply): GetTextToSpeechReply =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

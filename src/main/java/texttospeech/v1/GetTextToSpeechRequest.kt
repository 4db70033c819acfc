/*
 * Holds one proto3 text-to-speech request with five scalar fields and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding skips any field that holds its default
 * ("" or false), so a default value and an absent field decode to the same result. Fields with
 * unrecognized tags are kept as raw bytes in unknownFields. Those bytes are written back after the
 * known fields and count in equality and hashing; redact drops only those bytes.
 */
package texttospeech.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message; each WireField annotation binds a property to its tag and adapter, and
 * OMIT_IDENTITY means a property equal to its default is left out of the encoded bytes.
 */
class GetTextToSpeechRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reqId",
    schemaIndex = 0,
  )
  @kotlin.jvm.JvmField
  public val req_id: kotlin.String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @kotlin.jvm.JvmField
  public val text: kotlin.String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @kotlin.jvm.JvmField
  public val tid: kotlin.String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "useCdn",
    schemaIndex = 3,
  )
  @kotlin.jvm.JvmField
  public val use_cdn: kotlin.Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expirationPolicy",
    schemaIndex = 4,
  )
  @kotlin.jvm.JvmField
  public val expiration_policy: kotlin.String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTextToSpeechRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who use copy instead; a Java caller that reaches newBuilder gets
   * an AssertionError rather than a builder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when unknownFields and all five fields match, so a decoded message
   * carrying extra unknown tags differs from one built with the same known values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTextToSpeechRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (req_id != other.req_id) return false
    if (text != other.text) return false
    if (tid != other.tid) return false
    if (use_cdn != other.use_cdn) return false
    if (expiration_policy != other.expiration_policy) return false
    return true
  }

  /**
   * The hash is cached in the inherited super.hashCode, with 0 meaning not yet computed, so a
   * message whose hash is really 0 is recomputed on every call; the value folds unknownFields and
   * then each field in declaration order with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + req_id.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + tid.hashCode()
      result = result * 37 + use_cdn.hashCode()
      result = result * 37 + expiration_policy.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields go through sanitize, use_cdn is printed as is, and unknownFields are left out of
   * the text.
   */
  override fun toString(): kotlin.String {
    val result = mutableListOf<kotlin.String>()
    result += """req_id=${sanitize(req_id)}"""
    result += """text=${sanitize(text)}"""
    result += """tid=${sanitize(tid)}"""
    result += """use_cdn=$use_cdn"""
    result += """expiration_policy=${sanitize(expiration_policy)}"""
    return result.joinToString(prefix = "GetTextToSpeechRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument not given keeps this instance's value, including unknownFields, so copy(text =
   * "x") carries over the unknown bytes.
   */
  public fun copy(
    req_id: kotlin.String = this.req_id,
    text: kotlin.String = this.text,
    tid: kotlin.String = this.tid,
    use_cdn: kotlin.Boolean = this.use_cdn,
    expiration_policy: kotlin.String = this.expiration_policy,
    unknownFields: ByteString = this.unknownFields,
  ): GetTextToSpeechRequest = GetTextToSpeechRequest(req_id, text, tid, use_cdn, expiration_policy,
      unknownFields)

  public companion object {
    @kotlin.jvm.JvmField
    public val ADAPTER: ProtoAdapter<GetTextToSpeechRequest> = object :
        ProtoAdapter<GetTextToSpeechRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTextToSpeechRequest::class, 
      "type.googleapis.com/texttospeech.v1.GetTextToSpeechRequest", 
      Syntax.PROTO_3, 
      null, 
      "texttospeech/v1/tts.proto"
    ) {
      // Each size term uses the same skip condition as encode so the two agree on the byte count;
      // for example, req_id "ab" alone adds a one-byte key, a one-byte length and two data bytes,
      // giving 4.
      override fun encodedSize(value: GetTextToSpeechRequest): kotlin.Int {
        var size = value.unknownFields.size
        if (value.req_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.req_id)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        if (value.tid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tid)
        if (value.use_cdn != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.use_cdn)
        if (value.expiration_policy != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.expiration_policy)
        return size
      }

      // Writes the known fields in ascending tag order and appends unknownFields last.
      override fun encode(writer: ProtoWriter, value: GetTextToSpeechRequest) {
        if (value.req_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.req_id)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.tid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tid)
        if (value.use_cdn != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.use_cdn)
        if (value.expiration_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.expiration_policy)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from back to front, so these steps run in exact
      // reverse order, unknownFields first and tag 1 last, to produce the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetTextToSpeechRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.expiration_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.expiration_policy)
        if (value.use_cdn != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.use_cdn)
        if (value.tid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tid)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.req_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.req_id)
      }

      // Locals start at the proto3 defaults, so a tag missing from the input leaves its default.
      // If a tag appears twice, the later assignment overwrites the earlier one. forEachTag
      // returns the bytes gathered by readUnknownField for every tag not listed.
      override fun decode(reader: ProtoReader): GetTextToSpeechRequest {
        var req_id: kotlin.String = ""
        var text: kotlin.String = ""
        var tid: kotlin.String = ""
        var use_cdn: kotlin.Boolean = false
        var expiration_policy: kotlin.String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> req_id = ProtoAdapter.STRING.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            3 -> tid = ProtoAdapter.STRING.decode(reader)
            4 -> use_cdn = ProtoAdapter.BOOL.decode(reader)
            5 -> expiration_policy = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTextToSpeechRequest(
          req_id = req_id,
          text = text,
          tid = tid,
          use_cdn = use_cdn,
          expiration_policy = expiration_policy,
          unknownFields = unknownFields
        )
      }

      // All five fields are kept unchanged; only the unknown-field bytes are cleared.
      override fun redact(value: GetTextToSpeechRequest): GetTextToSpeechRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * A proto3 request that names a POI uid, a question uid and a like or dislike reaction, with a
 * Wire adapter for sizing, encoding, decoding and redacting it. A field holding its default, an
 * empty string or UNSPECIFIED, is left out on encode and comes back through decode's defaults, so
 * a default value and a missing one cannot be told apart. Both encoders produce the same byte
 * order, tags 1, 2, 3 and then the unknown bytes. A reaction number the enum does not know is
 * stored as an unknown field instead of failing the decode. The hash is computed once and cached
 * in the base class.
 */
package quatanix.v1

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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each field is marked OMIT_IDENTITY, so its default value is never written to the wire.
 */
public class SubmitPoiFeedbackRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "poiUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val poi_uid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "questionUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val question_uid: String = "",
  @field:WireField(
    tag = 3,
    adapter =
        "quatanix.v1.SubmitPoiFeedbackRequest${'$'}PoiFeedbackReaction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val reaction: PoiFeedbackReaction =
      PoiFeedbackReaction.POI_FEEDBACK_REACTION_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitPoiFeedbackRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    poi_uid: String = this.poi_uid,
    question_uid: String = this.question_uid,
    reaction: PoiFeedbackReaction = this.reaction,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitPoiFeedbackRequest = SubmitPoiFeedbackRequest(poi_uid, question_uid, reaction,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitPoiFeedbackRequest) return false
    // unknownFields take part in equality, so two requests with the same three fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (poi_uid != other.poi_uid) return false
    if (question_uid != other.question_uid) return false
    if (reaction != other.reaction) return false
    return true
  }

  override fun hashCode(): Int {
    // A value of 0 means the hash is not cached yet. If the computed hash is itself 0, it is
    // simply recomputed on every call, and the result stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37 on top of the unknownFields hash, so the
      // order of fields changes the result.
      result = result * 37 + poi_uid.hashCode()
      result = result * 37 + question_uid.hashCode()
      result = result * 37 + reaction.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """poi_uid=${sanitize(poi_uid)}"""
    result += """question_uid=${sanitize(question_uid)}"""
    // All three fields are always printed, even at their defaults, unlike encoding, which leaves
    // defaults out.
    result += """reaction=$reaction"""
    return result.joinToString(prefix = "SubmitPoiFeedbackRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each constant's value is its protobuf number, and 0 (UNSPECIFIED) is the proto3 default.
   */
  public enum class PoiFeedbackReaction(
    override val `value`: Int,
  ) : WireEnum {
    POI_FEEDBACK_REACTION_UNSPECIFIED(0),
    POI_FEEDBACK_REACTION_LIKE(1),
    POI_FEEDBACK_REACTION_DISLIKE(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PoiFeedbackReaction> = object : EnumAdapter<PoiFeedbackReaction>(
        PoiFeedbackReaction::class, PROTO_3, POI_FEEDBACK_REACTION_UNSPECIFIED) {
        override fun fromValue(`value`: Int) = PoiFeedbackReaction.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): PoiFeedbackReaction? = when (value) {
        0 -> POI_FEEDBACK_REACTION_UNSPECIFIED
        1 -> POI_FEEDBACK_REACTION_LIKE
        2 -> POI_FEEDBACK_REACTION_DISLIKE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitPoiFeedbackRequest> = object :
        ProtoAdapter<SubmitPoiFeedbackRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitPoiFeedbackRequest::class, 
      "type.googleapis.com/quatanix.v1.SubmitPoiFeedbackRequest", 
      PROTO_3, 
      null, 
      "quatanix/v1/crowdsourcing.proto"
    ) {
      override fun encodedSize(`value`: SubmitPoiFeedbackRequest): Int {
        var size = value.unknownFields.size
        // Worked example: poi_uid "ab", the other fields at their defaults and no unknown bytes.
        // That costs a 1-byte key, a 1-byte length and 2 data bytes, so the size is 4.
        if (value.poi_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.poi_uid)
        if (value.question_uid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.question_uid)
        if (value.reaction != PoiFeedbackReaction.POI_FEEDBACK_REACTION_UNSPECIFIED) size +=
            PoiFeedbackReaction.ADAPTER.encodedSizeWithTag(3, value.reaction)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubmitPoiFeedbackRequest) {
        if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
        if (value.question_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.question_uid)
        if (value.reaction != PoiFeedbackReaction.POI_FEEDBACK_REACTION_UNSPECIFIED)
            PoiFeedbackReaction.ADAPTER.encodeWithTag(writer, 3, value.reaction)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SubmitPoiFeedbackRequest) {
        // The reverse writer prepends as it goes, so writing the unknown bytes first and then tags
        // 3, 2, 1 leaves the buffer ordered 1, 2, 3 and then the unknown bytes, the same as the
        // forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.reaction != PoiFeedbackReaction.POI_FEEDBACK_REACTION_UNSPECIFIED)
            PoiFeedbackReaction.ADAPTER.encodeWithTag(writer, 3, value.reaction)
        if (value.question_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.question_uid)
        if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
      }

      override fun decode(reader: ProtoReader): SubmitPoiFeedbackRequest {
        // Starting from the defaults means any tag missing from the input decodes as its default.
        var poi_uid: String = ""
        var question_uid: String = ""
        var reaction: PoiFeedbackReaction = PoiFeedbackReaction.POI_FEEDBACK_REACTION_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each assignment overwrites the last, so the final
            // occurrence wins.
            1 -> poi_uid = ProtoAdapter.STRING.decode(reader)
            2 -> question_uid = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              reaction = PoiFeedbackReaction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised reaction number, such as 7, is kept as a varint unknown field
              // under tag 3 so it survives re-encoding. reaction keeps whatever value it had
              // before.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitPoiFeedbackRequest(
          poi_uid = poi_uid,
          question_uid = question_uid,
          reaction = reaction,
          unknownFields = unknownFields
        )
      }

      // The three declared fields are kept and only the unknown bytes are dropped, since none of
      // the fields is marked for redaction.
      override fun redact(`value`: SubmitPoiFeedbackRequest): SubmitPoiFeedbackRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

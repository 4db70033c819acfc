/*
 * Defines an immutable proto3 message with two string fields, question_uid (tag 1) and prompt (tag
 * 2), and keeps any unrecognised bytes as unknownFields. The companion ADAPTER does all the wire
 * work. Its encodedSize, both encode variants and decode agree that an empty string is never
 * written, so a field left at its default costs no bytes. Equality, hashing and copy all include
 * unknownFields, so two messages with the same strings but different unknown bytes are unequal.
 * Builders are not supported, and copy is the way to derive a changed message.
 */
package lanbevik.v1

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

@StabilityInferred(parameters = 1)
public class PoiFeedbackQuestion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "questionUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val question_uid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val prompt: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PoiFeedbackQuestion, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so any builder-style call fails at run time
   * instead of returning a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PoiFeedbackQuestion) return false
    if (unknownFields != other.unknownFields) return false
    if (question_uid != other.question_uid) return false
    if (prompt != other.prompt) return false
    return true
  }

  /**
   * The cached hashCode field reads 0 until the first computation. A result that happens to be 0
   * is recomputed on every call, which stays correct because the fields never change.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Mixes each field in with multiplier 37. For example, an unknownFields hash of 0, a
      // question_uid hash of 5 and a prompt hash of 2 give (0*37+5)*37+2 = 187.
      result = result * 37 + question_uid.hashCode()
      result = result * 37 + prompt.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """question_uid=${sanitize(question_uid)}"""
    result += """prompt=${sanitize(prompt)}"""
    return result.joinToString(prefix = "PoiFeedbackQuestion{", separator = ", ", postfix = "}")
  }

  public fun copy(
    question_uid: String = this.question_uid,
    prompt: String = this.prompt,
    unknownFields: ByteString = this.unknownFields,
  ): PoiFeedbackQuestion = PoiFeedbackQuestion(question_uid, prompt, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PoiFeedbackQuestion> = object :
        ProtoAdapter<PoiFeedbackQuestion>(
      FieldEncoding.LENGTH_DELIMITED, 
      PoiFeedbackQuestion::class, 
      "type.googleapis.com/lanbevik.v1.PoiFeedbackQuestion", 
      Syntax.PROTO_3, 
      null, 
      "lanbevik/v1/places.proto"
    ) {
      override fun encodedSize(`value`: PoiFeedbackQuestion): Int {
        var size = value.unknownFields.size
        if (value.question_uid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.question_uid)
        if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.prompt)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PoiFeedbackQuestion) {
        if (value.question_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.question_uid)
        if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknown fields first, then tag
      // 2, then tag 1 therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PoiFeedbackQuestion) {
        writer.writeBytes(value.unknownFields)
        if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt)
        if (value.question_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.question_uid)
      }

      override fun decode(reader: ProtoReader): PoiFeedbackQuestion {
        var question_uid: String = ""
        var prompt: String = ""
        // Fields absent from the input stay empty strings, and a repeated tag overwrites the
        // earlier value. Unrecognised tags are collected and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> question_uid = ProtoAdapter.STRING.decode(reader)
            2 -> prompt = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PoiFeedbackQuestion(
          question_uid = question_uid,
          prompt = prompt,
          unknownFields = unknownFields
        )
      }

      // Neither string is treated as sensitive, so redaction only drops unknownFields.
      override fun redact(`value`: PoiFeedbackQuestion): PoiFeedbackQuestion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a proto3 request with no declared fields. Its only content is the unknown fields kept
 * from decoding. The companion ADAPTER sizes, writes and reads just those bytes, and equality,
 * hash and copy also depend on them alone.
 */
package wellerio.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetConfigRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConfigRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a ${"javaInterop"} build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConfigRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, so unknownFields is rehashed on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are not shown, so two unequal requests print the same text.
   */
  public override fun toString(): String = "GetConfigRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetConfigRequest =
      GetConfigRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConfigRequest> = object :
        ProtoAdapter<GetConfigRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConfigRequest::class, 
      "type.googleapis.com/wellerio.v1.GetConfigRequest", 
      Syntax.PROTO_3, 
      null, 
      "wellerio/v1/action_logger.proto"
    ) {
      public override fun encodedSize(`value`: GetConfigRequest): Int {
        var size = value.unknownFields.size
        // The size equals the unknown byte count, so a request decoded from empty input encodes to
        // 0 bytes.
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetConfigRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetConfigRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetConfigRequest {
        // Every tag is treated as unknown and its bytes are kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetConfigRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction clears all content, which leaves a request equal to GetConfigRequest().
      public override fun redact(`value`: GetConfigRequest): GetConfigRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

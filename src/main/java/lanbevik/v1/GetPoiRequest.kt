/*
 * Models an immutable proto3 message with a single string field, plus the Wire ProtoAdapter that
 * sizes, writes, reads and redacts it. The empty default is never put on the wire, so encodedSize
 * and both encode paths test for it the same way, and decode starts from that default so an absent
 * field reads back as empty. Unrecognised tags are kept in unknownFields and take part in
 * equality, hashing and re-encoding.
 */
package lanbevik.v1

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

class GetPoiRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "poiUid",
    schemaIndex = 0,
  )
  val poi_uid: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPoiRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPoiRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (poi_uid != other.poi_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base Message's hashCode field, with 0 meaning not yet computed;
    // it combines the unknown-field hash and poi_uid as unknownFields.hashCode() * 37 +
    // poi_uid.hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + poi_uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """poi_uid=${sanitize(poi_uid)}"""
    return result.joinToString(prefix = "GetPoiRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    poi_uid: String = this.poi_uid,
    unknownFields: ByteString = this.unknownFields,
  ): GetPoiRequest = GetPoiRequest(poi_uid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetPoiRequest> = object : ProtoAdapter<GetPoiRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPoiRequest::class, 
      "type.googleapis.com/lanbevik.v1.GetPoiRequest", 
      Syntax.PROTO_3, 
      null, 
      "lanbevik/v1/places.proto"
    ) {
      override fun encodedSize(`value`: GetPoiRequest): Int {
        var size = value.unknownFields.size
        // Example: poi_uid "abc" costs 5 bytes, one key byte for field 1 as length-delimited, one
        // length byte and three UTF-8 bytes, plus whatever unknown fields add.
        if (value.poi_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.poi_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetPoiRequest) {
        if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first because the reverse writer builds output back to front,
      // leaving them after field 1 as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetPoiRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poi_uid)
      }

      override fun decode(reader: ProtoReader): GetPoiRequest {
        var poi_uid: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the variable, so the last string read wins.
            1 -> poi_uid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPoiRequest(
          poi_uid = poi_uid,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknown fields; poi_uid is copied through unchanged.
      override fun redact(`value`: GetPoiRequest): GetPoiRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

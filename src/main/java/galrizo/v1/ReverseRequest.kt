/*
 * Models a proto3 request holding an optional Location plus user_id and caller_name strings. It
 * also supplies value equality, a cached hash and a ProtoAdapter that converts it to and from wire
 * bytes. Decoding reads tags into local defaults and then builds one immutable instance. Both
 * encoders skip null and empty fields, and carry any unrecognised tags through as raw bytes.
 * Redaction clears those unknown bytes and redacts the nested Location.
 */
package galrizo.v1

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
 * Wire tags are 1, 9 and 10, not consecutive. The OMIT_IDENTITY label matches the encoders, which
 * leave out a null location or an empty string, so such fields take no bytes on the wire.
 */
public class ReverseRequest(
  @field:WireField(
    tag = 1,
    adapter = "galrizo.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val location: Location? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "callerName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val caller_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReverseRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Keeps unknownFields by default, so a copied request still re-encodes any unrecognised tags
   * that the original carried.
   */
  public fun copy(
    location: Location? = this.location,
    user_id: String = this.user_id,
    caller_name: String = this.caller_name,
    unknownFields: ByteString = this.unknownFields,
  ): ReverseRequest = ReverseRequest(location, user_id, caller_name, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReverseRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (location != other.location) return false
    if (user_id != other.user_id) return false
    if (caller_name != other.caller_name) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means the hash has not been computed yet. If the computed hash is itself 0, it is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + user_id.hashCode()
      result = result * 37 + caller_name.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only location is dropped when unset; the two strings are always listed, even when empty.
    if (location != null) result += """location=$location"""
    result += """user_id=${sanitize(user_id)}"""
    result += """caller_name=${sanitize(caller_name)}"""
    return result.joinToString(prefix = "ReverseRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Every call throws, so new values are built with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReverseRequest> = object :
        ProtoAdapter<ReverseRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReverseRequest::class, 
      "type.googleapis.com/galrizo.v1.ReverseRequest", 
      PROTO_3, 
      null, 
      "galrizo/v1/reverse_geocoding.proto"
    ) {
      // Must use the same skip conditions as encode. For example, with only user_id "ab" set, the
      // size is 1 tag byte + 1 length byte + 2 data bytes = 4.
      public override fun encodedSize(`value`: ReverseRequest): Int {
        var size = value.unknownFields.size
        if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.location)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.user_id)
        if (value.caller_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.caller_name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReverseRequest): Unit {
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.user_id)
        if (value.caller_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.caller_name)
        // Unknown fields are written after the known ones, in the byte order in which they were
        // read.
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end. Writing unknown fields first and tag 1
      // last gives the same byte layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReverseRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.caller_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.caller_name)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.user_id)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
      }

      public override fun decode(reader: ProtoReader): ReverseRequest {
        var location: Location? = null
        var user_id: String = ""
        var caller_name: String = ""
        // forEachTag returns the bytes that readUnknownField collected for unhandled tags. If a
        // tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> location = Location.ADAPTER.decode(reader)
            9 -> user_id = ProtoAdapter.STRING.decode(reader)
            10 -> caller_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReverseRequest(
          location = location,
          user_id = user_id,
          caller_name = caller_name,
          unknownFields = unknownFields
        )
      }

      // The strings are kept as they are. Only a present location goes through its own redact, and
      // unknown bytes are dropped, so they cannot carry data onward.
      public override fun redact(`value`: ReverseRequest): ReverseRequest = value.copy(
        location = value.location?.let(Location.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a trip CSAT submission request as an immutable Wire message with two required-style string
 * identifiers, two optional strings and any unrecognized protobuf bytes. The companion ADAPTER
 * turns instances into protobuf bytes and back: encodedSize predicts the byte count, either encode
 * writes the fields, and decode rebuilds an instance from a ProtoReader. Empty trip_id or item_id
 * and null optional fields are never written, so a decoded message gets "" or null back for them.
 * Unrecognized tags survive a decode and re-encode round trip through unknownFields, and equals
 * and hashCode take them into account.
 */
package fendavio.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString as h_2

/**
 * Request to submit trip CSAT.
 *
 * @param trip_id Trip identifier
 * @param item_id CSAT item identifier
 * @param reason_id Optional selected reason identifier
 * @param extra_description Optional extra description
 */
public class SubmitTripCsatRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tripId",
    schemaIndex = 0,
  )
  public val trip_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 1,
  )
  public val item_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "reasonId",
    schemaIndex = 2,
  )
  public val reason_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "extraDescription",
    schemaIndex = 3,
  )
  public val extra_description: String? = null,
  unknownFields: h_2 = h_2.EMPTY,
) : Message<SubmitTripCsatRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so build changed instances
   * with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two requests with identical four fields but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitTripCsatRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (item_id != other.item_id) return false
    if (reason_id != other.reason_id) return false
    if (extra_description != other.extra_description) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash happens to be 0 is rehashed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + item_id.hashCode()
      // A null optional field adds 0, so null and absent give the same hash.
      result = result * 37 + (this.reason_id?.hashCode() ?: 0)
      result = result * 37 + (this.extra_description?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // trip_id and item_id are always listed, even when empty, and sanitize escapes their text.
    result += """trip_id=${sanitize(trip_id)}"""
    result += """item_id=${sanitize(item_id)}"""
    // Optional fields appear only when non-null.
    if (this.reason_id != null) result += """reason_id=${sanitize(this.reason_id)}"""
    if (this.extra_description != null) result += """extra_description=${sanitize(this.extra_description)}"""
    return result.joinToString(prefix = "SubmitZenleRoRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only the fields they change, and
   * unknownFields carries over unless replaced.
   */
  public fun copy(
    trip_id: String = this.trip_id,
    item_id: String = this.item_id,
    reason_id: String? = this.reason_id,
    extra_description: String? = this.extra_description,
    unknownFields: h_2 = this.unknownFields,
  ): SubmitTripCsatRequest = SubmitTripCsatRequest(trip_id, item_id, reason_id, extra_description,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitTripCsatRequest> = object :
        ProtoAdapter<SubmitTripCsatRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitTripCsatRequest::class, 
      "type.googleapis.com/fendavio.v1.SubmitZenleRoRequest", 
      Syntax.PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      // This must equal the byte count that encode writes. Empty strings are skipped because of
      // proto3 identity omission, and null optional fields add 0. For example, trip_id "t1" costs
      // a 1-byte key, a 1-byte length and 2 bytes, which is 4.
      public override fun encodedSize(`value`: SubmitTripCsatRequest): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.extra_description)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubmitTripCsatRequest) {
        // Fields are written in ascending tag order, with unknown bytes appended last.
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extra_description)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so steps run in reverse to give the same
      // byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SubmitTripCsatRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extra_description)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason_id)
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_id)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Locals start at the proto3 defaults, so a missing tag decodes as "" or null. If a tag
      // repeats, the last value read wins.
      public override fun decode(reader: ProtoReader): SubmitTripCsatRequest {
        var trip_id: String = ""
        var item_id: String = ""
        var reason_id: String? = null
        var extra_description: String? = null
        // forEachTag returns the bytes gathered by readUnknownField for every unmatched tag, and
        // these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> item_id = ProtoAdapter.STRING.decode(reader)
            3 -> reason_id = ProtoAdapter.STRING.decode(reader)
            4 -> extra_description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitTripCsatRequest(
          trip_id = trip_id,
          item_id = item_id,
          reason_id = reason_id,
          extra_description = extra_description,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and all four known fields are kept as they are.
      public override fun redact(`value`: SubmitTripCsatRequest): SubmitTripCsatRequest = value.copy(
        unknownFields = h_2.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

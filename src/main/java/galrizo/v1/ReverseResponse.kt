/*
 * Defines the reply message of a reverse geocoding call as an immutable protobuf message, with a
 * binary codec held in the companion's ADAPTER. Strings marked OMIT_IDENTITY and the four
 * Subdivision fields are left off the wire when they hold "" or null. neighborhood and poi_name
 * are nullable, so an empty string there is still written and can be told apart from an absent
 * value. Decoding fills local variables tag by tag and builds one instance at the end, and tags it
 * does not know are kept as unknownFields so a decode and re-encode keeps them.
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
 * The response message containing the geocoded address and its details.
 */
public class ReverseResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val address: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val approximate: String = "",
  @field:WireField(
    tag = 4,
    adapter = "galrizo.v1.Subdivision#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val city: Subdivision? = null,
  @field:WireField(
    tag = 5,
    adapter = "galrizo.v1.Subdivision#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val province: Subdivision? = null,
  @field:WireField(
    tag = 6,
    adapter = "galrizo.v1.Subdivision#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sollafenCity",
    schemaIndex = 5,
  )
  public val sollafen_city: Subdivision? = null,
  @field:WireField(
    tag = 7,
    adapter = "galrizo.v1.Subdivision#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sollafenProvince",
    schemaIndex = 6,
  )
  public val sollafen_province: Subdivision? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localAddress",
    schemaIndex = 7,
  )
  public val local_address: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 8,
  )
  public val neighborhood: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "poiName",
    schemaIndex = 9,
  )
  public val poi_name: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastRoadName",
    schemaIndex = 10,
  )
  public val last_road_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReverseResponse, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers, so copy() is the only way shown to derive a changed instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, because this message has no builder; use copy() instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared too, so two responses with equal known fields but different unknown
  // tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReverseResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (address != other.address) return false
    if (approximate != other.approximate) return false
    if (city != other.city) return false
    if (province != other.province) return false
    if (sollafen_city != other.sollafen_city) return false
    if (sollafen_province != other.sollafen_province) return false
    if (local_address != other.local_address) return false
    if (neighborhood != other.neighborhood) return false
    if (poi_name != other.poi_name) return false
    if (last_road_name != other.last_road_name) return false
    return true
  }

  // The hash is cached in super.hashCode, where 0 means not yet computed, so a message whose real
  // hash is 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field; for example a running result of 2 and
      // a text hash of 5 give 2 * 37 + 5 = 79.
      result = result * 37 + text.hashCode()
      result = result * 37 + address.hashCode()
      result = result * 37 + approximate.hashCode()
      // A null nested message adds 0, so null and a Subdivision whose hash is 0 add the same
      // amount at this step.
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (province?.hashCode() ?: 0)
      result = result * 37 + (sollafen_city?.hashCode() ?: 0)
      result = result * 37 + (sollafen_province?.hashCode() ?: 0)
      result = result * 37 + local_address.hashCode()
      result = result * 37 + (neighborhood?.hashCode() ?: 0)
      result = result * 37 + (poi_name?.hashCode() ?: 0)
      result = result * 37 + last_road_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Non-null strings are always printed after going through sanitize, while nullable fields appear
  // only when set, e.g. ReverseResponse{text=a, address=b, approximate=, local_address=,
  // last_road_name=c}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    result += """address=${sanitize(address)}"""
    result += """approximate=${sanitize(approximate)}"""
    if (city != null) result += """city=$city"""
    if (province != null) result += """province=$province"""
    if (sollafen_city != null) result += """sollafen_city=$sollafen_city"""
    if (sollafen_province != null) result += """sollafen_province=$sollafen_province"""
    result += """local_address=${sanitize(local_address)}"""
    if (neighborhood != null) result += """neighborhood=${sanitize(neighborhood)}"""
    if (poi_name != null) result += """poi_name=${sanitize(poi_name)}"""
    result += """last_road_name=${sanitize(last_road_name)}"""
    return result.joinToString(prefix = "ReverseResponse{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so naming one field yields a new instance that
  // differs only there and carries over the same unknownFields.
  public fun copy(
    text: String = this.text,
    address: String = this.address,
    approximate: String = this.approximate,
    city: Subdivision? = this.city,
    province: Subdivision? = this.province,
    sollafen_city: Subdivision? = this.sollafen_city,
    sollafen_province: Subdivision? = this.sollafen_province,
    local_address: String = this.local_address,
    neighborhood: String? = this.neighborhood,
    poi_name: String? = this.poi_name,
    last_road_name: String = this.last_road_name,
    unknownFields: ByteString = this.unknownFields,
  ): ReverseResponse =
      ReverseResponse(text, address, approximate, city, province, sollafen_city, sollafen_province,
      local_address, neighborhood, poi_name, last_road_name, unknownFields)

  public companion object {
    // Exposed as a static field for Java, the form that adapter strings like "Type#ADAPTER" in the
    // WireField annotations name.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReverseResponse> = object : ProtoAdapter<ReverseResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReverseResponse::class, 
      "type.googleapis.com/galrizo.v1.ReverseResponse", 
      PROTO_3, 
      null, 
      "galrizo/v1/reverse_geocoding.proto"
    ) {
      // Must add up exactly the bytes that encode writes; for example text "abc" adds 1 key byte,
      // 1 length byte and 3 data bytes, so 5.
      public override fun encodedSize(`value`: ReverseResponse): Int {
        var size = `value`.unknownFields.size
        if (value.text != "") size += STRING.encodedSizeWithTag(1, value.text)
        if (value.address != "") size += STRING.encodedSizeWithTag(2, value.address)
        if (value.approximate != "") size += STRING.encodedSizeWithTag(3, value.approximate)
        if (value.city != null) size += Subdivision.ADAPTER.encodedSizeWithTag(4, value.city)
        if (value.province != null) size += Subdivision.ADAPTER.encodedSizeWithTag(5,
            value.province)
        if (value.sollafen_city != null) size += Subdivision.ADAPTER.encodedSizeWithTag(6,
            value.sollafen_city)
        if (value.sollafen_province != null) size += Subdivision.ADAPTER.encodedSizeWithTag(7,
            value.sollafen_province)
        if (value.local_address != "") size += STRING.encodedSizeWithTag(8, value.local_address)
        // Not guarded here because encodedSizeWithTag counts a null value as 0 bytes, while "" is
        // still counted with its key and zero length.
        size += STRING.encodedSizeWithTag(9, value.neighborhood)
        size += STRING.encodedSizeWithTag(10, value.poi_name)
        if (value.last_road_name != "") size += STRING.encodedSizeWithTag(11, value.last_road_name)
        return size
      }

      // Writes fields in ascending tag order, skipping the same values that encodedSize skips, and
      // appends the kept unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ReverseResponse) {
        if (value.text != "") STRING.encodeWithTag(writer, 1, value.text)
        if (value.address != "") STRING.encodeWithTag(writer, 2, value.address)
        if (value.approximate != "") STRING.encodeWithTag(writer, 3, value.approximate)
        if (value.city != null) Subdivision.ADAPTER.encodeWithTag(writer, 4, value.city)
        if (value.province != null) Subdivision.ADAPTER.encodeWithTag(writer, 5, value.province)
        if (value.sollafen_city != null) Subdivision.ADAPTER.encodeWithTag(writer, 6, value.sollafen_city)
        if (value.sollafen_province != null) Subdivision.ADAPTER.encodeWithTag(writer, 7,
            value.sollafen_province)
        if (value.local_address != "") STRING.encodeWithTag(writer, 8, value.local_address)
        // A null value is skipped inside encodeWithTag, but an empty string is written, which is
        // how presence of these two fields survives a round trip.
        STRING.encodeWithTag(writer, 9, value.neighborhood)
        STRING.encodeWithTag(writer, 10, value.poi_name)
        if (value.last_road_name != "") STRING.encodeWithTag(writer, 11, value.last_road_name)
        writer.writeBytes(value.unknownFields)
      }

      // This writer builds its output from the end backwards, so fields go in descending tag order
      // and unknownFields first, which gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReverseResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.last_road_name != "") STRING.encodeWithTag(writer, 11, value.last_road_name)
        STRING.encodeWithTag(writer, 10, value.poi_name)
        STRING.encodeWithTag(writer, 9, value.neighborhood)
        if (value.local_address != "") STRING.encodeWithTag(writer, 8, value.local_address)
        if (value.sollafen_province != null) Subdivision.ADAPTER.encodeWithTag(writer, 7,
            value.sollafen_province)
        if (value.sollafen_city != null) Subdivision.ADAPTER.encodeWithTag(writer, 6, value.sollafen_city)
        if (value.province != null) Subdivision.ADAPTER.encodeWithTag(writer, 5, value.province)
        if (value.city != null) Subdivision.ADAPTER.encodeWithTag(writer, 4, value.city)
        if (value.approximate != "") STRING.encodeWithTag(writer, 3, value.approximate)
        if (value.address != "") STRING.encodeWithTag(writer, 2, value.address)
        if (value.text != "") STRING.encodeWithTag(writer, 1, value.text)
      }

      // Starts every field at its default, so a tag missing from the input leaves "" or null.
      public override fun decode(reader: ProtoReader): ReverseResponse {
        var text: String = ""
        var address: String = ""
        var approximate: String = ""
        var city: Subdivision? = null
        var province: Subdivision? = null
        var sollafen_city: Subdivision? = null
        var sollafen_province: Subdivision? = null
        var local_address: String = ""
        var neighborhood: String? = null
        var poi_name: String? = null
        var last_road_name: String = ""
        // forEachTag reads to the end of the message and returns the bytes gathered by
        // readUnknownField for tags other than 1 to 11.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins; for tags 4 to 7 a later
            // Subdivision replaces the earlier one instead of merging with it.
            1 -> text = STRING.decode(reader)
            2 -> address = STRING.decode(reader)
            3 -> approximate = STRING.decode(reader)
            4 -> city = Subdivision.ADAPTER.decode(reader)
            5 -> province = Subdivision.ADAPTER.decode(reader)
            6 -> sollafen_city = Subdivision.ADAPTER.decode(reader)
            7 -> sollafen_province = Subdivision.ADAPTER.decode(reader)
            8 -> local_address = STRING.decode(reader)
            9 -> neighborhood = STRING.decode(reader)
            10 -> poi_name = STRING.decode(reader)
            11 -> last_road_name = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built once after all tags are read, so the instance is never seen half filled.
        return ReverseResponse(
          text = text,
          address = address,
          approximate = approximate,
          city = city,
          province = province,
          sollafen_city = sollafen_city,
          sollafen_province = sollafen_province,
          local_address = local_address,
          neighborhood = neighborhood,
          poi_name = poi_name,
          last_road_name = last_road_name,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null Subdivision through its own redact and drops unknownFields, while the
      // string fields are kept unchanged.
      public override fun redact(`value`: ReverseResponse): ReverseResponse = value.copy(
        city = value.city?.let(Subdivision.ADAPTER::redact),
        province = value.province?.let(Subdivision.ADAPTER::redact),
        sollafen_city = value.sollafen_city?.let(Subdivision.ADAPTER::redact),
        sollafen_province = value.sollafen_province?.let(Subdivision.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version for instances of this class.
    private const val serialVersionUID: Long = 0L
  }
}

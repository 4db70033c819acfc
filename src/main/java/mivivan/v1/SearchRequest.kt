/*
 * Defines the SearchRequest proto3 message and its nested Location. Each is an immutable value
 * class with a Wire ProtoAdapter in its companion. Size, encoding and decoding all go through
 * ADAPTER, which writes only fields that differ from their defaults. Unrecognised tags are kept as
 * unknownFields bytes, so they survive a decode followed by a re-encode. The outer adapter hands
 * the location field to Location.ADAPTER for size, encoding, decoding and redaction.
 */
package mivivan.v1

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
 * The search service's request: the query text (tag 1) and the location the results are biased
 * towards (tag 2), in the same proto3 form as the other messages of this package. Empty strings and
 * a null location are left off the wire.
 */
public class SearchRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val query: String = "",
  @field:WireField(
    tag = 2,
    adapter = "mivivan.v1.SearchRequest${'$'}Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val location: Location? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new message. unknownFields carries over unless replaced, so a copy re-encodes the
   * same unrecognised tags.
   */
  public fun copy(
    query: String = this.query,
    location: Location? = this.location,
    unknownFields: ByteString = this.unknownFields,
  ): SearchRequest = SearchRequest(query, location, unknownFields)

  /**
   * Unknown bytes are compared too. The same query and location decoded from payloads with
   * different extra tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    if (location != other.location) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that itself comes out as 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * query is always listed and passed through sanitize. location appears only when non-null, and
   * unknown fields never appear.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """query=${sanitize(query)}"""
    if (location != null) result += """location=$location"""
    return result.joinToString(prefix = "SearchRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and the HIDDEN level keeps Kotlin code from calling it. Instances come from the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchRequest> = object : ProtoAdapter<SearchRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SearchRequest::class,
      "type.googleapis.com/mivivan.v1.SearchRequest",
      PROTO_3,
      null,
      "mivivan/v1/search.proto"
    ) {
      // Mirrors encode: a field adds its tagged size only when it would be written. A query of
      // "taxi" costs 1 tag byte, 1 length byte and 4 bytes, 6 in all. A Location with two nonzero
      // doubles costs 1 + 1 + 18 = 20.
      public override fun encodedSize(`value`: SearchRequest): Int {
        var size = value.unknownFields.size
        if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(2, value.location)
        return size
      }

      // Fields are written in tag order and then the unknown bytes. Each field is skipped under
      // the same test encodedSize uses, so the two stay in step.
      public override fun encode(writer: ProtoWriter, `value`: SearchRequest) {
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 2, value.location)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run opposite to the forward
      // encode. The bytes come out in the same order: query, then location, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: SearchRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 2, value.location)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      // Absent tags keep their defaults, so an empty input gives an empty query and a null
      // location. A tag seen twice keeps the later value. Any other tag goes through
      // readUnknownField into the bytes that forEachTag returns.
      public override fun decode(reader: ProtoReader): SearchRequest {
        var query = ""
        var location: Location? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> location = Location.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchRequest(query = query, location = location, unknownFields = unknownFields)
      }

      // Only the nested location is redacted, and unknown bytes are dropped. query passes through
      // unchanged because neither field is marked for redaction.
      public override fun redact(`value`: SearchRequest): SearchRequest = value.copy(
        location = value.location?.let(Location.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the version used when a SearchRequest goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }

  /** A point given by latitude (tag 1) and longitude (tag 2) in degrees. */
  public class Location(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val latitude: Double = 0.0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val longitude: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      latitude: Double = this.latitude,
      longitude: Double = this.longitude,
      unknownFields: ByteString = this.unknownFields,
    ): Location = Location(latitude, longitude, unknownFields)

    /**
     * Coordinates are compared with Double !=, so they must match exactly. Equal coordinates with
     * different unknown bytes are still unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Location) return false
      if (unknownFields != other.unknownFields) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      return true
    }

    /**
     * Uses the same cache-on-first-call scheme as the outer hashCode.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + latitude.hashCode()
        result = result * 37 + longitude.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Unlike the outer toString, both coordinates always print, even at 0.0.
     */
    public override fun toString(): String =
        "Location{latitude=$latitude, longitude=$longitude}"

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
        FieldEncoding.LENGTH_DELIMITED,
        Location::class,
        "type.googleapis.com/mivivan.v1.SearchRequest.Location",
        PROTO_3,
        null,
        "mivivan/v1/search.proto"
      ) {
        // A coordinate of exactly 0.0 is not written, so Location(0.0, 0.0) has an empty body.
        // Inside a request, tag 2 is still written with length 0, which takes 2 bytes.
        public override fun encodedSize(`value`: Location): Int {
          var size = value.unknownFields.size
          if (value.latitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          if (value.longitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Location) {
          if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
          if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          writer.writeBytes(value.unknownFields)
        }

        // Longitude goes first because the reverse writer prepends, so latitude still ends up
        // first in the bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: Location) {
          writer.writeBytes(value.unknownFields)
          if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        // A missing coordinate decodes as 0.0, the same value encode leaves off. After decoding,
        // an omitted coordinate and a zero one look the same.
        public override fun decode(reader: ProtoReader): Location {
          var latitude = 0.0
          var longitude = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
              2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Location(latitude = latitude, longitude = longitude, unknownFields = unknownFields)
        }

        // Coordinates are kept and only unknown bytes are removed. This is also what the outer
        // redact applies to location.
        public override fun redact(`value`: Location): Location = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}

/*
 * Holds a location reading as an immutable proto3 message and converts it to and from protobuf
 * bytes. The reading has an optional Location, a timestamp, accuracy, speed, bearing, a provider
 * enum, a mock flag and an optional InHouseLocation. Each message class stores its values plus the
 * raw bytes of tags it does not declare. Its companion ADAPTER sizes, encodes (forward or
 * reverse), decodes and redacts it, and the outer adapter hands tags 1, 6 and 8 to the Location,
 * LocationProvider and InHouseLocation adapters. Fields at their default value are left off the
 * wire and read back as that default, so absence and zero cannot be told apart for scalars.
 */
package tordavan.v1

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
import okio.ByteString

/**
 * The two nested messages are nullable, so "not sent" differs from "sent with all zeros". The
 * scalars and provider can never be null and read as 0, 0.0, false or
 * LOCATION_PROVIDER_UNSPECIFIED when missing. unknownFields carries the bytes of unrecognised tags
 * and is passed to the Message base together with ADAPTER.
 */
class GeolocateResponse(
  @field:WireField(
    tag = 1,
    adapter = "tordavan.v1.GeolocateResponse${'$'}Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val location: Location? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val timestamp: Long = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val accuracy: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val speed: Double = 0.0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val bearing: Double = 0.0,
  @field:WireField(
    tag = 6,
    adapter = "tordavan.v1.GeolocateResponse${'$'}LocationProvider#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val provider: LocationProvider = LocationProvider.LOCATION_PROVIDER_UNSPECIFIED,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isMocked",
    schemaIndex = 6,
  )
  val is_mocked: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "tordavan.v1.GeolocateResponse${'$'}WelriLin#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "welriLin",
    schemaIndex = 7,
  )
  val in_house_location: InHouseLocation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GeolocateResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws and is hidden from Kotlin callers; build a changed instance with copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the declared fields, so two responses whose known values match
  // but whose carried-through unknown bytes differ are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeolocateResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Nested messages compare through their own equals, so this is a deep comparison that includes
    // their unknownFields too.
    if (location != other.location) return false
    if (timestamp != other.timestamp) return false
    if (accuracy != other.accuracy) return false
    if (speed != other.speed) return false
    if (bearing != other.bearing) return false
    if (provider != other.provider) return false
    if (is_mocked != other.is_mocked) return false
    if (in_house_location != other.in_house_location) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache slot held by the Message base, where 0 means "not yet computed".
    // A message whose folded hash really is 0 is therefore recomputed on every call, with the same
    // result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with a null
      // nested message counting as 0. Starting from 5 and adding a field hash of 2 gives 5 * 37 +
      // 2 = 187. Int overflow simply wraps.
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + accuracy.hashCode()
      result = result * 37 + speed.hashCode()
      result = result * 37 + bearing.hashCode()
      result = result * 37 + provider.hashCode()
      result = result * 37 + is_mocked.hashCode()
      result = result * 37 + (in_house_location?.hashCode() ?: 0)
      // Caching is valid only because every field is a read-only val; adding a mutable field would
      // leave a stale hash here.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null nested messages are left out of the text, but scalars always print even at their
    // defaults, so an empty response still shows timestamp=0, accuracy=0.0 and so on.
    if (location != null) result += """location=$location"""
    result += """timestamp=$timestamp"""
    result += """accuracy=$accuracy"""
    result += """speed=$speed"""
    result += """bearing=$bearing"""
    result += """provider=$provider"""
    result += """is_mocked=$is_mocked"""
    if (in_house_location != null) result += """in_house_location=$in_house_location"""
    return result.joinToString(
        prefix = "GeolocateResponse{",
        separator = ", ",
        postfix = "}"
    )
  }

  // Nested message of three doubles, each defaulting to 0.0 and left off the wire at that value.
  // It is encoded under tag 1 of the outer message.
  class Location(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val latitude: Double = 0.0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val longitude: Double = 0.0,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val altitude: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; use copy for changed instances.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Field order matches the outer equals: unknown bytes first, then each coordinate by value.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Location) return false
      if (unknownFields != other.unknownFields) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      if (altitude != other.altitude) return false
      return true
    }

    /**
     * Same 37-fold as the outer message, cached in the base class slot.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + latitude.hashCode()
        result = result * 37 + longitude.hashCode()
        result = result * 37 + altitude.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """latitude=$latitude"""
      result += """longitude=$longitude"""
      result += """altitude=$altitude"""
      return result.joinToString(
          prefix = "Location{",
          separator = ", ",
          postfix = "}"
      )
    }

    /**
     * Returns a new instance in which each omitted argument keeps this instance's value. For
     * example, copy(altitude = 10.0) changes only altitude and keeps the existing unknownFields
     * bytes.
     */
    fun copy(
      latitude: Double = this.latitude,
      longitude: Double = this.longitude,
      altitude: Double = this.altitude,
      unknownFields: ByteString = this.unknownFields
    ): Location = Location(latitude, longitude, altitude, unknownFields)

    companion object {
      // LENGTH_DELIMITED makes a parent write this message as tag, byte length, then body. The
      // type URL and the .proto path name this message in its schema.
      @JvmField
      val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
        FieldEncoding.LENGTH_DELIMITED, 
        Location::class, 
        "type.googleapis.com/tordavan.v1.GeolocateResponse.Location", 
        PROTO_3, 
        null, 
        "tordavan/v1/tordavan.proto"
      ) {
        // Must count exactly the bytes encode writes, using the same skip tests. A nonzero double
        // under a tag from 1 to 15 costs one tag byte plus eight value bytes, so latitude 1.5 with
        // longitude 2.5 gives 9 + 9 = 18 bytes.
        override fun encodedSize(`value`: Location): Int {
          var size = value.unknownFields.size
          // Calling equals on a Double, unlike ==, treats -0.0 as different from 0.0. A negative
          // zero is therefore still written and keeps its sign through a round trip.
          if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
              value.longitude)
          if (!value.altitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
              value.altitude)
          return size
        }

        // Writes the set fields in ascending tag order, then appends the unknown bytes after them.
        override fun encode(writer: ProtoWriter, `value`: Location) {
          if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
          if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end. The steps therefore run opposite to
        // the forward encode (unknown bytes first, tag 1 last) so the finished bytes come out in
        // the same layout.
        override fun encode(writer: ReverseProtoWriter, `value`: Location) {
          writer.writeBytes(value.unknownFields)
          if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        // Starts every field at its default and overwrites it each time its tag is read, so the
        // last value wins for a repeated tag. forEachTag returns the bytes of every tag that was
        // routed to readUnknownField.
        override fun decode(reader: ProtoReader): Location {
          var latitude: Double = 0.0
          var longitude: Double = 0.0
          var altitude: Double = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
              2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
              3 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Location(
            latitude = latitude,
            longitude = longitude,
            altitude = altitude,
            unknownFields = unknownFields
          )
        }

        // No field here carries a redaction flag in its WireField annotation, so all coordinates
        // are kept and only the unknown bytes are dropped.
        override fun redact(`value`: Location): Location = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Message is Java-serializable; this fixes the stream version for the class.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested message of six doubles and an INT64 timestamp, all left off the wire at zero. It is
  // encoded under tag 8 of the outer message.
  class InHouseLocation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val latitude: Double = 0.0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val longitude: Double = 0.0,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val altitude: Double = 0.0,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val accuracy: Double = 0.0,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val speed: Double = 0.0,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val bearing: Double = 0.0,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val timestamp: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<InHouseLocation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Always throws; changed instances come from copy.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks unknown bytes first, then all seven values in declaration order.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InHouseLocation) return false
      if (unknownFields != other.unknownFields) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      if (altitude != other.altitude) return false
      if (accuracy != other.accuracy) return false
      if (speed != other.speed) return false
      if (bearing != other.bearing) return false
      if (timestamp != other.timestamp) return false
      return true
    }

    // Folds the same seven values with the 37 multiplier and caches the result in the base class
    // slot.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + latitude.hashCode()
        result = result * 37 + longitude.hashCode()
        result = result * 37 + altitude.hashCode()
        result = result * 37 + accuracy.hashCode()
        result = result * 37 + speed.hashCode()
        result = result * 37 + bearing.hashCode()
        result = result * 37 + timestamp.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """latitude=$latitude"""
      result += """longitude=$longitude"""
      result += """altitude=$altitude"""
      result += """accuracy=$accuracy"""
      result += """speed=$speed"""
      result += """bearing=$bearing"""
      result += """timestamp=$timestamp"""
      return result.joinToString(
          prefix = "WelriLin{",
          separator = ", ",
          postfix = "}"
      )
    }

    // Unspecified arguments keep the current values, including unknownFields.
    fun copy(
      latitude: Double = this.latitude,
      longitude: Double = this.longitude,
      altitude: Double = this.altitude,
      accuracy: Double = this.accuracy,
      speed: Double = this.speed,
      bearing: Double = this.bearing,
      timestamp: Long = this.timestamp,
      unknownFields: ByteString = this.unknownFields
    ): InHouseLocation = InHouseLocation(latitude, longitude, altitude, accuracy, speed, bearing,
        timestamp, unknownFields)

    companion object {
      // Like the Location adapter, this one is length-delimited so the parent can embed it under a
      // byte length.
      @JvmField
      val ADAPTER: ProtoAdapter<InHouseLocation> = object : ProtoAdapter<InHouseLocation>(
        FieldEncoding.LENGTH_DELIMITED, 
        InHouseLocation::class, 
        "type.googleapis.com/tordavan.v1.GeolocateResponse.WelriLin", 
        PROTO_3, 
        null, 
        "tordavan/v1/tordavan.proto"
      ) {
        // Each set double adds nine bytes. The timestamp is a varint whose size grows with
        // magnitude: a timestamp of 1 costs 1 + 1 = 2 bytes, while a negative timestamp always
        // takes ten varint bytes plus the tag.
        override fun encodedSize(`value`: InHouseLocation): Int {
          var size = value.unknownFields.size
          if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
              value.longitude)
          if (!value.altitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
              value.altitude)
          if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4,
              value.accuracy)
          if (!value.speed.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.speed)
          if (!value.bearing.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.bearing)
          if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7,
              value.timestamp)
          return size
        }

        // Ascending tags 1 to 7 for set fields, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: InHouseLocation) {
          if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
          if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
          if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
          if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.bearing)
          if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.timestamp)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode so the reverse writer produces the same layout.
        override fun encode(writer: ReverseProtoWriter, `value`: InHouseLocation) {
          writer.writeBytes(value.unknownFields)
          if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.timestamp)
          if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.bearing)
          if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
          if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
          if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        // Any tag outside 1 to 7 is kept as raw bytes rather than rejected.
        override fun decode(reader: ProtoReader): InHouseLocation {
          var latitude: Double = 0.0
          var longitude: Double = 0.0
          var altitude: Double = 0.0
          var accuracy: Double = 0.0
          var speed: Double = 0.0
          var bearing: Double = 0.0
          var timestamp: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
              2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
              3 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
              4 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
              5 -> speed = ProtoAdapter.DOUBLE.decode(reader)
              6 -> bearing = ProtoAdapter.DOUBLE.decode(reader)
              7 -> timestamp = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return InHouseLocation(
            latitude = latitude,
            longitude = longitude,
            altitude = altitude,
            accuracy = accuracy,
            speed = speed,
            bearing = bearing,
            timestamp = timestamp,
            unknownFields = unknownFields
          )
        }

        // Keeps every measured value and clears only the unknown bytes.
        override fun redact(`value`: InHouseLocation): InHouseLocation = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Each constant carries its wire number in value. Number 0 is the proto3 default, and decode
  // leaves it in place when tag 6 is absent.
  enum class LocationProvider(
    override val value: Int
  ) : WireEnum {
    LOCATION_PROVIDER_UNSPECIFIED(0),

    LOCATION_PROVIDER_ANDROID(1),

    LOCATION_PROVIDER_FUSED(2),

    LOCATION_PROVIDER_NETWORK(3),

    LOCATION_PROVIDER_IN_HOUSE_NETWORK(4),
    ;

    companion object {
      /**
       * EnumAdapter writes the number as a varint and maps numbers back through fromValue.
       * LOCATION_PROVIDER_UNSPECIFIED is given as the identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<LocationProvider> = object : EnumAdapter<LocationProvider>(
        LocationProvider::class, 
        PROTO_3, 
        LOCATION_PROVIDER_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): LocationProvider? = LocationProvider.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 4. A wire value of 7 thus has no constant and
       * makes the adapter's decode throw EnumConstantNotFoundException.
       */
      @JvmStatic
      fun fromValue(`value`: Int): LocationProvider? = when (value) {
        0 -> LOCATION_PROVIDER_UNSPECIFIED
        1 -> LOCATION_PROVIDER_ANDROID
        2 -> LOCATION_PROVIDER_FUSED
        3 -> LOCATION_PROVIDER_NETWORK
        4 -> LOCATION_PROVIDER_IN_HOUSE_NETWORK
        else -> null
      }
    }
  }

  // Nested messages are passed on as the same objects, not rebuilt. Passing location = null
  // removes tag 1 from the encoded output.
  fun copy(
    location: Location? = this.location,
    timestamp: Long = this.timestamp,
    accuracy: Double = this.accuracy,
    speed: Double = this.speed,
    bearing: Double = this.bearing,
    provider: LocationProvider = this.provider,
    is_mocked: Boolean = this.is_mocked,
    in_house_location: InHouseLocation? = this.in_house_location,
    unknownFields: ByteString = this.unknownFields
  ): GeolocateResponse = GeolocateResponse(location, timestamp, accuracy, speed, bearing, provider,
      is_mocked, in_house_location, unknownFields)

  companion object {
    // Entry point for encoding and decoding whole responses. It delegates nested fields to the
    // three inner adapters.
    @JvmField
    val ADAPTER: ProtoAdapter<GeolocateResponse> = object : ProtoAdapter<GeolocateResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GeolocateResponse::class, 
      "type.googleapis.com/tordavan.v1.GeolocateResponse", 
      PROTO_3, 
      null, 
      "tordavan/v1/tordavan.proto"
    ) {
      // Sums the same tests encode uses. A response with only timestamp 1, provider
      // LOCATION_PROVIDER_FUSED and is_mocked true costs 2 + 2 + 2 = 6 bytes, since each is a
      // one-byte tag plus a one-byte varint.
      override fun encodedSize(`value`: GeolocateResponse): Int {
        var size = value.unknownFields.size
        // A present Location is counted even when all its values are zero: one tag byte plus a
        // zero length byte, 2 bytes in all, so the receiver still sees it as set.
        if (value.location != null) size +=
            GeolocateResponse.Location.ADAPTER.encodedSizeWithTag(1, value.location)
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
        if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.accuracy)
        if (!value.speed.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.speed)
        if (!value.bearing.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.bearing)
        // The default provider is never written, matching the proto3 rule applied to the scalars.
        if (value.provider != GeolocateResponse.LocationProvider.LOCATION_PROVIDER_UNSPECIFIED) size +=
            GeolocateResponse.LocationProvider.ADAPTER.encodedSizeWithTag(6, value.provider)
        // A false flag costs nothing; only true adds its two bytes.
        if (value.is_mocked) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_mocked)
        if (value.in_house_location != null) size +=
            GeolocateResponse.InHouseLocation.ADAPTER.encodedSizeWithTag(8, value.in_house_location)
        return size
      }

      // Writes tags 1 to 8 in ascending order for the fields that pass their skip test, then
      // appends the carried-through unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: GeolocateResponse) {
        if (value.location != null) GeolocateResponse.Location.ADAPTER.encodeWithTag(writer, 1,
            value.location)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
        if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.accuracy)
        if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.speed)
        if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.bearing)
        // Any provider other than the zero constant is written as its number.
        if (value.provider != GeolocateResponse.LocationProvider.LOCATION_PROVIDER_UNSPECIFIED)
            GeolocateResponse.LocationProvider.ADAPTER.encodeWithTag(writer, 6, value.provider)
        if (value.is_mocked) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_mocked)
        if (value.in_house_location != null)
            GeolocateResponse.InHouseLocation.ADAPTER.encodeWithTag(writer, 8,
                value.in_house_location)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps in reverse, starting with the unknown bytes and ending with tag 1,
      // because the reverse writer prepends.
      override fun encode(writer: ReverseProtoWriter, `value`: GeolocateResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.in_house_location != null)
            GeolocateResponse.InHouseLocation.ADAPTER.encodeWithTag(writer, 8,
                value.in_house_location)
        if (value.is_mocked) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_mocked)
        if (value.provider != GeolocateResponse.LocationProvider.LOCATION_PROVIDER_UNSPECIFIED)
            GeolocateResponse.LocationProvider.ADAPTER.encodeWithTag(writer, 6, value.provider)
        if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.bearing)
        if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.speed)
        if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.accuracy)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
        if (value.location != null) GeolocateResponse.Location.ADAPTER.encodeWithTag(writer, 1,
            value.location)
      }

      // Locals start at the same defaults as the constructor, so a tag missing from the input
      // leaves that field at its default.
      override fun decode(reader: ProtoReader): GeolocateResponse {
        var location: GeolocateResponse.Location? = null
        var timestamp: Long = 0L
        var accuracy: Double = 0.0
        var speed: Double = 0.0
        var bearing: Double = 0.0
        var provider: GeolocateResponse.LocationProvider =
            GeolocateResponse.LocationProvider.LOCATION_PROVIDER_UNSPECIFIED
        var is_mocked: Boolean = false
        var in_house_location: GeolocateResponse.InHouseLocation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier Location instead of merging into it; the same
            // holds for tag 8.
            1 -> location = GeolocateResponse.Location.ADAPTER.decode(reader)
            2 -> timestamp = ProtoAdapter.INT64.decode(reader)
            3 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
            4 -> speed = ProtoAdapter.DOUBLE.decode(reader)
            5 -> bearing = ProtoAdapter.DOUBLE.decode(reader)
            // An enum number with no constant is not dropped. It is stored under tag 6 as a varint
            // unknown field, and provider keeps its earlier value (the default unless a valid tag
            // 6 was read first). A later encode writes the number back out from unknownFields,
            // after the known fields.
            6 -> try {
              provider = GeolocateResponse.LocationProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> is_mocked = ProtoAdapter.BOOL.decode(reader)
            8 -> in_house_location = GeolocateResponse.InHouseLocation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local tied to its constructor parameter whatever the
        // parameter order.
        return GeolocateResponse(
          location = location,
          timestamp = timestamp,
          accuracy = accuracy,
          speed = speed,
          bearing = bearing,
          provider = provider,
          is_mocked = is_mocked,
          in_house_location = in_house_location,
          unknownFields = unknownFields
        )
      }

      // Redacts both nested messages through their own adapters and clears this level's unknown
      // bytes. Scalars, provider and is_mocked pass through unchanged.
      override fun redact(`value`: GeolocateResponse): GeolocateResponse = value.copy(
        location = value.location?.let(GeolocateResponse.Location.ADAPTER::redact),
        in_house_location = value.in_house_location?.let(GeolocateResponse.InHouseLocation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Stream version for Java serialization of the outer message.
    private const val serialVersionUID: Long = 0L
  }
}

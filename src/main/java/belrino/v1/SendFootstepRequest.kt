/*
 * Holds one location sample for a trip as an immutable protocol-buffer message, together with the
 * Wire adapters that size, encode, decode and redact it. The message carries a coordinate pair, a
 * ride_status enum, two timestamps, four motion doubles, provider and denoise enums, and up to
 * three DeviceLocation fixes. Each class passes its companion ADAPTER to the Message base, so all
 * serialization goes through those adapters; callers change values only by calling copy. Encoding
 * follows proto3 rules: fields equal to their default are skipped, nested messages are written
 * through their own adapters, and bytes for unrecognized tags are kept in unknownFields and
 * written back out. Decoding starts every field at its default and overwrites it for each tag
 * read; unknown enum numbers are kept as unknown fields rather than failing.
 */
package belrino.v1

import wellerio.v1.Timestamp
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every constructor argument defaults to its proto3 identity value (null, 0.0 or the *_UNSPECIFIED
 * constant), so SendFootstepRequest() is a valid empty message that encodes to zero bytes.
 * unknownFields holds the raw bytes of tags this class does not recognize, so they survive a
 * decode then re-encode.
 */
class SendFootstepRequest(
  location: Location? = null,
  trip_id: String? = null,
  ride_status: DriverStatus = DriverStatus.DRIVER_STATUS_UNSPECIFIED,
  timestamp: Timestamp? = null,
  accuracy: Double = 0.0,
  altitude: Double = 0.0,
  speed: Double = 0.0,
  bearing: Double = 0.0,
  client_timestamp: Timestamp? = null,
  location_provider: LocationProvider = LocationProvider.LOCATION_PROVIDER_UNSPECIFIED,
  denoise_type: DenoiseType = DenoiseType.DENOISE_TYPE_UNSPECIFIED,
  in_house_location: DeviceLocation? = null,
  network_location: DeviceLocation? = null,
  gps_location: DeviceLocation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SendFootstepRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1, a nested message. OMIT_IDENTITY together with the null check in the adapter means a
   * null location writes nothing. A non-null Location() with both coordinates at 0.0 still costs
   * two bytes: the key byte and a zero length.
   */
  @field:WireField(
    tag = 1,
    adapter = "belrino.v1.SendFootstepRequest${'$'}Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val location: Location? = location

  /**
   * Tag 2 is the only field without the OMIT_IDENTITY label, and the adapters write it with no
   * default check. An empty string therefore still produces a tag-2 entry, while a null value
   * writes nothing.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    schemaIndex = 1
  )
  val trip_id: String? = trip_id

  /**
   * Tag 3. DRIVER_STATUS_UNSPECIFIED has value 0 and is never written, so after decoding, a sender
   * that omitted the field and one that sent 0 both read back as UNSPECIFIED.
   */
  @field:WireField(
    tag = 3,
    adapter = "belrino.v1.SendFootstepRequest${'$'}DriverStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rideStatus",
    schemaIndex = 2
  )
  val ride_status: DriverStatus = ride_status

  /**
   * Tag 4. It is separate from client_timestamp at tag 9; both are nested Timestamp messages,
   * encoded only when non-null.
   */
  @field:WireField(
    tag = 4,
    adapter = "wellerio.v1.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val timestamp: Timestamp? = timestamp

  /**
   * Tags 5 through 8 are doubles written as 8-byte fixed64 values. A value that compares equal to
   * 0.0, -0.0 included, is omitted and decodes as 0.0, so zero cannot be told apart from unset.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val accuracy: Double = accuracy

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val altitude: Double = altitude

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val speed: Double = speed

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val bearing: Double = bearing

  @field:WireField(
    tag = 9,
    adapter = "wellerio.v1.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientTimestamp",
    schemaIndex = 8
  )
  val client_timestamp: Timestamp? = client_timestamp

  /**
   * Tags 10 and 11 are enums whose UNSPECIFIED constant carries value 0 and is never written.
   */
  @field:WireField(
    tag = 10,
    adapter = "belrino.v1.SendFootstepRequest${'$'}LocationProvider#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "locationProvider",
    schemaIndex = 9
  )
  val location_provider: LocationProvider = location_provider

  @field:WireField(
    tag = 11,
    adapter = "belrino.v1.SendFootstepRequest${'$'}DenoiseType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "denoiseType",
    schemaIndex = 10
  )
  val denoise_type: DenoiseType = denoise_type

  /**
   * Tags 12 to 14 share the DeviceLocation type, one slot each; any combination may be null, and
   * each slot is sized, encoded and redacted on its own.
   */
  @field:WireField(
    tag = 12,
    adapter = "belrino.v1.SendFootstepRequest${'$'}DeviceLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "welriLin",
    schemaIndex = 11
  )
  val in_house_location: DeviceLocation? = in_house_location

  @field:WireField(
    tag = 13,
    adapter = "belrino.v1.SendFootstepRequest${'$'}DeviceLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "networkLocation",
    schemaIndex = 12
  )
  val network_location: DeviceLocation? = network_location

  @field:WireField(
    tag = 14,
    adapter = "belrino.v1.SendFootstepRequest${'$'}DeviceLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gpsLocation",
    schemaIndex = 13
  )
  val gps_location: DeviceLocation? = gps_location

  /**
   * Returns a new instance with the named arguments replaced. Unnamed arguments, unknownFields
   * included, are passed through as the same values, so copy(trip_id = "x") keeps any preserved
   * unknown bytes.
   */
  fun copy(
    location: Location? = this.location,
    trip_id: String? = this.trip_id,
    ride_status: DriverStatus = this.ride_status,
    timestamp: Timestamp? = this.timestamp,
    accuracy: Double = this.accuracy,
    altitude: Double = this.altitude,
    speed: Double = this.speed,
    bearing: Double = this.bearing,
    client_timestamp: Timestamp? = this.client_timestamp,
    location_provider: LocationProvider = this.location_provider,
    denoise_type: DenoiseType = this.denoise_type,
    in_house_location: DeviceLocation? = this.in_house_location,
    network_location: DeviceLocation? = this.network_location,
    gps_location: DeviceLocation? = this.gps_location,
    unknownFields: ByteString = this.unknownFields,
  ): SendFootstepRequest =
      SendFootstepRequest(location, trip_id, ride_status, timestamp, accuracy, altitude, speed,
      bearing, client_timestamp, location_provider, denoise_type, in_house_location, network_location,
      gps_location, unknownFields)

  /**
   * Structural equality over unknownFields and all fourteen fields. Two messages with identical
   * known fields but different preserved unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendFootstepRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (location != other.location) return false
    if (trip_id != other.trip_id) return false
    if (ride_status != other.ride_status) return false
    if (timestamp != other.timestamp) return false
    if (accuracy != other.accuracy) return false
    if (altitude != other.altitude) return false
    if (speed != other.speed) return false
    if (bearing != other.bearing) return false
    if (client_timestamp != other.client_timestamp) return false
    if (location_provider != other.location_provider) return false
    if (denoise_type != other.denoise_type) return false
    if (in_house_location != other.in_house_location) return false
    if (network_location != other.network_location) return false
    if (gps_location != other.gps_location) return false
    return true
  }

  /**
   * The hash is computed once and cached in the hashCode property inherited from Message, with 0
   * meaning not yet computed. An object whose hash works out to exactly 0 recomputes it on each
   * call, but always gets the same value.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in declaration order with multiplier 37, and a null nested value
      // contributes 0. Reordering these lines changes every hash.
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + (trip_id?.hashCode() ?: 0)
      result = result * 37 + ride_status.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + accuracy.hashCode()
      result = result * 37 + altitude.hashCode()
      result = result * 37 + speed.hashCode()
      result = result * 37 + bearing.hashCode()
      result = result * 37 + (client_timestamp?.hashCode() ?: 0)
      result = result * 37 + location_provider.hashCode()
      result = result * 37 + denoise_type.hashCode()
      result = result * 37 + (in_house_location?.hashCode() ?: 0)
      result = result * 37 + (network_location?.hashCode() ?: 0)
      result = result * 37 + (gps_location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null nested messages and a null trip_id are left out, while doubles and enums always print.
   * For example, SendFootstepRequest() prints as
   * SendFootstepRequest{ride_status=DRIVER_STATUS_UNSPECIFIED, accuracy=0.0, altitude=0.0,
   * speed=0.0, bearing=0.0, location_provider=LOCATION_PROVIDER_UNSPECIFIED,
   * denoise_type=DENOISE_TYPE_UNSPECIFIED}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (location != null) result += """location=$location"""
    // trip_id is the only string field and goes through the library's sanitize helper; nested
    // messages and enums print through their own toString.
    if (trip_id != null) result += """trip_id=${sanitize(trip_id)}"""
    result += """ride_status=$ride_status"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """accuracy=$accuracy"""
    result += """altitude=$altitude"""
    result += """speed=$speed"""
    result += """bearing=$bearing"""
    if (client_timestamp != null) result += """client_timestamp=$client_timestamp"""
    result += """location_provider=$location_provider"""
    result += """denoise_type=$denoise_type"""
    if (in_house_location != null) result += """in_house_location=$in_house_location"""
    if (network_location != null) result += """network_location=$network_location"""
    if (gps_location != null) result += """gps_location=$gps_location"""
    return result.joinToString(prefix = "SendFootstepRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Hidden from Kotlin callers and throws AssertionError on every call; changed instances are
   * built with copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each constant's value is its wire number; fromValue maps the numbers 0 to 2 one-to-one onto
   * the constants.
   */
  enum class DriverStatus(
    override val `value`: Int,
  ) : WireEnum {
    DRIVER_STATUS_UNSPECIFIED(0),
    DRIVER_STATUS_IN_TRIP(1),
    DRIVER_STATUS_NOT_IN_TRIP(2),
    ;

    companion object {
      /**
       * An EnumAdapter set up for proto3, with DRIVER_STATUS_UNSPECIFIED as its identity. It looks
       * numbers up through fromValue; when that returns null, decoding throws
       * EnumConstantNotFoundException, which the request decoder catches for tag 3.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DriverStatus> = object : EnumAdapter<DriverStatus>(
        DriverStatus::class,
        Syntax.PROTO_3,
        DRIVER_STATUS_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): DriverStatus? = DriverStatus.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): DriverStatus? = when (value) {
        0 -> DRIVER_STATUS_UNSPECIFIED
        1 -> DRIVER_STATUS_IN_TRIP
        2 -> DRIVER_STATUS_NOT_IN_TRIP
        else -> null
      }
    }
  }

  /**
   * Seven modes numbered 0 to 6, with DENOISE_TYPE_UNSPECIFIED (0) as the identity that the
   * request never writes.
   */
  enum class DenoiseType(
    override val `value`: Int,
  ) : WireEnum {
    DENOISE_TYPE_UNSPECIFIED(0),
    DENOISE_TYPE_APP_DISABLED(1),
    DENOISE_TYPE_APP(2),
    DENOISE_TYPE_SDK_DISABLED(3),
    DENOISE_TYPE_SDK_REMOTE(4),
    DENOISE_TYPE_SDK_LOCAL(5),
    DENOISE_TYPE_SDK_LOCAL_AFTER_REMOTE_FAILURE(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DenoiseType> = object : EnumAdapter<DenoiseType>(
        DenoiseType::class,
        Syntax.PROTO_3,
        DENOISE_TYPE_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): DenoiseType? = DenoiseType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): DenoiseType? = when (value) {
        0 -> DENOISE_TYPE_UNSPECIFIED
        1 -> DENOISE_TYPE_APP_DISABLED
        2 -> DENOISE_TYPE_APP
        3 -> DENOISE_TYPE_SDK_DISABLED
        4 -> DENOISE_TYPE_SDK_REMOTE
        5 -> DENOISE_TYPE_SDK_LOCAL
        6 -> DENOISE_TYPE_SDK_LOCAL_AFTER_REMOTE_FAILURE
        else -> null
      }
    }
  }

  /**
   * Five providers numbered 0 to 4, with LOCATION_PROVIDER_UNSPECIFIED (0) as the identity value.
   */
  enum class LocationProvider(
    override val `value`: Int,
  ) : WireEnum {
    LOCATION_PROVIDER_UNSPECIFIED(0),
    LOCATION_PROVIDER_ANDROID(1),
    LOCATION_PROVIDER_FUSED(2),
    LOCATION_PROVIDER_NETWORK(3),
    LOCATION_PROVIDER_IN_HOUSE_NETWORK(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LocationProvider> = object : EnumAdapter<LocationProvider>(
        LocationProvider::class,
        Syntax.PROTO_3,
        LOCATION_PROVIDER_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): LocationProvider? = LocationProvider.fromValue(value)
      }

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

  /**
   * A latitude/longitude pair stored at tag 1 of the request. Both coordinates default to 0.0, so
   * Location() encodes to zero bytes of its own.
   */
  @StabilityInferred(parameters = 1)
  class Location(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val latitude: Double = 0.0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val longitude: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    /**
     * Rebuilds the pair with any named values replaced, keeping the current unknownFields unless
     * one is given.
     */
    fun copy(
      latitude: Double = this.latitude,
      longitude: Double = this.longitude,
      unknownFields: ByteString = this.unknownFields,
    ): Location = Location(latitude, longitude, unknownFields)

    /**
     * Equal only when unknownFields and both coordinates match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Location) return false
      if (unknownFields != other.unknownFields) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      return true
    }

    /**
     * Uses the same caching scheme as the request's hash. For example, the result is (u * 37 +
     * h(latitude)) * 37 + h(longitude), where u is the unknownFields hash.
     */
    override fun hashCode(): Int {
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
     * Both coordinates always print, even when they are 0.0.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """latitude=$latitude"""
      result += """longitude=$longitude"""
      return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden and always throws; use copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
        FieldEncoding.LENGTH_DELIMITED, 
        Location::class, 
        "type.googleapis.com/belrino.v1.SendFootstepRequest.Location", 
        Syntax.PROTO_3, 
        null, 
        "belrino/v1/footprint.proto"
      ) {
        // Must stay in step with both encode methods, because the parent writes this number as the
        // length prefix. For example, latitude 52.5 with longitude 0.0 gives 9 bytes: one key byte
        // for tag 1 plus eight fixed64 bytes, with the zero longitude skipped. With both
        // coordinates non-zero the size is 18.
        override fun encodedSize(`value`: Location): Int {
          var size = value.unknownFields.size
          if (value.latitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          if (value.longitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          return size
        }

        // Writes known tags in ascending order, then appends the preserved unknown bytes so they
        // always follow the known fields.
        override fun encode(writer: ProtoWriter, `value`: Location) {
          if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
          if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backwards. The steps therefore run in
        // the opposite order of the forward encode, unknown bytes first and then descending tags,
        // and produce identical output without computing the size first.
        override fun encode(writer: ReverseProtoWriter, `value`: Location) {
          writer.writeBytes(value.unknownFields)
          if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        // Both coordinates start at 0.0. forEachTag reads until the end of this message and
        // returns the bytes collected by readUnknownField, and a repeated tag overwrites the
        // earlier value.
        override fun decode(reader: ProtoReader): Location {
          var latitude: Double = 0.0
          var longitude: Double = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
              2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Location(
            latitude = latitude,
            longitude = longitude,
            unknownFields = unknownFields
          )
        }

        // Keeps both coordinates and drops only the unknown bytes, since neither field is marked
        // as redacted.
        override fun redact(`value`: Location): Location = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed Java serialization version for this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A per-source fix with tags 1 to 7: latitude, longitude, altitude, accuracy, speed and bearing
   * as doubles defaulting to 0.0, and an optional Timestamp defaulting to null. The request uses
   * it for three separate slots.
   */
  @StabilityInferred(parameters = 1)
  class DeviceLocation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val latitude: Double = 0.0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val longitude: Double = 0.0,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val altitude: Double = 0.0,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val accuracy: Double = 0.0,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    val speed: Double = 0.0,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val bearing: Double = 0.0,
    @field:WireField(
      tag = 7,
      adapter = "wellerio.v1.Timestamp#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6
    )
    val timestamp: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceLocation, Nothing>(ADAPTER, unknownFields) {
    // Replaces only the named values; the timestamp and unknownFields are otherwise passed through
    // as the same objects.
    fun copy(
      latitude: Double = this.latitude,
      longitude: Double = this.longitude,
      altitude: Double = this.altitude,
      accuracy: Double = this.accuracy,
      speed: Double = this.speed,
      bearing: Double = this.bearing,
      timestamp: Timestamp? = this.timestamp,
      unknownFields: ByteString = this.unknownFields,
    ): DeviceLocation = DeviceLocation(latitude, longitude, altitude, accuracy, speed, bearing,
        timestamp, unknownFields)

    // Compares unknownFields first, then every field in tag order.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceLocation) return false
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

    // Uses the same cached fold as the other two classes, with the seven fields in tag order and a
    // null timestamp contributing 0.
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
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // The six doubles always print; only the timestamp is dropped when null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """latitude=$latitude"""
      result += """longitude=$longitude"""
      result += """altitude=$altitude"""
      result += """accuracy=$accuracy"""
      result += """speed=$speed"""
      result += """bearing=$bearing"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      return result.joinToString(prefix = "DeviceLocation{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // Hidden and always throws; use copy.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceLocation> = object : ProtoAdapter<DeviceLocation>(
        FieldEncoding.LENGTH_DELIMITED, 
        DeviceLocation::class, 
        "type.googleapis.com/belrino.v1.SendFootstepRequest.DeviceLocation", 
        Syntax.PROTO_3, 
        null, 
        "belrino/v1/footprint.proto"
      ) {
        // For example, with latitude and longitude set, the other doubles at 0.0 and no timestamp,
        // the size is 9 + 9 = 18. A non-null timestamp adds its key byte, a length varint and the
        // Timestamp's own encoded size. In the parent at tag 12, that 18-byte body costs 1 + 1 +
        // 18 = 20 bytes.
        override fun encodedSize(`value`: DeviceLocation): Int {
          var size = value.unknownFields.size
          if (value.latitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          if (value.longitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          if (value.altitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.altitude)
          if (value.accuracy != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.accuracy)
          if (value.speed != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.speed)
          if (value.bearing != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.bearing)
          if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(7, value.timestamp)
          return size
        }

        // The guards and order must match encodedSize exactly, or the length prefix the parent
        // writes will disagree with the bytes that follow.
        override fun encode(writer: ProtoWriter, `value`: DeviceLocation) {
          if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
          if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (value.altitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          if (value.accuracy != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
          if (value.speed != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
          if (value.bearing != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.bearing)
          if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 7, value.timestamp)
          writer.writeBytes(value.unknownFields)
        }

        // Runs in reverse: unknown bytes first, then tags 7 down to 1, which yields the same byte
        // order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: DeviceLocation) {
          writer.writeBytes(value.unknownFields)
          if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 7, value.timestamp)
          if (value.bearing != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.bearing)
          if (value.speed != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
          if (value.accuracy != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
          if (value.altitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        // Tag 7 hands the reader to Timestamp.ADAPTER, which reads its own length-delimited body;
        // every other unrecognized tag becomes an unknown field.
        override fun decode(reader: ProtoReader): DeviceLocation {
          var latitude: Double = 0.0
          var longitude: Double = 0.0
          var altitude: Double = 0.0
          var accuracy: Double = 0.0
          var speed: Double = 0.0
          var bearing: Double = 0.0
          var timestamp: Timestamp? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
              2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
              3 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
              4 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
              5 -> speed = ProtoAdapter.DOUBLE.decode(reader)
              6 -> bearing = ProtoAdapter.DOUBLE.decode(reader)
              7 -> timestamp = Timestamp.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceLocation(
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

        // Unlike Location's redact, this one also passes a non-null timestamp through
        // Timestamp.ADAPTER.redact, while a null timestamp stays null; the six doubles are
        // returned unchanged.
        override fun redact(`value`: DeviceLocation): DeviceLocation = value.copy(
          timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed Java serialization version for this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendFootstepRequest> = object : ProtoAdapter<SendFootstepRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendFootstepRequest::class, 
      "type.googleapis.com/belrino.v1.SendFootstepRequest", 
      Syntax.PROTO_3, 
      null, 
      "belrino/v1/footprint.proto"
    ) {
      // For example, take a location with both coordinates non-zero (1 key + 1 length + 18 = 20
      // bytes), trip_id "t1" (1 key + 1 length + 2 = 4) and ride_status DRIVER_STATUS_IN_TRIP (1
      // key + 1 varint = 2). With every other field at its default, the total is 26 bytes.
      override fun encodedSize(`value`: SendFootstepRequest): Int {
        var size = value.unknownFields.size
        if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.location)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.trip_id)
        // Enum fields are guarded against their UNSPECIFIED constant, which is the same test as
        // checking for 0, since each UNSPECIFIED carries value 0.
        if (value.ride_status != DriverStatus.DRIVER_STATUS_UNSPECIFIED) size +=
            DriverStatus.ADAPTER.encodedSizeWithTag(3, value.ride_status)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(4, value.timestamp)
        if (value.accuracy != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.accuracy)
        if (value.altitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.altitude)
        if (value.speed != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.speed)
        if (value.bearing != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.bearing)
        if (value.client_timestamp != null) size +=
            Timestamp.ADAPTER.encodedSizeWithTag(9, value.client_timestamp)
        if (value.location_provider != LocationProvider.LOCATION_PROVIDER_UNSPECIFIED) size +=
            LocationProvider.ADAPTER.encodedSizeWithTag(10, value.location_provider)
        if (value.denoise_type != DenoiseType.DENOISE_TYPE_UNSPECIFIED) size +=
            DenoiseType.ADAPTER.encodedSizeWithTag(11, value.denoise_type)
        // Tags 12 to 14 still fit in a single key byte; for example, 14 shifted left 3 and OR'd
        // with 2 gives 114, which is below 128.
        if (value.in_house_location != null) size +=
            DeviceLocation.ADAPTER.encodedSizeWithTag(12, value.in_house_location)
        if (value.network_location != null) size +=
            DeviceLocation.ADAPTER.encodedSizeWithTag(13, value.network_location)
        if (value.gps_location != null) size +=
            DeviceLocation.ADAPTER.encodedSizeWithTag(14, value.gps_location)
        return size
      }

      // Forward order is ascending tags 1 to 14 and then unknown bytes. A guard changed here must
      // change the same way in encodedSize and in the reverse encoder.
      override fun encode(writer: ProtoWriter, `value`: SendFootstepRequest) {
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
        if (value.ride_status != DriverStatus.DRIVER_STATUS_UNSPECIFIED) DriverStatus.ADAPTER.encodeWithTag(writer, 3, value.ride_status)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 4, value.timestamp)
        if (value.accuracy != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.accuracy)
        if (value.altitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.altitude)
        if (value.speed != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.speed)
        if (value.bearing != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.bearing)
        if (value.client_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 9, value.client_timestamp)
        if (value.location_provider != LocationProvider.LOCATION_PROVIDER_UNSPECIFIED) LocationProvider.ADAPTER.encodeWithTag(writer, 10, value.location_provider)
        if (value.denoise_type != DenoiseType.DENOISE_TYPE_UNSPECIFIED) DenoiseType.ADAPTER.encodeWithTag(writer, 11, value.denoise_type)
        if (value.in_house_location != null) DeviceLocation.ADAPTER.encodeWithTag(writer, 12, value.in_house_location)
        if (value.network_location != null) DeviceLocation.ADAPTER.encodeWithTag(writer, 13, value.network_location)
        if (value.gps_location != null) DeviceLocation.ADAPTER.encodeWithTag(writer, 14, value.gps_location)
        writer.writeBytes(value.unknownFields)
      }

      // This is the forward sequence run backwards, so the finished buffer matches the ProtoWriter
      // output byte for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: SendFootstepRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.gps_location != null) DeviceLocation.ADAPTER.encodeWithTag(writer, 14, value.gps_location)
        if (value.network_location != null) DeviceLocation.ADAPTER.encodeWithTag(writer, 13, value.network_location)
        if (value.in_house_location != null) DeviceLocation.ADAPTER.encodeWithTag(writer, 12, value.in_house_location)
        if (value.denoise_type != DenoiseType.DENOISE_TYPE_UNSPECIFIED) DenoiseType.ADAPTER.encodeWithTag(writer, 11, value.denoise_type)
        if (value.location_provider != LocationProvider.LOCATION_PROVIDER_UNSPECIFIED) LocationProvider.ADAPTER.encodeWithTag(writer, 10, value.location_provider)
        if (value.client_timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 9, value.client_timestamp)
        if (value.bearing != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.bearing)
        if (value.speed != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.speed)
        if (value.altitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.altitude)
        if (value.accuracy != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.accuracy)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 4, value.timestamp)
        if (value.ride_status != DriverStatus.DRIVER_STATUS_UNSPECIFIED) DriverStatus.ADAPTER.encodeWithTag(writer, 3, value.ride_status)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
      }

      // All fourteen locals start at the constructor's defaults, so a tag missing from the input
      // leaves that field exactly as in SendFootstepRequest().
      override fun decode(reader: ProtoReader): SendFootstepRequest {
        var location: Location? = null
        var trip_id: String? = null
        var ride_status: DriverStatus = DriverStatus.DRIVER_STATUS_UNSPECIFIED
        var timestamp: Timestamp? = null
        var accuracy: Double = 0.0
        var altitude: Double = 0.0
        var speed: Double = 0.0
        var bearing: Double = 0.0
        var client_timestamp: Timestamp? = null
        var location_provider: LocationProvider = LocationProvider.LOCATION_PROVIDER_UNSPECIFIED
        var denoise_type: DenoiseType = DenoiseType.DENOISE_TYPE_UNSPECIFIED
        var in_house_location: DeviceLocation? = null
        var network_location: DeviceLocation? = null
        var gps_location: DeviceLocation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A nested message tag that appears twice replaces the earlier value here instead of
            // merging the two.
            1 -> location = Location.ADAPTER.decode(reader)
            2 -> trip_id = ProtoAdapter.STRING.decode(reader)
            // An enum number this code does not know, say ride_status 7, is not an error. The
            // field keeps DRIVER_STATUS_UNSPECIFIED, and the raw 7 is stored as a varint unknown
            // field under tag 3, so re-encoding writes nothing for ride_status but does write that
            // original tag-3 varint back from unknownFields.
            3 -> try {
              ride_status = DriverStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> timestamp = Timestamp.ADAPTER.decode(reader)
            5 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
            6 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
            7 -> speed = ProtoAdapter.DOUBLE.decode(reader)
            8 -> bearing = ProtoAdapter.DOUBLE.decode(reader)
            9 -> client_timestamp = Timestamp.ADAPTER.decode(reader)
            // Tags 10 and 11 use the same fallback: the field stays UNSPECIFIED and the raw number
            // is kept in unknownFields under its own tag.
            10 -> try {
              location_provider = LocationProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> try {
              denoise_type = DenoiseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            12 -> in_house_location = DeviceLocation.ADAPTER.decode(reader)
            13 -> network_location = DeviceLocation.ADAPTER.decode(reader)
            14 -> gps_location = DeviceLocation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message from the locals together with the unknown bytes that forEachTag
        // returned.
        return SendFootstepRequest(
          location = location,
          trip_id = trip_id,
          ride_status = ride_status,
          timestamp = timestamp,
          accuracy = accuracy,
          altitude = altitude,
          speed = speed,
          bearing = bearing,
          client_timestamp = client_timestamp,
          location_provider = location_provider,
          denoise_type = denoise_type,
          in_house_location = in_house_location,
          network_location = network_location,
          gps_location = gps_location,
          unknownFields = unknownFields
        )
      }

      // Redacts every nested message through its own adapter and clears unknownFields. trip_id,
      // the three enums and the four doubles are returned unchanged, because none of them is
      // marked as redacted.
      override fun redact(`value`: SendFootstepRequest): SendFootstepRequest = value.copy(
        location = value.location?.let(Location.ADAPTER::redact),
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        client_timestamp = value.client_timestamp?.let(Timestamp.ADAPTER::redact),
        in_house_location = value.in_house_location?.let(DeviceLocation.ADAPTER::redact),
        network_location = value.network_location?.let(DeviceLocation.ADAPTER::redact),
        gps_location = value.gps_location?.let(DeviceLocation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the request class.
     */
    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines an immutable proto3 message for a route request, its three enum types, and the
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding reads each tag into a local
 * that starts at the proto3 default, then builds one RouteRequest. Encoding writes only fields
 * that differ from their default, and keeps any unknown fields it was given. Both encoders and
 * encodedSize must apply the same skip rules, or the computed size will not match the bytes
 * written. equals, hashCode, toString and copy all cover the same nine fields plus unknownFields.
 */
package fendavio.v1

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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Represents a navigation request/route request
 */
class RouteRequest(
  @field:WireField(
    tag = 1,
    adapter = "fendavio.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val origin: Location? = null,
  @field:WireField(
    tag = 2,
    adapter = "fendavio.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val destination: Location? = null,
  middle_destinations: List<Location> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val bearing: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "fendavio.v1.RouteRequest${'$'}Profile#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val profile: Profile = Profile.PROFILE_UNSPECIFIED,
  @field:WireField(
    tag = 9,
    adapter = "fendavio.v1.RouteRequest${'$'}Exclusion#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val exclude: Exclusion = Exclusion.EXCLUSION_ENUM_UNSPECIFIED,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val alternative: Boolean = false,
  @field:WireField(
    tag = 12,
    adapter =
        "fendavio.v1.RouteRequest${'$'}RouteRequestReason#ADAPTER",
    jsonName = "routeReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val route_reason: RouteRequestReason = RouteRequestReason.ROUTE_REQUEST_REASON_UNSPECIFIED,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val trip_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteRequest, Nothing>(ADAPTER, unknownFields) {
  // This field is declared in the class body, not in the constructor, because the constructor
  // argument of the same name is passed through immutableCopyOf before it is stored.
  @field:WireField(
    tag = 3,
    adapter = "fendavio.v1.Location#ADAPTER",
    jsonName = "middleDestinations",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  val middle_destinations: List<Location> = immutableCopyOf("middle_destinations", middle_destinations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This always throws, so there is no builder path. The HIDDEN deprecation keeps Kotlin callers
  // from seeing it; use copy to derive changed instances.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared as well as the declared fields. Two requests with equal fields but
  // different unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (origin != other.origin) return false
    if (destination != other.destination) return false
    if (middle_destinations != other.middle_destinations) return false
    if (bearing != other.bearing) return false
    if (profile != other.profile) return false
    if (exclude != other.exclude) return false
    if (alternative != other.alternative) return false
    if (route_reason != other.route_reason) return false
    if (trip_id != other.trip_id) return false
    return true
  }

  // The result is cached in the base class field, and 0 means "not yet computed". A message whose
  // real hash comes out as 0 is recomputed on every call. The fields are folded in with a factor
  // of 37, in the same order that equals checks them.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + middle_destinations.hashCode()
      result = result * 37 + bearing.hashCode()
      result = result * 37 + profile.hashCode()
      result = result * 37 + exclude.hashCode()
      result = result * 37 + alternative.hashCode()
      result = result * 37 + route_reason.hashCode()
      result = result * 37 + trip_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Null origin and destination and an empty middle_destinations list are left out of the text.
  // The scalar and enum fields are always printed, even at their defaults. trip_id is passed
  // through sanitize rather than inserted raw.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (origin != null) result += """origin=$origin"""
    if (destination != null) result += """destination=$destination"""
    if (middle_destinations.isNotEmpty()) result += """middle_destinations=$middle_destinations"""
    result += """bearing=$bearing"""
    result += """profile=$profile"""
    result += """exclude=$exclude"""
    result += """alternative=$alternative"""
    result += """route_reason=$route_reason"""
    result += """trip_id=${sanitize(trip_id)}"""
    return result.joinToString(prefix = "RouteRequest{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value. Because the result goes back through the
  // constructor, the list is wrapped by immutableCopyOf again. unknownFields is carried over
  // unless it is replaced.
  fun copy(
    origin: Location? = this.origin,
    destination: Location? = this.destination,
    middle_destinations: List<Location> = this.middle_destinations,
    bearing: Long = this.bearing,
    profile: Profile = this.profile,
    exclude: Exclusion = this.exclude,
    alternative: Boolean = this.alternative,
    route_reason: RouteRequestReason = this.route_reason,
    trip_id: String = this.trip_id,
    unknownFields: ByteString = this.unknownFields,
  ): RouteRequest = RouteRequest(origin, destination, middle_destinations, bearing, profile, exclude, alternative,
      route_reason, trip_id, unknownFields)

  /**
   * Zones to exclude from the route.
   */
  enum class Exclusion(
    override val `value`: Int,
  ) : WireEnum {
    // The number in each constant is its wire value. The value 0 is the default, so the adapter
    // never writes it for the exclude field.
    EXCLUSION_ENUM_UNSPECIFIED(0),
    NOTHING(1),
    LOW_EMISSION_ZONE(2),
    LIMITED_TRAFFIC_ZONE(3),
    EXCLUSION_ENUM_LOW_EMISSION_ZONE(4),
    EXCLUSION_ENUM_LIMITED_TRAFFIC_ZONE(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Exclusion> = object : EnumAdapter<Exclusion>(
          Exclusion::class, 
          Syntax.PROTO_3,
          EXCLUSION_ENUM_UNSPECIFIED
        ) {
        // Decoding delegates to fromValue. A null result for an unlisted number makes decode throw
        // EnumConstantNotFoundException, which RouteRequest's decode catches.
        override fun fromValue(`value`: Int): Exclusion? = Exclusion.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Exclusion? = when (value) {
        0 -> EXCLUSION_ENUM_UNSPECIFIED
        1 -> NOTHING
        2 -> LOW_EMISSION_ZONE
        3 -> LIMITED_TRAFFIC_ZONE
        4 -> EXCLUSION_ENUM_LOW_EMISSION_ZONE
        5 -> EXCLUSION_ENUM_LIMITED_TRAFFIC_ZONE
        else -> null
      }
    }
  }

  /**
   * Routing profile.
   */
  enum class Profile(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Wire values 0 to 4. PROFILE_UNSPECIFIED(0) is the default and is never written for the
     * profile field.
     */
    PROFILE_UNSPECIFIED(0),
    CAR(1),
    BIKE(2),
    PROFILE_ENUM_CAR(3),
    PROFILE_ENUM_BIKE(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Profile> = object : EnumAdapter<Profile>(
          Profile::class, 
          Syntax.PROTO_3,
          PROFILE_UNSPECIFIED
        ) {
        // Delegates to fromValue, so a number outside 0 to 4 fails decoding and is handled in
        // RouteRequest's decode.
        override fun fromValue(`value`: Int): Profile? = Profile.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Profile? = when (value) {
        // Example: 3 gives PROFILE_ENUM_CAR, while 5 falls to the else branch and gives null.
        0 -> PROFILE_UNSPECIFIED
        1 -> CAR
        2 -> BIKE
        3 -> PROFILE_ENUM_CAR
        4 -> PROFILE_ENUM_BIKE
        else -> null
      }
    }
  }

  /**
   * Reason why route was requested
   */
  enum class RouteRequestReason(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * ROUTE_REQUEST_REASON_UNSPECIFIED(0) is the default and is never written for route_reason.
     */
    ROUTE_REQUEST_REASON_UNSPECIFIED(0),
    /**
     * The lowercase constants 1 to 4 and the prefixed constants 5 to 9 have distinct wire values.
     * For example, rideStart (1) and ROUTE_REQUEST_REASON_RIDE_START (5) are different values and
     * never compare equal.
     */
    rideStart(1),
    outOfRoute(2),
    ttlExpired(3),
    settingChanged(4),
    ROUTE_REQUEST_REASON_RIDE_START(5),
    ROUTE_REQUEST_REASON_OUT_OF_ROUTE(6),
    ROUTE_REQUEST_REASON_TTL_EXPIRED(7),
    ROUTE_REQUEST_REASON_SETTING_CHANGED(8),
    ROUTE_REQUEST_REASON_DISTANCE_BASED_DENOISE(9),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RouteRequestReason> = object : EnumAdapter<RouteRequestReason>(
          RouteRequestReason::class, 
          Syntax.PROTO_3,
          ROUTE_REQUEST_REASON_UNSPECIFIED
        ) {
        // Delegates to fromValue, so a number outside 0 to 9 fails decoding and is handled in
        // RouteRequest's decode.
        override fun fromValue(`value`: Int): RouteRequestReason? = RouteRequestReason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): RouteRequestReason? = when (value) {
        // Each of 0 to 9 maps to exactly one constant. Any other number gives null.
        0 -> ROUTE_REQUEST_REASON_UNSPECIFIED
        1 -> rideStart
        2 -> outOfRoute
        3 -> ttlExpired
        4 -> settingChanged
        5 -> ROUTE_REQUEST_REASON_RIDE_START
        6 -> ROUTE_REQUEST_REASON_OUT_OF_ROUTE
        7 -> ROUTE_REQUEST_REASON_TTL_EXPIRED
        8 -> ROUTE_REQUEST_REASON_SETTING_CHANGED
        9 -> ROUTE_REQUEST_REASON_DISTANCE_BASED_DENOISE
        else -> null
      }
    }
  }

  companion object {
    /**
     * Fixed version number used by Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * The message is encoded length-delimited and registered under the given type URL as proto3
     * from the named schema file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RouteRequest> = object : ProtoAdapter<RouteRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteRequest::class, 
      "type.googleapis.com/fendavio.v1.RouteRequest",
      Syntax.PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      // Starts from the byte size of the preserved unknown fields. It adds the tagged size of each
      // field only under the same non-default conditions that encode uses. The repeated field is
      // added unconditionally; an empty list adds nothing.
      override fun encodedSize(value: RouteRequest): Int {
        var size = value.unknownFields.size
        if (value.origin != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.origin)
        if (value.destination != null) size += Location.ADAPTER.encodedSizeWithTag(2, value.destination)
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(3, value.middle_destinations)
        // bearing uses INT64 varint encoding. A negative bearing therefore takes the full ten-byte
        // varint plus its tag byte.
        if (value.bearing != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.bearing)
        if (value.profile != Profile.PROFILE_UNSPECIFIED) size += Profile.ADAPTER.encodedSizeWithTag(5, value.profile)
        if (value.exclude != Exclusion.EXCLUSION_ENUM_UNSPECIFIED) size += Exclusion.ADAPTER.encodedSizeWithTag(9, value.exclude)
        if (value.alternative != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.alternative)
        if (value.route_reason != RouteRequestReason.ROUTE_REQUEST_REASON_UNSPECIFIED) size += RouteRequestReason.ADAPTER.encodedSizeWithTag(12, value.route_reason)
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.trip_id)
        return size
      }

      // Writes fields in ascending tag order, then appends the unknown fields last. Any field at
      // its default is skipped, so it decodes back to that same default.
      override fun encode(writer: ProtoWriter, value: RouteRequest) {
        if (value.origin != null) Location.ADAPTER.encodeWithTag(writer, 1, value.origin)
        if (value.destination != null) Location.ADAPTER.encodeWithTag(writer, 2, value.destination)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.middle_destinations)
        if (value.bearing != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.bearing)
        if (value.profile != Profile.PROFILE_UNSPECIFIED) Profile.ADAPTER.encodeWithTag(writer, 5, value.profile)
        if (value.exclude != Exclusion.EXCLUSION_ENUM_UNSPECIFIED) Exclusion.ADAPTER.encodeWithTag(writer, 9, value.exclude)
        if (value.alternative != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.alternative)
        if (value.route_reason != RouteRequestReason.ROUTE_REQUEST_REASON_UNSPECIFIED) RouteRequestReason.ADAPTER.encodeWithTag(writer, 12, value.route_reason)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.trip_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backward. Writing unknown fields first and
      // origin last yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RouteRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.trip_id)
        if (value.route_reason != RouteRequestReason.ROUTE_REQUEST_REASON_UNSPECIFIED) RouteRequestReason.ADAPTER.encodeWithTag(writer, 12, value.route_reason)
        if (value.alternative != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.alternative)
        if (value.exclude != Exclusion.EXCLUSION_ENUM_UNSPECIFIED) Exclusion.ADAPTER.encodeWithTag(writer, 9, value.exclude)
        if (value.profile != Profile.PROFILE_UNSPECIFIED) Profile.ADAPTER.encodeWithTag(writer, 5, value.profile)
        if (value.bearing != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.bearing)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.middle_destinations)
        if (value.destination != null) Location.ADAPTER.encodeWithTag(writer, 2, value.destination)
        if (value.origin != null) Location.ADAPTER.encodeWithTag(writer, 1, value.origin)
      }

      // Each local starts at the proto3 default, so a field absent from the input keeps its
      // default. For singular fields, a tag seen twice keeps the last value read.
      override fun decode(reader: ProtoReader): RouteRequest {
        var origin: Location? = null
        var destination: Location? = null
        val middle_destinations = mutableListOf<Location>()
        var bearing: Long = 0L
        var profile: Profile = Profile.PROFILE_UNSPECIFIED
        var exclude: Exclusion = Exclusion.EXCLUSION_ENUM_UNSPECIFIED
        var alternative: Boolean = false
        var route_reason: RouteRequestReason = RouteRequestReason.ROUTE_REQUEST_REASON_UNSPECIFIED
        var trip_id: String = ""
        // forEachTag calls the block once per tag and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> origin = Location.ADAPTER.decode(reader)
            2 -> destination = Location.ADAPTER.decode(reader)
            // Each occurrence of tag 3 appends one element, so repeated entries keep their wire
            // order.
            3 -> middle_destinations.add(Location.ADAPTER.decode(reader))
            4 -> bearing = ProtoAdapter.INT64.decode(reader)
            // If the number is not a known Profile, the field keeps its default and the raw number
            // is stored as a VARINT unknown field under tag 5. For example, wire value 9 leaves
            // profile as PROFILE_UNSPECIFIED and re-encodes 9 through unknownFields.
            5 -> try { profile = Profile.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            // Same handling as profile: an unlisted number such as 8 is kept under tag 9 in
            // unknownFields, and exclude stays EXCLUSION_ENUM_UNSPECIFIED.
            9 -> try { exclude = Exclusion.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            10 -> alternative = ProtoAdapter.BOOL.decode(reader)
            // An unlisted number such as 12 is kept under tag 12 in unknownFields, and
            // route_reason stays ROUTE_REQUEST_REASON_UNSPECIFIED.
            12 -> try { route_reason = RouteRequestReason.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            13 -> trip_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built during decoding goes through the constructor, which wraps it with
        // immutableCopyOf before storing it.
        return RouteRequest(
          origin = origin,
          destination = destination,
          middle_destinations = middle_destinations,
          bearing = bearing,
          profile = profile,
          exclude = exclude,
          alternative = alternative,
          route_reason = route_reason,
          trip_id = trip_id,
          unknownFields = unknownFields
        )
      }

      // Redaction is delegated to Location.ADAPTER for origin, destination and every middle
      // destination. Unknown fields are dropped. bearing, the enums, alternative and trip_id are
      // copied unchanged.
      override fun redact(value: RouteRequest): RouteRequest = value.copy(
        origin = value.origin?.let(Location.ADAPTER::redact),
        destination = value.destination?.let(Location.ADAPTER::redact),
        middle_destinations = value.middle_destinations.redactElements(Location.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

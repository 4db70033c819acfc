/*
 * Defines an immutable protobuf message for a geolocation request, built from cell tower, WiFi
 * access point and location readings plus a motion state, together with the Wire adapters that
 * turn it into bytes and back. Each message class keeps its fields as read-only properties and
 * hands serialization to its companion ADAPTER. GeolocateRequest's adapter in turn calls the
 * adapters of the nested CellTower, WiFiAccessPoint and Location messages. Encoding uses
 * encodedSize for lengths, then encode with either a forward or a reverse writer. Decoding reads
 * tags in any order and keeps unrecognised tags in unknownFields, so they survive a round trip.
 * copy, equals, hashCode, toString and redact cover in-memory use.
 */
package tordavan.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Request for geolocation with various location sources (cell towers, WiFi, GPS, etc.)
 *
 */
public class GeolocateRequest(
  cell_towers: List<CellTower> = emptyList(),
  wifi_access_points: List<WiFiAccessPoint> = emptyList(),
  gps_location: Location? = null,
  network_location: Location? = null,
  is_wifi_enabled: Boolean = false,
  last_location: Location? = null,
  cell_towers_repeat_count: Int = 0,
  wifi_access_points_repeat_count: Int = 0,
  motion_state: MotionState = MotionState.MOTION_STATE_UNSPECIFIED,
  last_gps_locations: List<Location> = emptyList(),
  last_network_locations: List<Location> = emptyList(),
  last_in_house_locations: List<Location> = emptyList(),
  last_selected_locations: List<Location> = emptyList(),
  route_geometry_polyline6: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GeolocateRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated message field under tag 1. Each CellTower becomes its own tag-1 entry on the wire,
   * and decode appends entries in the order it meets them, so list order survives a round trip. An
   * empty list adds no entries.
   */
  @field:WireField(
    tag = 1,
    adapter = "tordavan.v1.GeolocateRequest${'$'}CellTower#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "cellTowers",
  )
  /**
   * Stored through immutableCopyOf, labelled with the field name, rather than as the list the
   * caller passed. The other four list fields follow the same pattern, and so do lists built
   * during decode, because decode also goes through this constructor.
   */
  @JvmField
  public val cell_towers: List<CellTower> = immutableCopyOf("cell_towers", cell_towers)

  /**
   * Tag 2 holds repeated WiFiAccessPoint entries and is handled like cell_towers. Encoding writes
   * one tagged entry per element, and decoding appends elements in wire order.
   */
  @field:WireField(
    tag = 2,
    adapter = "tordavan.v1.GeolocateRequest${'$'}WiFiAccessPoint#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "wifiAccessPoints",
  )
  @JvmField
  public val wifi_access_points: List<WiFiAccessPoint> =
      immutableCopyOf("wifi_access_points", wifi_access_points)

  /**
   * Tag 8 is declared ahead of tag 3, and the forward encode writes fields in declaration order. A
   * forward encoding therefore emits tags 1, 2, 8, 9, 3, 4, 5, 6, then 10 through 15. Decoders
   * match by tag number, so this order does not affect reading. When tag 8 is missing from the
   * input, decode leaves this field null.
   */
  @field:WireField(
    tag = 8,
    adapter = "tordavan.v1.GeolocateRequest${'$'}Location#ADAPTER",
    jsonName = "gpsLocation",
  )
  @JvmField
  public val gps_location: Location? = gps_location

  /**
   * Tag 9 is another optional Location. Like gps_location, it stays null after decoding when the
   * tag is absent. If tag 9 appears twice, the later entry replaces the earlier one.
   */
  @field:WireField(
    tag = 9,
    adapter = "tordavan.v1.GeolocateRequest${'$'}Location#ADAPTER",
    jsonName = "networkLocation",
  )
  @JvmField
  public val network_location: Location? = network_location

  /**
   * OMIT_IDENTITY with a false default means encode writes only true. A false value and a missing
   * tag both decode to false, so the two cannot be told apart after a round trip.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isWifiEnabled",
  )
  @JvmField
  public val is_wifi_enabled: Boolean = is_wifi_enabled

  /**
   * Last known location
   */
  @field:WireField(
    tag = 4,
    adapter = "tordavan.v1.GeolocateRequest${'$'}Location#ADAPTER",
    jsonName = "lastLocation",
  )
  @JvmField
  public val last_location: Location? = last_location

  /**
   * Unsigned 32-bit on the wire but held in a Kotlin Int, so a count above Int.MAX_VALUE reads
   * back as negative. For example, 3,000,000,000 becomes -1,294,967,296. Zero is left out when
   * encoding, and a missing tag decodes to zero.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cellTowersRepeatCount",
  )
  @JvmField
  public val cell_towers_repeat_count: Int = cell_towers_repeat_count

  /**
   * Follows the same rules as cell_towers_repeat_count, under tag 6. It is skipped when zero,
   * unsigned on the wire and signed in memory.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "wifiAccessPointsRepeatCount",
  )
  @JvmField
  public val wifi_access_points_repeat_count: Int = wifi_access_points_repeat_count

  /**
   * Motion state of the device (stationary, moving, etc.)
   */
  @field:WireField(
    tag = 10,
    adapter = "tordavan.v1.GeolocateRequest${'$'}MotionState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motionState",
  )
  /**
   * Left at MOTION_STATE_UNSPECIFIED when tag 10 is missing or when decode meets a number
   * MotionState does not define. In the second case, the raw number is kept in unknownFields
   * instead.
   */
  @JvmField
  public val motion_state: MotionState = motion_state

  /**
   * Array of last GPS locations
   */
  @field:WireField(
    tag = 11,
    adapter = "tordavan.v1.GeolocateRequest${'$'}Location#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "lastGpsLocations",
  )
  /**
   * Tag 11. This field and tags 12 to 14 are repeated Location lists that are sized, written,
   * decoded and redacted the same way, with each element as its own tag entry.
   */
  @JvmField
  public val last_gps_locations: List<Location> = immutableCopyOf("last_gps_locations",
      last_gps_locations)

  /**
   * Array of last network locations
   */
  @field:WireField(
    tag = 12,
    adapter = "tordavan.v1.GeolocateRequest${'$'}Location#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "lastNetworkLocations",
  )
  /**
   * Tag 12. decode appends one Location per tag-12 entry, in the order the entries appear.
   */
  @JvmField
  public val last_network_locations: List<Location> = immutableCopyOf("last_network_locations",
      last_network_locations)

  /**
   * Array of last in-house network locations
   */
  @field:WireField(
    tag = 13,
    adapter = "tordavan.v1.GeolocateRequest${'$'}Location#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "lastInHouseLocations",
  )
  /**
   * Tag 13. Decoded entries are appended in wire order, and an empty list contributes nothing when
   * encoding.
   */
  @JvmField
  public val last_in_house_locations: List<Location> =
      immutableCopyOf("last_in_house_locations", last_in_house_locations)

  /**
   * Array of last selected locations
   */
  @field:WireField(
    tag = 14,
    adapter = "tordavan.v1.GeolocateRequest${'$'}Location#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "lastSelectedLocations",
  )
  /**
   * Tag 14. Redaction is applied to each element through Location.ADAPTER, so every entry loses
   * its unknownFields.
   */
  @JvmField
  public val last_selected_locations: List<Location> =
      immutableCopyOf("last_selected_locations", last_selected_locations)

  /**
   * Encoded polyline (precision 6) of the route geometry
   */
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "routeGeometryPolyline6",
  )
  /**
   * Optional string under tag 15, with no OMIT_IDENTITY label. Encode passes the value to the
   * STRING adapter without any emptiness check, and decode leaves it null when the tag is absent.
   * toString passes it through sanitize.
   */
  @JvmField
  public val route_geometry_polyline6: String? = route_geometry_polyline6

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not offered. The call throws AssertionError, and the HIDDEN deprecation level
   * keeps it out of Kotlin code. Use copy to derive a changed request.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new GeolocateRequest in which the named arguments are replaced and every other
   * value, unknownFields included, is taken from this one. Lists passed here go through the
   * constructor's immutableCopyOf again.
   */
  public fun copy(
    cell_towers: List<CellTower> = this.cell_towers,
    wifi_access_points: List<WiFiAccessPoint> = this.wifi_access_points,
    gps_location: Location? = this.gps_location,
    network_location: Location? = this.network_location,
    is_wifi_enabled: Boolean = this.is_wifi_enabled,
    last_location: Location? = this.last_location,
    cell_towers_repeat_count: Int = this.cell_towers_repeat_count,
    wifi_access_points_repeat_count: Int = this.wifi_access_points_repeat_count,
    motion_state: MotionState = this.motion_state,
    last_gps_locations: List<Location> = this.last_gps_locations,
    last_network_locations: List<Location> = this.last_network_locations,
    last_in_house_locations: List<Location> = this.last_in_house_locations,
    last_selected_locations: List<Location> = this.last_selected_locations,
    route_geometry_polyline6: String? = this.route_geometry_polyline6,
    unknownFields: ByteString = this.unknownFields,
  ): GeolocateRequest = GeolocateRequest(cell_towers, wifi_access_points, gps_location,
      network_location, is_wifi_enabled, last_location, cell_towers_repeat_count,
      wifi_access_points_repeat_count, motion_state, last_gps_locations, last_network_locations,
      last_in_house_locations, last_selected_locations, route_geometry_polyline6, unknownFields)

  /**
   * Field-by-field equality that also requires equal unknownFields. Two requests with the same
   * known fields but different preserved unknown tags are therefore not equal. The identity check
   * comes first, so comparing a message with itself returns true without examining any field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeolocateRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (cell_towers != other.cell_towers) return false
    if (wifi_access_points != other.wifi_access_points) return false
    if (gps_location != other.gps_location) return false
    if (network_location != other.network_location) return false
    if (is_wifi_enabled != other.is_wifi_enabled) return false
    if (last_location != other.last_location) return false
    if (cell_towers_repeat_count != other.cell_towers_repeat_count) return false
    if (wifi_access_points_repeat_count != other.wifi_access_points_repeat_count) return false
    if (motion_state != other.motion_state) return false
    if (last_gps_locations != other.last_gps_locations) return false
    if (last_network_locations != other.last_network_locations) return false
    if (last_in_house_locations != other.last_in_house_locations) return false
    if (last_selected_locations != other.last_selected_locations) return false
    if (route_geometry_polyline6 != other.route_geometry_polyline6) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field. Zero doubles as the
   * not-yet-computed marker, so a request whose real hash is 0 is recomputed on every call. Each
   * step folds in one field as result * 37 + its hash; for example, a running value of 5 and a
   * field hash of 2 give 187. Null optional fields add 0, and overflow wraps around silently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cell_towers.hashCode()
      result = result * 37 + wifi_access_points.hashCode()
      result = result * 37 + (gps_location?.hashCode() ?: 0)
      result = result * 37 + (network_location?.hashCode() ?: 0)
      result = result * 37 + is_wifi_enabled.hashCode()
      result = result * 37 + (last_location?.hashCode() ?: 0)
      result = result * 37 + cell_towers_repeat_count.hashCode()
      result = result * 37 + wifi_access_points_repeat_count.hashCode()
      result = result * 37 + motion_state.hashCode()
      result = result * 37 + last_gps_locations.hashCode()
      result = result * 37 + last_network_locations.hashCode()
      result = result * 37 + last_in_house_locations.hashCode()
      result = result * 37 + last_selected_locations.hashCode()
      result = result * 37 + (route_geometry_polyline6?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Builds a readable summary. Lists appear only when non-empty and optional values only when
   * non-null, while scalar fields are always printed. unknownFields is never shown. A default
   * request prints as GeolocateRequest{is_wifi_enabled=false, cell_towers_repeat_count=0,
   * wifi_access_points_repeat_count=0, motion_state=MOTION_STATE_UNSPECIFIED}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (cell_towers.isNotEmpty()) result += """cell_towers=$cell_towers"""
    if (wifi_access_points.isNotEmpty()) result += """wifi_access_points=$wifi_access_points"""
    if (gps_location != null) result += """gps_location=$gps_location"""
    if (network_location != null) result += """network_location=$network_location"""
    result += """is_wifi_enabled=$is_wifi_enabled"""
    if (last_location != null) result += """last_location=$last_location"""
    result += """cell_towers_repeat_count=$cell_towers_repeat_count"""
    result += """wifi_access_points_repeat_count=$wifi_access_points_repeat_count"""
    result += """motion_state=$motion_state"""
    if (last_gps_locations.isNotEmpty()) result += """last_gps_locations=$last_gps_locations"""
    if (last_network_locations.isNotEmpty()) result +=
        """last_network_locations=$last_network_locations"""
    if (last_in_house_locations.isNotEmpty()) result +=
        """last_in_house_locations=$last_in_house_locations"""
    if (last_selected_locations.isNotEmpty()) result +=
        """last_selected_locations=$last_selected_locations"""
    // The route string is the only value here that goes through sanitize before being embedded.
    // Nested messages print through their own toString.
    if (route_geometry_polyline6 != null) result +=
        """route_geometry_polyline6=${sanitize(route_geometry_polyline6)}"""
    return result.joinToString(prefix = "GeolocateRequest{", separator = ", ", postfix = "}")
  }

  
  /**
   * Information about cell towers
   */
  public class CellTower(
    cell_id: Long = 0L,
    location_area_code: Int = 0,
    mobile_country_code: Int = 0,
    mobile_network_code: Int = 0,
    signal_strength: Double = 0.0,
    radio_type: RadioType = RadioType.RADIO_TYPE_UNSPECIFIED,
    timestamp: Long = 0L,
    is_registered: Boolean = false,
    measured_time_ms: Long = 0L,
    refresh_age_ms: Long? = null,
    measured_time_repeat_count: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CellTower, Nothing>(ADAPTER, unknownFields) {
    /**
     * uint64 held in a Long, so an id above Long.MAX_VALUE reads back negative. Zero is skipped
     * when encoding and is also what decode produces when tag 1 is absent, so a cell id of 0
     * cannot be told apart from a missing one.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cellId",
    )
    @JvmField
    public val cell_id: Long = cell_id

    /**
     * This field, mobile_country_code and mobile_network_code are all uint32 values in an Int that
     * are skipped when zero. A real code of 0 therefore decodes the same as one that was never
     * set.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "locationAreaCode",
    )
    @JvmField
    public val location_area_code: Int = location_area_code

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "mobileCountryCode",
    )
    @JvmField
    public val mobile_country_code: Int = mobile_country_code

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "mobileNetworkCode",
    )
    @JvmField
    public val mobile_network_code: Int = mobile_network_code

    /**
     * A double with OMIT_IDENTITY. The adapter tests it with equals(0.0), which for a Kotlin
     * Double treats -0.0 as different from 0.0. As a result, -0.0 is written while 0.0 is dropped.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "signalStrength",
    )
    @JvmField
    public val signal_strength: Double = signal_strength

    /**
     * Unknown radio numbers are not lost. decode keeps them as raw tag-6 varints in unknownFields
     * and leaves this field at RADIO_TYPE_UNSPECIFIED, which encode then skips.
     */
    @field:WireField(
      tag = 6,
      adapter = "tordavan.v1.GeolocateRequest${'$'}CellTower${'$'}RadioType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "radioType",
    )
    @JvmField
    public val radio_type: RadioType = radio_type

    /**
     * uint64 in a Long under tag 7. It is skipped when zero, like the other scalar fields of
     * CellTower.
     */
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val timestamp: Long = timestamp

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isRegistered",
    )
    @JvmField
    public val is_registered: Boolean = is_registered

    /**
     * uint64 in a Long under tag 9. It is skipped when zero, and a missing tag decodes to zero.
     */
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "measuredTimeMs",
    )
    @JvmField
    public val measured_time_ms: Long = measured_time_ms

    /**
     * Age of the record ms
     */
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      jsonName = "refreshAgeMs",
    )
    /**
     * This is the only CellTower field without OMIT_IDENTITY. Because it is nullable, null marks
     * absence, while a value of 0 is still handed to the adapter and written. A zero age therefore
     * stays distinct from an unknown one after a round trip.
     */
    @JvmField
    public val refresh_age_ms: Long? = refresh_age_ms

    /**
     * uint32 in an Int under tag 11. It is skipped when zero.
     */
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "measuredTimeRepeatCount",
    )
    @JvmField
    public val measured_time_repeat_count: Int = measured_time_repeat_count

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws AssertionError and is hidden from Kotlin callers, who use copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new CellTower in which the named arguments are replaced and all other values,
     * unknownFields included, are carried over from this one.
     */
    public fun copy(
      cell_id: Long = this.cell_id,
      location_area_code: Int = this.location_area_code,
      mobile_country_code: Int = this.mobile_country_code,
      mobile_network_code: Int = this.mobile_network_code,
      signal_strength: Double = this.signal_strength,
      radio_type: RadioType = this.radio_type,
      timestamp: Long = this.timestamp,
      is_registered: Boolean = this.is_registered,
      measured_time_ms: Long = this.measured_time_ms,
      refresh_age_ms: Long? = this.refresh_age_ms,
      measured_time_repeat_count: Int = this.measured_time_repeat_count,
      unknownFields: ByteString = this.unknownFields,
    ): CellTower = CellTower(cell_id, location_area_code, mobile_country_code, mobile_network_code,
        signal_strength, radio_type, timestamp, is_registered, measured_time_ms, refresh_age_ms,
        measured_time_repeat_count, unknownFields)

    /**
     * Equality over every field plus unknownFields. unknownFields is compared first, before the
     * scalar fields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CellTower) return false
      if (unknownFields != other.unknownFields) return false
      if (cell_id != other.cell_id) return false
      if (location_area_code != other.location_area_code) return false
      if (mobile_country_code != other.mobile_country_code) return false
      if (mobile_network_code != other.mobile_network_code) return false
      if (signal_strength != other.signal_strength) return false
      if (radio_type != other.radio_type) return false
      if (timestamp != other.timestamp) return false
      if (is_registered != other.is_registered) return false
      if (measured_time_ms != other.measured_time_ms) return false
      if (refresh_age_ms != other.refresh_age_ms) return false
      if (measured_time_repeat_count != other.measured_time_repeat_count) return false
      return true
    }

    /**
     * Cached the same way as in the outer request: the hash is computed when the inherited
     * hashCode field is 0, then stored. A null refresh_age_ms adds 0, the same amount as an age of
     * 0L. The two still differ under equals, so they only share a hash contribution.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + cell_id.hashCode()
        result = result * 37 + location_area_code.hashCode()
        result = result * 37 + mobile_country_code.hashCode()
        result = result * 37 + mobile_network_code.hashCode()
        result = result * 37 + signal_strength.hashCode()
        result = result * 37 + radio_type.hashCode()
        result = result * 37 + timestamp.hashCode()
        result = result * 37 + is_registered.hashCode()
        result = result * 37 + measured_time_ms.hashCode()
        result = result * 37 + (refresh_age_ms?.hashCode() ?: 0)
        result = result * 37 + measured_time_repeat_count.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints every scalar, zeros and RADIO_TYPE_UNSPECIFIED included. refresh_age_ms is left out
     * only when it is null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """cell_id=$cell_id"""
      result += """location_area_code=$location_area_code"""
      result += """mobile_country_code=$mobile_country_code"""
      result += """mobile_network_code=$mobile_network_code"""
      result += """signal_strength=$signal_strength"""
      result += """radio_type=$radio_type"""
      result += """timestamp=$timestamp"""
      result += """is_registered=$is_registered"""
      result += """measured_time_ms=$measured_time_ms"""
      if (refresh_age_ms != null) result += """refresh_age_ms=$refresh_age_ms"""
      result += """measured_time_repeat_count=$measured_time_repeat_count"""
      return result.joinToString(prefix = "CellTower{", separator = ", ", postfix = "}")
    }

    /**
     * Wire numbers 0 to 5. The value is what goes on the wire, so renaming a constant keeps
     * existing encodings readable, but changing a number does not.
     */
    public enum class RadioType(
      override val value: Int,
    ) : WireEnum {
      RADIO_TYPE_UNSPECIFIED(0),
      RADIO_TYPE_GSM(1),
      RADIO_TYPE_CDMA(2),
      RADIO_TYPE_WCDMA(3),
      RADIO_TYPE_LTE(4),
      RADIO_TYPE_NR(5),
      ;

      public companion object {
        /**
         * Enum adapter using PROTO_3 syntax with RADIO_TYPE_UNSPECIFIED as its identity value. It
         * maps numbers through fromValue. A null result marks the number as unknown, and
         * CellTower's decode catches that as EnumConstantNotFoundException.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RadioType> = object : EnumAdapter<RadioType>(
          RadioType::class,
          Syntax.PROTO_3,
          RadioType.RADIO_TYPE_UNSPECIFIED
        ) {
          // Delegates to the companion lookup below, so this adapter and direct callers share one
          // mapping.
          override fun fromValue(`value`: Int): RadioType? = RadioType.fromValue(value)
        }

        /**
         * Maps a wire number to its constant and returns null for anything outside 0 to 5, such as
         * 7 or -1. The pairs here must match the constructor values above.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): RadioType? = when (value) {
          0 -> RADIO_TYPE_UNSPECIFIED
          1 -> RADIO_TYPE_GSM
          2 -> RADIO_TYPE_CDMA
          3 -> RADIO_TYPE_WCDMA
          4 -> RADIO_TYPE_LTE
          5 -> RADIO_TYPE_NR
          else -> null
        }
      }
    }

    public companion object {
      /**
       * Adapter for CellTower. It is length-delimited because CellTower is a message, uses PROTO_3
       * syntax, has no identity instance, and carries the type URL and the proto source path.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<CellTower> = object : ProtoAdapter<CellTower>(
        FieldEncoding.LENGTH_DELIMITED, 
        CellTower::class, 
        "type.googleapis.com/tordavan.v1.GeolocateRequest.CellTower", 
        PROTO_3, 
        null, 
        "tordavan/v1/tordavan.proto"
      ) {
        // Must predict exactly the bytes that encode writes, because a parent writing CellTower as
        // a nested field uses this size as the length prefix. Each condition here mirrors the one
        // in both encode methods, and unknown fields count at their raw byte size.
        override fun encodedSize(`value`: CellTower): Int {
          var size = value.unknownFields.size
          if (value.cell_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.cell_id)
          if (value.location_area_code != 0) size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(2, value.location_area_code)
          if (value.mobile_country_code != 0) size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(3, value.mobile_country_code)
          if (value.mobile_network_code != 0) size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(4, value.mobile_network_code)
          // Uses the same equals(0.0) test as encode, so -0.0 is counted as present here exactly
          // when it is written there.
          if (!value.signal_strength.equals(0.0)) size +=
              ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.signal_strength)
          if (value.radio_type != RadioType.RADIO_TYPE_UNSPECIFIED) size +=
              RadioType.ADAPTER.encodedSizeWithTag(6, value.radio_type)
          if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(7,
              value.timestamp)
          if (value.is_registered != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
              value.is_registered)
          if (value.measured_time_ms != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(9,
              value.measured_time_ms)
          // No zero or null check here. The nullable value is handed to the adapter as is,
          // matching the unconditional write in both encode methods.
          size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.refresh_age_ms)
          if (value.measured_time_repeat_count != 0) size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(11, value.measured_time_repeat_count)
          return size
        }

        // Forward encoding in ascending tag order. Each OMIT_IDENTITY field is skipped when it
        // holds its default, and the preserved unknown bytes are appended last.
        override fun encode(writer: ProtoWriter, `value`: CellTower) {
          if (value.cell_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.cell_id)
          if (value.location_area_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
              value.location_area_code)
          if (value.mobile_country_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
              value.mobile_country_code)
          if (value.mobile_network_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
              value.mobile_network_code)
          if (!value.signal_strength.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5,
              value.signal_strength)
          if (value.radio_type != RadioType.RADIO_TYPE_UNSPECIFIED) RadioType.ADAPTER.encodeWithTag(writer, 6, value.radio_type)
          if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.timestamp)
          if (value.is_registered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
              value.is_registered)
          if (value.measured_time_ms != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 9,
              value.measured_time_ms)
          ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.refresh_age_ms)
          if (value.measured_time_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11,
              value.measured_time_repeat_count)
          // Unknown fields go after the known ones. A message that is decoded and then re-encoded
          // keeps its unrecognised data, though possibly at a different position than in the
          // input.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end. This method therefore writes in
        // exactly the opposite order of the forward encode, unknownFields first, and the finished
        // bytes come out in the same order. When adding a field, keep the two methods in mirror
        // order.
        override fun encode(writer: ReverseProtoWriter, `value`: CellTower) {
          writer.writeBytes(value.unknownFields)
          if (value.measured_time_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11,
              value.measured_time_repeat_count)
          ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.refresh_age_ms)
          if (value.measured_time_ms != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 9,
              value.measured_time_ms)
          if (value.is_registered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
              value.is_registered)
          if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.timestamp)
          if (value.radio_type != RadioType.RADIO_TYPE_UNSPECIFIED) RadioType.ADAPTER.encodeWithTag(writer, 6, value.radio_type)
          if (!value.signal_strength.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5,
              value.signal_strength)
          if (value.mobile_network_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
              value.mobile_network_code)
          if (value.mobile_country_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
              value.mobile_country_code)
          if (value.location_area_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
              value.location_area_code)
          if (value.cell_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.cell_id)
        }

        // Every field starts at its proto3 default and is overwritten for each matching tag. If a
        // singular tag repeats, the last value wins. Any tag not listed falls to readUnknownField
        // and ends up in the ByteString that forEachTag returns.
        override fun decode(reader: ProtoReader): CellTower {
          var cell_id: Long = 0L
          var location_area_code: Int = 0
          var mobile_country_code: Int = 0
          var mobile_network_code: Int = 0
          var signal_strength: Double = 0.0
          var radio_type: RadioType = RadioType.RADIO_TYPE_UNSPECIFIED
          var timestamp: Long = 0L
          var is_registered: Boolean = false
          var measured_time_ms: Long = 0L
          var refresh_age_ms: Long? = null
          var measured_time_repeat_count: Int = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> cell_id = ProtoAdapter.UINT64.decode(reader)
              2 -> location_area_code = ProtoAdapter.UINT32.decode(reader)
              3 -> mobile_country_code = ProtoAdapter.UINT32.decode(reader)
              4 -> mobile_network_code = ProtoAdapter.UINT32.decode(reader)
              5 -> signal_strength = ProtoAdapter.DOUBLE.decode(reader)
              // An out-of-range radio number, say 9, makes the enum adapter throw. The catch
              // records tag 6 with varint 9 as an unknown field, and radio_type stays
              // RADIO_TYPE_UNSPECIFIED. On re-encoding, radio_type is skipped, but the stored 9 is
              // written back from unknownFields.
              6 -> try {
                radio_type = RadioType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> timestamp = ProtoAdapter.UINT64.decode(reader)
              8 -> is_registered = ProtoAdapter.BOOL.decode(reader)
              9 -> measured_time_ms = ProtoAdapter.UINT64.decode(reader)
              10 -> refresh_age_ms = ProtoAdapter.UINT64.decode(reader)
              11 -> measured_time_repeat_count = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep the many same-typed Int and Long values from landing in the wrong
          // constructor parameter.
          return CellTower(
            cell_id = cell_id,
            location_area_code = location_area_code,
            mobile_country_code = mobile_country_code,
            mobile_network_code = mobile_network_code,
            signal_strength = signal_strength,
            radio_type = radio_type,
            timestamp = timestamp,
            is_registered = is_registered,
            measured_time_ms = measured_time_ms,
            refresh_age_ms = refresh_age_ms,
            measured_time_repeat_count = measured_time_repeat_count,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknownFields. No CellTower field carries a redacted flag, so every
        // value, cell_id included, is kept.
        override fun redact(`value`: CellTower): CellTower = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of CellTower instances.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Information about WiFi access points
   */
  public class WiFiAccessPoint(
    ssid: String = "",
    bssid: String = "",
    signal_strength: Int = 0,
    frequency: Int = 0,
    capabilities: String = "",
    timestamp: Long = 0L,
    measured_time_ms: Long = 0L,
    refresh_age_ms: Long? = null,
    measured_time_repeat_count: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<WiFiAccessPoint, Nothing>(ADAPTER, unknownFields) {
    /**
     * String with OMIT_IDENTITY. Encode skips it when it equals the default it was given, and
     * decode leaves that default in place when tag 1 is missing. The type is non-null, so an
     * absent ssid shows up as the default value rather than as null.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val ssid: String = ssid

    /**
     * Same rules as ssid under tag 2. toString also passes it through sanitize.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val bssid: String = bssid

    /**
     * Signed int32. A negative reading such as -70 is sign-extended to a ten-byte varint on the
     * wire, and zero is skipped.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "signalStrength",
    )
    @JvmField
    public val signal_strength: Int = signal_strength

    /**
     * int32 in an Int under tag 4. It is skipped when zero, so a missing tag decodes to zero.
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val frequency: Int = frequency

    /**
     * A string under tag 5, handled like ssid for omission. toString passes it through sanitize
     * together with ssid and bssid.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val capabilities: String = capabilities

    /**
     * uint64 in a Long under tag 6. In CellTower, timestamp uses tag 7, so the tag numbers of the
     * two messages do not line up.
     */
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val timestamp: Long = timestamp

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "measuredTimeMs",
    )
    @JvmField
    public val measured_time_ms: Long = measured_time_ms

    /**
     * Age of the record ms
     */
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      jsonName = "refreshAgeMs",
    )
    /**
     * Like CellTower.refresh_age_ms but on tag 8. It is nullable with no OMIT_IDENTITY, so 0 is
     * still written and only null leaves the field unset.
     */
    @JvmField
    public val refresh_age_ms: Long? = refresh_age_ms

    /**
     * uint32 in an Int under tag 9. It is skipped when zero.
     */
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "measuredTimeRepeatCount",
    )
    @JvmField
    public val measured_time_repeat_count: Int = measured_time_repeat_count

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws AssertionError and is hidden from Kotlin callers, who use copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new WiFiAccessPoint in which the named arguments are replaced and all other
     * values, unknownFields included, are carried over.
     */
    public fun copy(
      ssid: String = this.ssid,
      bssid: String = this.bssid,
      signal_strength: Int = this.signal_strength,
      frequency: Int = this.frequency,
      capabilities: String = this.capabilities,
      timestamp: Long = this.timestamp,
      measured_time_ms: Long = this.measured_time_ms,
      refresh_age_ms: Long? = this.refresh_age_ms,
      measured_time_repeat_count: Int = this.measured_time_repeat_count,
      unknownFields: ByteString = this.unknownFields,
    ): WiFiAccessPoint = WiFiAccessPoint(ssid, bssid, signal_strength, frequency, capabilities,
        timestamp, measured_time_ms, refresh_age_ms, measured_time_repeat_count, unknownFields)

    /**
     * Equality over every field plus unknownFields. Strings compare by content.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WiFiAccessPoint) return false
      if (unknownFields != other.unknownFields) return false
      if (ssid != other.ssid) return false
      if (bssid != other.bssid) return false
      if (signal_strength != other.signal_strength) return false
      if (frequency != other.frequency) return false
      if (capabilities != other.capabilities) return false
      if (timestamp != other.timestamp) return false
      if (measured_time_ms != other.measured_time_ms) return false
      if (refresh_age_ms != other.refresh_age_ms) return false
      if (measured_time_repeat_count != other.measured_time_repeat_count) return false
      return true
    }

    /**
     * The hash is cached in the inherited hashCode field once it is computed as non-zero. Each
     * field is folded in as result * 37 + its hash, and a null refresh_age_ms adds 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + ssid.hashCode()
        result = result * 37 + bssid.hashCode()
        result = result * 37 + signal_strength.hashCode()
        result = result * 37 + frequency.hashCode()
        result = result * 37 + capabilities.hashCode()
        result = result * 37 + timestamp.hashCode()
        result = result * 37 + measured_time_ms.hashCode()
        result = result * 37 + (refresh_age_ms?.hashCode() ?: 0)
        result = result * 37 + measured_time_repeat_count.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints every field, zeros included, except a null refresh_age_ms. The three string fields
     * pass through sanitize first, while numbers are embedded as they are.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """ssid=${sanitize(ssid)}"""
      result += """bssid=${sanitize(bssid)}"""
      result += """signal_strength=$signal_strength"""
      result += """frequency=$frequency"""
      result += """capabilities=${sanitize(capabilities)}"""
      result += """timestamp=$timestamp"""
      result += """measured_time_ms=$measured_time_ms"""
      if (refresh_age_ms != null) result += """refresh_age_ms=$refresh_age_ms"""
      result += """measured_time_repeat_count=$measured_time_repeat_count"""
      return result.joinToString(prefix = "WiFiAccessPoint{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Adapter for WiFiAccessPoint. It is length-delimited, uses PROTO_3 syntax and has no
       * identity instance, like the other message adapters in this file.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<WiFiAccessPoint> = object : ProtoAdapter<WiFiAccessPoint>(
        FieldEncoding.LENGTH_DELIMITED, 
        WiFiAccessPoint::class, 
        "type.googleapis.com/tordavan.v1.GeolocateRequest.WiFiAccessPoint", 
        PROTO_3, 
        null, 
        "tordavan/v1/tordavan.proto"
      ) {
        // The string checks here must match those in both encode methods, because this size
        // becomes the length prefix when the access point is nested in a request.
        override fun encodedSize(`value`: WiFiAccessPoint): Int {
          var size = value.unknownFields.size
          if (value.ssid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid)
          if (value.bssid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bssid)
          if (value.signal_strength != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
              value.signal_strength)
          if (value.frequency != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.frequency)
          if (value.capabilities != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
              value.capabilities)
          if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6,
              value.timestamp)
          if (value.measured_time_ms != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(7,
              value.measured_time_ms)
          // Counted without a check, in step with the unconditional tag-8 write in both encode
          // methods.
          size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.refresh_age_ms)
          if (value.measured_time_repeat_count != 0) size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(9, value.measured_time_repeat_count)
          return size
        }

        // Forward encoding in ascending tag order, with unknownFields written last.
        override fun encode(writer: ProtoWriter, `value`: WiFiAccessPoint) {
          if (value.ssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid)
          if (value.bssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bssid)
          if (value.signal_strength != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
              value.signal_strength)
          if (value.frequency != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.frequency)
          if (value.capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.capabilities)
          if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.timestamp)
          if (value.measured_time_ms != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7,
              value.measured_time_ms)
          ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.refresh_age_ms)
          if (value.measured_time_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9,
              value.measured_time_repeat_count)
          // Preserved unknown bytes are appended after all known fields.
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode for the reverse writer. It starts with unknownFields and
        // goes from tag 9 down to tag 1, so the final byte order matches the forward one.
        override fun encode(writer: ReverseProtoWriter, `value`: WiFiAccessPoint) {
          writer.writeBytes(value.unknownFields)
          if (value.measured_time_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9,
              value.measured_time_repeat_count)
          ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.refresh_age_ms)
          if (value.measured_time_ms != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7,
              value.measured_time_ms)
          if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.timestamp)
          if (value.capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.capabilities)
          if (value.frequency != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.frequency)
          if (value.signal_strength != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
              value.signal_strength)
          if (value.bssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bssid)
          if (value.ssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid)
        }

        // Each field starts at its default and is replaced whenever its tag appears. A repeated
        // tag keeps the last value.
        override fun decode(reader: ProtoReader): WiFiAccessPoint {
          var ssid: String = ""
          var bssid: String = ""
          var signal_strength: Int = 0
          var frequency: Int = 0
          var capabilities: String = ""
          var timestamp: Long = 0L
          var measured_time_ms: Long = 0L
          var refresh_age_ms: Long? = null
          var measured_time_repeat_count: Int = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ssid = ProtoAdapter.STRING.decode(reader)
              2 -> bssid = ProtoAdapter.STRING.decode(reader)
              3 -> signal_strength = ProtoAdapter.INT32.decode(reader)
              4 -> frequency = ProtoAdapter.INT32.decode(reader)
              5 -> capabilities = ProtoAdapter.STRING.decode(reader)
              6 -> timestamp = ProtoAdapter.UINT64.decode(reader)
              7 -> measured_time_ms = ProtoAdapter.UINT64.decode(reader)
              // Decodes to a non-null Long, so the field becomes non-null only when tag 8 is
              // present. Otherwise it stays null.
              8 -> refresh_age_ms = ProtoAdapter.UINT64.decode(reader)
              9 -> measured_time_repeat_count = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Unmatched tags have already been collected by forEachTag into unknownFields, which is
          // passed on here.
          return WiFiAccessPoint(
            ssid = ssid,
            bssid = bssid,
            signal_strength = signal_strength,
            frequency = frequency,
            capabilities = capabilities,
            timestamp = timestamp,
            measured_time_ms = measured_time_ms,
            refresh_age_ms = refresh_age_ms,
            measured_time_repeat_count = measured_time_repeat_count,
            unknownFields = unknownFields
          )
        }

        // Drops only unknownFields. No WiFiAccessPoint field is marked redacted, so ssid and bssid
        // are kept.
        override fun redact(`value`: WiFiAccessPoint): WiFiAccessPoint = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of WiFiAccessPoint instances.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Location information
   */
  public class Location(
    latitude: Double = 0.0,
    longitude: Double = 0.0,
    altitude: Double = 0.0,
    timestamp: Long = 0L,
    accuracy: Double = 0.0,
    speed: Double = 0.0,
    bearing: Double = 0.0,
    provider: LocationProvider = LocationProvider.LOCATION_PROVIDER_UNSPECIFIED,
    provider_age_ms: Long? = null,
    is_mocked: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    /**
     * Latitude in degrees
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Stored as a raw double. The adapter omits it only when equals(0.0) holds, so a point at
     * exactly 0.0 latitude comes back the same as one with no latitude, while -0.0 is written.
     */
    @JvmField
    public val latitude: Double = latitude

    /**
     * Longitude in degrees
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Same omission rule as latitude, under tag 2.
     */
    @JvmField
    public val longitude: Double = longitude

    /**
     * Altitude in meters
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val altitude: Double = altitude

    /**
     * Timestamp in milliseconds since epoch
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Signed int64, unlike the uint64 timestamps of CellTower and WiFiAccessPoint. A negative
     * value such as -1000 therefore stays negative, and it takes ten bytes on the wire. Zero is
     * skipped.
     */
    @JvmField
    public val timestamp: Long = timestamp

    /**
     * Horizontal accuracy in meters
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Same double omission rule, under tag 5. An accuracy of exactly 0.0 is not written.
     */
    @JvmField
    public val accuracy: Double = accuracy

    /**
     * Speed in m/s
     */
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val speed: Double = speed

    /**
     * Bearing in degrees
     */
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val bearing: Double = bearing

    /**
     * Source of the location data
     */
    @field:WireField(
      tag = 8,
      adapter = "tordavan.v1.GeolocateRequest${'$'}Location${'$'}LocationProvider#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * An unknown provider number decodes to LOCATION_PROVIDER_UNSPECIFIED, and the raw number goes
     * to unknownFields as a tag-8 varint.
     */
    @JvmField
    public val provider: LocationProvider = provider

    /**
     * Age of the location fix in ms
     */
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      jsonName = "providerAgeMs",
    )
    /**
     * Nullable with no OMIT_IDENTITY, so 0 and null stay distinct on the wire. decode leaves the
     * field null when tag 9 is absent.
     */
    @JvmField
    public val provider_age_ms: Long? = provider_age_ms

    /**
     * Is the location mocked
     */
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isMocked",
    )
    /**
     * False is omitted, and decode restores false for a missing tag, so only a true flag costs
     * bytes.
     */
    @JvmField
    public val is_mocked: Boolean = is_mocked

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws AssertionError and is hidden from Kotlin callers, who use copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new Location in which the named arguments are replaced and all other values,
     * unknownFields included, are carried over.
     */
    public fun copy(
      latitude: Double = this.latitude,
      longitude: Double = this.longitude,
      altitude: Double = this.altitude,
      timestamp: Long = this.timestamp,
      accuracy: Double = this.accuracy,
      speed: Double = this.speed,
      bearing: Double = this.bearing,
      provider: LocationProvider = this.provider,
      provider_age_ms: Long? = this.provider_age_ms,
      is_mocked: Boolean = this.is_mocked,
      unknownFields: ByteString = this.unknownFields,
    ): Location = Location(latitude, longitude, altitude, timestamp, accuracy, speed, bearing,
        provider, provider_age_ms, is_mocked, unknownFields)

    /**
     * Equality over every field plus unknownFields. The identity check comes first, and the double
     * fields are compared with the != operator.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Location) return false
      if (unknownFields != other.unknownFields) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      if (altitude != other.altitude) return false
      if (timestamp != other.timestamp) return false
      if (accuracy != other.accuracy) return false
      if (speed != other.speed) return false
      if (bearing != other.bearing) return false
      if (provider != other.provider) return false
      if (provider_age_ms != other.provider_age_ms) return false
      if (is_mocked != other.is_mocked) return false
      return true
    }

    /**
     * Cached in the inherited hashCode field after the first non-zero result. Each step multiplies
     * by 37 and adds the next field's hash, and a null provider_age_ms adds 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + latitude.hashCode()
        result = result * 37 + longitude.hashCode()
        result = result * 37 + altitude.hashCode()
        result = result * 37 + timestamp.hashCode()
        result = result * 37 + accuracy.hashCode()
        result = result * 37 + speed.hashCode()
        result = result * 37 + bearing.hashCode()
        result = result * 37 + provider.hashCode()
        result = result * 37 + (provider_age_ms?.hashCode() ?: 0)
        result = result * 37 + is_mocked.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints all doubles, the timestamp, the provider and is_mocked every time. provider_age_ms is
     * left out when null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """latitude=$latitude"""
      result += """longitude=$longitude"""
      result += """altitude=$altitude"""
      result += """timestamp=$timestamp"""
      result += """accuracy=$accuracy"""
      result += """speed=$speed"""
      result += """bearing=$bearing"""
      result += """provider=$provider"""
      if (provider_age_ms != null) result += """provider_age_ms=$provider_age_ms"""
      result += """is_mocked=$is_mocked"""
      return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    /**
     * Wire numbers 0 to 4. fromValue below must stay in step with these values.
     */
    public enum class LocationProvider(
      override val value: Int,
    ) : WireEnum {
      LOCATION_PROVIDER_UNSPECIFIED(0),
      LOCATION_PROVIDER_ANDROID(1),
      LOCATION_PROVIDER_FUSED(2),
      LOCATION_PROVIDER_NETWORK(3),
      LOCATION_PROVIDER_IN_HOUSE_NETWORK(4),
      ;

      public companion object {
        /**
         * Enum adapter with LOCATION_PROVIDER_UNSPECIFIED as its identity value. Location's decode
         * catches the exception it raises for numbers that fromValue does not know.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<LocationProvider> = object : EnumAdapter<LocationProvider>(
          LocationProvider::class,
          Syntax.PROTO_3,
          LocationProvider.LOCATION_PROVIDER_UNSPECIFIED
        ) {
          // Delegates to the companion lookup. A null result is how the enum adapter learns that
          // the number is unknown.
          override fun fromValue(`value`: Int): LocationProvider? = LocationProvider.fromValue(value)
        }

        /**
         * Returns null for any number other than 0 to 4, for example 5.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): LocationProvider? = when (value) {
          0 -> LOCATION_PROVIDER_UNSPECIFIED
          1 -> LOCATION_PROVIDER_ANDROID
          2 -> LOCATION_PROVIDER_FUSED
          3 -> LOCATION_PROVIDER_NETWORK
          4 -> LOCATION_PROVIDER_IN_HOUSE_NETWORK
          else -> null
        }
      }
    }

    public companion object {
      /**
       * Adapter for Location. It is used directly for the three optional Location fields and
       * through asRepeated for the four Location lists.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
        FieldEncoding.LENGTH_DELIMITED, 
        Location::class, 
        "type.googleapis.com/tordavan.v1.GeolocateRequest.Location", 
        PROTO_3, 
        null, 
        "tordavan/v1/tordavan.proto"
      ) {
        // Each written double costs a one-byte tag plus eight bytes. A Location with only latitude
        // and longitude set, provider_age_ms at 0 and no unknown fields measures 9 + 9 + 2 = 20
        // bytes, where tag 9 and the varint 0 take one byte each.
        override fun encodedSize(`value`: Location): Int {
          var size = value.unknownFields.size
          if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1,
              value.latitude)
          if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
              value.longitude)
          if (!value.altitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.altitude)
          if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp)
          if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.accuracy)
          if (!value.speed.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.speed)
          if (!value.bearing.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.bearing)
          if (value.provider != LocationProvider.LOCATION_PROVIDER_UNSPECIFIED) size +=
              LocationProvider.ADAPTER.encodedSizeWithTag(8, value.provider)
          // Counted unconditionally, to match the unconditional write in both encode methods.
          size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.provider_age_ms)
          if (value.is_mocked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
              value.is_mocked)
          return size
        }

        // Forward encoding in ascending tag order. Doubles are tested with equals(0.0), so only
        // positive zero is skipped. unknownFields comes last.
        override fun encode(writer: ProtoWriter, `value`: Location) {
          if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
          if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp)
          if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.accuracy)
          if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.speed)
          if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.bearing)
          if (value.provider != LocationProvider.LOCATION_PROVIDER_UNSPECIFIED)
              LocationProvider.ADAPTER.encodeWithTag(writer, 8, value.provider)
          // No check before writing, so a provider_age_ms of 0 is written and round-trips as 0
          // rather than null.
          ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.provider_age_ms)
          if (value.is_mocked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_mocked)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-writer mirror of the forward encode, going from unknownFields and tag 10 down to
        // tag 1. Keep it in exact opposite order when fields change.
        override fun encode(writer: ReverseProtoWriter, `value`: Location) {
          writer.writeBytes(value.unknownFields)
          if (value.is_mocked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_mocked)
          ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.provider_age_ms)
          if (value.provider != LocationProvider.LOCATION_PROVIDER_UNSPECIFIED)
              LocationProvider.ADAPTER.encodeWithTag(writer, 8, value.provider)
          if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.bearing)
          if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.speed)
          if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.accuracy)
          if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp)
          if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
          if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
          if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        // Fields start at their defaults and take the last value seen for each tag. Unlisted tags
        // end up in unknownFields.
        override fun decode(reader: ProtoReader): Location {
          var latitude: Double = 0.0
          var longitude: Double = 0.0
          var altitude: Double = 0.0
          var timestamp: Long = 0L
          var accuracy: Double = 0.0
          var speed: Double = 0.0
          var bearing: Double = 0.0
          var provider: LocationProvider = LocationProvider.LOCATION_PROVIDER_UNSPECIFIED
          var provider_age_ms: Long? = null
          var is_mocked: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
              2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
              3 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
              4 -> timestamp = ProtoAdapter.INT64.decode(reader)
              5 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
              6 -> speed = ProtoAdapter.DOUBLE.decode(reader)
              7 -> bearing = ProtoAdapter.DOUBLE.decode(reader)
              // An unknown provider number, say 7, throws here. It is recorded as an unknown tag-8
              // varint 7, and provider stays LOCATION_PROVIDER_UNSPECIFIED. Re-encoding writes the
              // 7 back through unknownFields.
              8 -> try {
                provider = LocationProvider.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Only a present tag 9 turns provider_age_ms from null into a number.
              9 -> provider_age_ms = ProtoAdapter.UINT64.decode(reader)
              10 -> is_mocked = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Location(
            latitude = latitude,
            longitude = longitude,
            altitude = altitude,
            timestamp = timestamp,
            accuracy = accuracy,
            speed = speed,
            bearing = bearing,
            provider = provider,
            provider_age_ms = provider_age_ms,
            is_mocked = is_mocked,
            unknownFields = unknownFields
          )
        }

        // Clears unknownFields only. Coordinates, timestamp, provider and is_mocked stay as they
        // are, since none of them is marked redacted.
        override fun redact(`value`: Location): Location = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wire numbers 0 to 2, carried on tag 10 of the request. decode treats any other number as
   * unknown.
   */
  public enum class MotionState(
    override val value: Int,
  ) : WireEnum {
    MOTION_STATE_UNSPECIFIED(0),
    MOTION_STATE_STATIONARY(1),
    MOTION_STATE_MOVING(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<MotionState> = object : EnumAdapter<MotionState>(
        MotionState::class,
        Syntax.PROTO_3,
        MotionState.MOTION_STATE_UNSPECIFIED
      ) {
        // Delegates to the companion lookup, whose null result marks an unknown number.
        override fun fromValue(`value`: Int): MotionState? = MotionState.fromValue(value)
      }

      /**
       * Returns null for any number other than 0, 1 or 2, for example 3.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): MotionState? = when (value) {
        0 -> MOTION_STATE_UNSPECIFIED
        1 -> MOTION_STATE_STATIONARY
        2 -> MOTION_STATE_MOVING
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GeolocateRequest> = object :
        ProtoAdapter<GeolocateRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GeolocateRequest::class, 
      "type.googleapis.com/tordavan.v1.GeolocateRequest", 
      PROTO_3, 
      null, 
      "tordavan/v1/tordavan.proto"
    ) {
      // Total size is the raw unknown bytes plus each field's tagged size. Lists, optional
      // messages and the route string are added without checks, matching encode, while
      // OMIT_IDENTITY scalars are added only when non-default. The tagged size of a nested message
      // includes its length prefix, which is why the nested encodedSize methods must be exact.
      override fun encodedSize(`value`: GeolocateRequest): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each CellTower as a separate tag-1 entry, so three towers add three
        // tags, three length prefixes and three bodies.
        size += CellTower.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cell_towers)
        size += WiFiAccessPoint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.wifi_access_points)
        // Optional Location messages are added here without a check, as they are in encode.
        size += Location.ADAPTER.encodedSizeWithTag(8, value.gps_location)
        size += Location.ADAPTER.encodedSizeWithTag(9, value.network_location)
        if (value.is_wifi_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_wifi_enabled)
        size += Location.ADAPTER.encodedSizeWithTag(4, value.last_location)
        if (value.cell_towers_repeat_count != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(5, value.cell_towers_repeat_count)
        if (value.wifi_access_points_repeat_count != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(6, value.wifi_access_points_repeat_count)
        if (value.motion_state != MotionState.MOTION_STATE_UNSPECIFIED) size +=
            MotionState.ADAPTER.encodedSizeWithTag(10, value.motion_state)
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(11, value.last_gps_locations)
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(12, value.last_network_locations)
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(13, value.last_in_house_locations)
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(14, value.last_selected_locations)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.route_geometry_polyline6)
        return size
      }

      // Writes fields in declaration order, so tags 8 and 9 come before tag 3. Ends with
      // unknownFields.
      override fun encode(writer: ProtoWriter, `value`: GeolocateRequest) {
        CellTower.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cell_towers)
        WiFiAccessPoint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.wifi_access_points)
        // The optional locations are handed to the adapter without a null check. decode maps a
        // missing tag back to null.
        Location.ADAPTER.encodeWithTag(writer, 8, value.gps_location)
        Location.ADAPTER.encodeWithTag(writer, 9, value.network_location)
        if (value.is_wifi_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_wifi_enabled)
        Location.ADAPTER.encodeWithTag(writer, 4, value.last_location)
        if (value.cell_towers_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
            value.cell_towers_repeat_count)
        if (value.wifi_access_points_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
            value.wifi_access_points_repeat_count)
        if (value.motion_state != MotionState.MOTION_STATE_UNSPECIFIED)
            MotionState.ADAPTER.encodeWithTag(writer, 10, value.motion_state)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.last_gps_locations)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.last_network_locations)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.last_in_house_locations)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.last_selected_locations)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.route_geometry_polyline6)
        // Unknown bytes are appended after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // Exact reverse of the forward encode, from tag 15 down to tag 1 with 9 before 8 and
      // unknownFields first. The reverse writer's output therefore reads in the same order as the
      // forward writer's.
      override fun encode(writer: ReverseProtoWriter, `value`: GeolocateRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.route_geometry_polyline6)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.last_selected_locations)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.last_in_house_locations)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.last_network_locations)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.last_gps_locations)
        if (value.motion_state != MotionState.MOTION_STATE_UNSPECIFIED)
            MotionState.ADAPTER.encodeWithTag(writer, 10, value.motion_state)
        if (value.wifi_access_points_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
            value.wifi_access_points_repeat_count)
        if (value.cell_towers_repeat_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
            value.cell_towers_repeat_count)
        Location.ADAPTER.encodeWithTag(writer, 4, value.last_location)
        if (value.is_wifi_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_wifi_enabled)
        Location.ADAPTER.encodeWithTag(writer, 9, value.network_location)
        Location.ADAPTER.encodeWithTag(writer, 8, value.gps_location)
        WiFiAccessPoint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.wifi_access_points)
        CellTower.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cell_towers)
      }

      // Lists start empty and collect entries, while singular fields start at their proto3
      // defaults. Dispatch is by tag number, so interleaved input works: a tower, a WiFi point,
      // then another tower still yields two towers in that order.
      override fun decode(reader: ProtoReader): GeolocateRequest {
        val cell_towers = mutableListOf<CellTower>()
        val wifi_access_points = mutableListOf<WiFiAccessPoint>()
        var gps_location: Location? = null
        var network_location: Location? = null
        var is_wifi_enabled: Boolean = false
        var last_location: Location? = null
        var cell_towers_repeat_count: Int = 0
        var wifi_access_points_repeat_count: Int = 0
        var motion_state: MotionState = MotionState.MOTION_STATE_UNSPECIFIED
        val last_gps_locations = mutableListOf<Location>()
        val last_network_locations = mutableListOf<Location>()
        val last_in_house_locations = mutableListOf<Location>()
        val last_selected_locations = mutableListOf<Location>()
        var route_geometry_polyline6: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry is decoded by CellTower.ADAPTER from its length-delimited bytes,
            // and any unknown tags inside it stay in that CellTower's own unknownFields.
            1 -> cell_towers.add(CellTower.ADAPTER.decode(reader))
            2 -> wifi_access_points.add(WiFiAccessPoint.ADAPTER.decode(reader))
            // A second tag-8 entry replaces the first rather than being combined with it. The same
            // holds for tags 9 and 4.
            8 -> gps_location = Location.ADAPTER.decode(reader)
            9 -> network_location = Location.ADAPTER.decode(reader)
            3 -> is_wifi_enabled = ProtoAdapter.BOOL.decode(reader)
            4 -> last_location = Location.ADAPTER.decode(reader)
            5 -> cell_towers_repeat_count = ProtoAdapter.UINT32.decode(reader)
            6 -> wifi_access_points_repeat_count = ProtoAdapter.UINT32.decode(reader)
            // An unknown motion number, such as 3, leaves motion_state at MOTION_STATE_UNSPECIFIED
            // and is kept as a tag-10 varint in unknownFields, so it is written back on
            // re-encoding.
            10 -> try {
              motion_state = MotionState.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> last_gps_locations.add(Location.ADAPTER.decode(reader))
            12 -> last_network_locations.add(Location.ADAPTER.decode(reader))
            13 -> last_in_house_locations.add(Location.ADAPTER.decode(reader))
            14 -> last_selected_locations.add(Location.ADAPTER.decode(reader))
            15 -> route_geometry_polyline6 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built during decoding pass through the constructor, where each goes
        // through immutableCopyOf like a caller's list.
        return GeolocateRequest(
          cell_towers = cell_towers,
          wifi_access_points = wifi_access_points,
          gps_location = gps_location,
          network_location = network_location,
          is_wifi_enabled = is_wifi_enabled,
          last_location = last_location,
          cell_towers_repeat_count = cell_towers_repeat_count,
          wifi_access_points_repeat_count = wifi_access_points_repeat_count,
          motion_state = motion_state,
          last_gps_locations = last_gps_locations,
          last_network_locations = last_network_locations,
          last_in_house_locations = last_in_house_locations,
          last_selected_locations = last_selected_locations,
          route_geometry_polyline6 = route_geometry_polyline6,
          unknownFields = unknownFields
        )
      }

      // Removes unknownFields here and, through each nested adapter, in every CellTower,
      // WiFiAccessPoint and Location, list elements included. Scalar fields, motion_state and
      // route_geometry_polyline6 are kept unchanged. A null optional location stays null because
      // of the safe call.
      override fun redact(`value`: GeolocateRequest): GeolocateRequest =
          value.copy(cell_towers = value.cell_towers.redactElements(CellTower.ADAPTER),
          wifi_access_points = value.wifi_access_points.redactElements(WiFiAccessPoint.ADAPTER),
          gps_location = value.gps_location?.let(Location.ADAPTER::redact),
          network_location = value.network_location?.let(Location.ADAPTER::redact),
          last_location = value.last_location?.let(Location.ADAPTER::redact),
          last_gps_locations = value.last_gps_locations.redactElements(Location.ADAPTER),
          last_network_locations = value.last_network_locations.redactElements(Location.ADAPTER),
          last_in_house_locations = value.last_in_house_locations.redactElements(Location.ADAPTER),
          last_selected_locations = value.last_selected_locations.redactElements(Location.ADAPTER),
          unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed version number for Java serialization of GeolocateRequest instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}

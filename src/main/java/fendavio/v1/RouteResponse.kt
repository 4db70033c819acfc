/*
 * Defines the immutable protobuf messages for a routing reply and the Wire adapters that turn them
 * into bytes and back. A RouteResponse holds routes, each Route holds legs, each Leg holds steps
 * and an optional Annotation, and each Step holds voice instructions; a Csat with its items and
 * reasons hangs off the response. Every class has a companion ADAPTER that sizes, writes forward
 * or in reverse, decodes by tag and redacts. Fields holding their default value are left off the
 * wire, and unrecognised tags are kept as raw bytes and written back after the known fields.
 */
package fendavio.v1

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * The top-level reply. No property uses tag 2, so a tag-2 field in the input falls to the
 * decoder's else branch, is stored in unknownFields, and on re-encode is written after tag 6. The
 * repeated routes list is taken as a plain constructor parameter, and the property is built in the
 * class body so it can go through immutableCopyOf.
 */
class RouteResponse(
  routes: List<Route> = emptyList(),

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestId",
    schemaIndex = 1,
  )
  val request_id: String = "",

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val ttl: Long = 0,

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tripId",
    schemaIndex = 3,
  )
  val trip_id: String = "",

  @field:WireField(
    tag = 6,
    adapter = "fendavio.v1.RouteResponse${'$'}Csat#ADAPTER",
    schemaIndex = 4,
  )
  val csat: Csat? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * REPEATED with the Route adapter means each element is its own tag-1 record on the wire.
   * schemaIndex 0 places it first in schema order even though it is declared after the constructor
   * properties.
   */
  @field:WireField(
    tag = 1,
    label = WireField.Label.REPEATED,
    adapter = "fendavio.v1.RouteResponse${'$'}Route#ADAPTER",
    schemaIndex = 0,
  )
  /**
   * Holds the result of immutableCopyOf rather than the caller's list, and equals, hashCode,
   * toString and the adapter all read this property. The string argument names the field for the
   * helper.
   */
  val routes: List<Route> = immutableCopyOf("routes", routes)

  /**
   * HIDDEN removes newBuilder from Kotlin call sites entirely, so a Kotlin call to it does not
   * compile; the override exists only to fill the Message contract.
   */
  @Deprecated(
    message =
        "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError. To change a message, call copy, which returns a new instance and
   * leaves this one as it is.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality is by value: same class, identical unknown bytes, then each field in declaration
   * order, with nested Route and Csat values compared by their own equals. Two responses that
   * differ only in unrecognised wire bytes are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteResponse) return false
    // Checked first, so a difference in raw unknown bytes returns false before any declared field
    // is compared.
    if (unknownFields != other.unknownFields) return false
    if (routes != other.routes) return false
    if (request_id != other.request_id) return false
    if (ttl != other.ttl) return false
    if (trip_id != other.trip_id) return false
    // csat is nullable. null equals only null, so a response with no Csat differs from one holding
    // an empty Csat().
    if (csat != other.csat) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed. Every field
   * is a val, so the cached value stays valid for the life of the instance. A hash that happens to
   * come out as exactly 0 is recomputed on every call, because it looks the same as an empty
   * cache.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and Int
      // overflow wraps silently. For example, a running value of 10 and a field hash of 4 give
      // 10*37+4 = 374. Field order matters, so reordering these lines changes every hash.
      result = result * 37 + routes.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + ttl.hashCode()
      result = result * 37 + trip_id.hashCode()
      // A null csat contributes 0, which matches equals treating two absent values as equal.
      result = result * 37 + (csat?.hashCode() ?: 0)
      // The cache is written only after the whole fold, so no partly computed hash is ever stored.
      super.hashCode = result
    }
    return result
  }

  /**
   * Builds a debug string from name=value parts. routes appears only when non-empty and csat only
   * when present, the two strings go through sanitize, and ttl always prints. A default
   * RouteResponse therefore shows its two string fields and ttl=0 but no routes or csat.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (routes.isNotEmpty()) result += """routes=$routes"""
    result += """request_id=${sanitize(request_id)}"""
    result += """ttl=$ttl"""
    result += """trip_id=${sanitize(trip_id)}"""
    if (csat != null) result += """csat=$csat"""
    // joinToString wraps the parts, so two parts a and b become RouteResponse{a, b}; with no parts
    // at all the result would be RouteResponse{}.
    return result.joinToString(prefix = "RouteResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message with the named fields replaced and the rest taken from this one. The
   * routes argument passes through the constructor again, so the new instance holds its own
   * immutableCopyOf result. unknownFields carry over unless overridden, and redact relies on
   * overriding them with ByteString.EMPTY.
   */
  fun copy(
    routes: List<Route> = this.routes,
    request_id: String = this.request_id,
    ttl: Long = this.ttl,
    trip_id: String = this.trip_id,
    csat: Csat? = this.csat,
    unknownFields: ByteString = this.unknownFields,
  ): RouteResponse = RouteResponse(routes, request_id, ttl, trip_id, csat, unknownFields)

  /**
   * One route alternative: its legs plus an overall geometry string, distance and duration
   * doubles, and a second geometry string at tag 5. The four scalars stay off the wire while they
   * hold their defaults, and legs is held through immutableCopyOf like every other repeated field
   * here.
   */
  @StabilityInferred(parameters = 0)
  class Route(
    legs: List<Leg> = emptyList(),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val geometry: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val distance: Double = 0.0,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val duration: Double = 0.0,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, jsonName = "geometryPolyline6")
    val geometry_polyline6: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Route, Nothing>(ADAPTER, unknownFields) {
    // Tag-1 repeated legs. Each Leg is written as its own length-delimited record carrying the Leg
    // adapter's nested encoding.
    @field:WireField(tag = 1, adapter = "fendavio.v1.RouteResponse${'$'}Leg#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val legs: List<Leg> = immutableCopyOf("legs", legs)

    // The same hidden builder that always throws as on RouteResponse; use copy to derive a changed
    // Route.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Rebuilds a Route from this one's values with any named replacements. redact calls it with
    // redacted legs and empty unknownFields, and the legs argument goes through immutableCopyOf
    // again.
    fun copy(
      legs: List<Leg> = this.legs,
      geometry: String = this.geometry,
      distance: Double = this.distance,
      duration: Double = this.duration,
      geometry_polyline6: String = this.geometry_polyline6,
      unknownFields: ByteString = this.unknownFields,
    ): Route = Route(legs, geometry, distance, duration, geometry_polyline6, unknownFields)

    // Compares unknown bytes, then legs element by element in order, then the three strings and
    // two doubles. distance and duration are statically Double, so Kotlin's != here compares by
    // value under IEEE rules, and 0.0 and -0.0 count as equal in this method.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Route) return false
      if (unknownFields != other.unknownFields) return false
      if (legs != other.legs) return false
      if (geometry != other.geometry) return false
      if (distance != other.distance) return false
      if (duration != other.duration) return false
      if (geometry_polyline6 != other.geometry_polyline6) return false
      return true
    }

    // Reads and writes the same inherited cache field that the other classes reach through super,
    // here by its bare name; 0 still means not yet computed. Fields are folded with the multiplier
    // 37 in declaration order, starting from the unknown bytes' hash.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + legs.hashCode()
        result = result * 37 + geometry.hashCode()
        result = result * 37 + distance.hashCode()
        result = result * 37 + duration.hashCode()
        result = result * 37 + geometry_polyline6.hashCode()
        hashCode = result
      }
      return result
    }

    // legs prints only when non-empty. Both geometry strings go through sanitize, and the doubles
    // use Kotlin's default Double text, for example distance=1200.5.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (legs.isNotEmpty()) result += """legs=$legs"""
      result += """geometry=${sanitize(geometry)}"""
      result += """distance=$distance"""
      result += """duration=$duration"""
      result += """geometry_polyline6=${sanitize(geometry_polyline6)}"""
      return result.joinToString(prefix = "Route{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Converts Route to and from protobuf bytes. The arguments give length-delimited encoding,
       * the Kotlin class, the type URL, proto3 syntax, a null fifth argument and the schema file
       * path.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Route> = object : ProtoAdapter<Route>(
        FieldEncoding.LENGTH_DELIMITED, 
        Route::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Route", 
        Syntax.PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // Double.equals() keeps -0.0 distinct from 0.0, so -0.0 is still written.
        override fun encodedSize(`value`: Route): Int {
          // Sums exactly the bytes encode will write: the unknown bytes, every leg with its key
          // and length prefix, and each scalar only under the same test encode uses. The tests
          // here and in both encode methods must stay identical; a mismatch makes a parent's
          // length prefix disagree with the bytes that follow it.
          var size = value.unknownFields.size
          // An empty legs list adds nothing. Each leg adds a one-byte key (10, from tag 1 and the
          // length-delimited wire type), a varint length, and the leg's own encoded size.
          size += Leg.ADAPTER.asRepeated().encodedSizeWithTag(1, value.legs)
          // A string costs one key byte, a varint length and its UTF-8 bytes; "abc" at tag 2 comes
          // to 1+1+3 = 5 bytes.
          if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.geometry)
          // A non-zero distance costs 9 bytes: the key 25 (tag 3 shifted left by three, plus
          // fixed-64 wire type 1) and eight bytes of double.
          if (!value.distance.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.distance)
          if (!value.duration.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.duration)
          if (value.geometry_polyline6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.geometry_polyline6)
          return size
        }

        // Writes fields in ascending tag order, then appends unknownFields. As a result,
        // unrecognised fields from the input move after the known ones whenever a decoded Route is
        // encoded again.
        override fun encode(writer: ProtoWriter, `value`: Route) {
          Leg.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.legs)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
          if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.distance)
          if (!value.duration.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.duration)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.geometry_polyline6)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end, so the calls run in the opposite order to
        // the forward encode. The finished bytes still come out as known fields by ascending tag
        // followed by the unknown bytes, the same layout the forward writer produces.
        override fun encode(writer: ReverseProtoWriter, `value`: Route) {
          writer.writeBytes(value.unknownFields)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.geometry_polyline6)
          if (!value.duration.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.duration)
          if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.distance)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
          // Written last here so that tag 1 lands first in the output, as it does in the forward
          // encode.
          Leg.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.legs)
        }

        // Starts every field at its default, then overwrites or appends as tags arrive. forEachTag
        // runs the lambda once per field inside this message's byte range and returns whatever
        // readUnknownField collected.
        override fun decode(reader: ProtoReader): Route {
          // This list is mutable only while decoding; the constructor then stores it through
          // immutableCopyOf.
          val legs = mutableListOf<Leg>()
          var geometry: String = ""
          var distance: Double = 0.0
          var duration: Double = 0.0
          var geometry_polyline6: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag-1 record appends one Leg, so wire order becomes list order.
              1 -> legs.add(Leg.ADAPTER.decode(reader))
              // Singular fields keep the last value seen: tag 2 sent as "a" and then "b" leaves
              // geometry as "b".
              2 -> geometry = ProtoAdapter.STRING.decode(reader)
              3 -> distance = ProtoAdapter.DOUBLE.decode(reader)
              4 -> duration = ProtoAdapter.DOUBLE.decode(reader)
              5 -> geometry_polyline6 = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Fields missing from the input keep the defaults set above, so an empty byte range
          // decodes to a Route with all fields at their defaults.
          return Route(
            legs = legs,
            geometry = geometry,
            distance = distance,
            duration = duration,
            geometry_polyline6 = geometry_polyline6,
            unknownFields = unknownFields
          )
        }

        // Keeps both geometry strings, distance and duration unchanged, redacts each leg through
        // Leg.ADAPTER, and drops the unknown bytes.
        override fun redact(`value`: Route): Route = value.copy(
          legs = value.legs.redactElements(Leg.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the serialization version id at 0 so it is not derived from the class shape; the
       * other classes' companions repeat this constant.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One leg of a route: a summary string, optional Distance and Duration wrappers, the steps list
   * and an optional Annotation. The wrappers are messages rather than plain doubles, so a present
   * zero distance still reaches the wire while null writes nothing. declaredName keeps the schema
   * name annotation for the property spelled annotation_.
   */
  public class Leg(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val summary: String = "",
    @field:WireField(
      tag = 2,
      adapter = "fendavio.v1.RouteResponse${'$'}Distance#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val distance: Distance? = null,
    @field:WireField(
      tag = 3,
      adapter = "fendavio.v1.RouteResponse${'$'}Duration#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val duration: Duration? = null,
    steps: List<Step> = emptyList(),
    @field:WireField(
      tag = 5,
      adapter = "fendavio.v1.RouteResponse${'$'}Annotation#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      declaredName = "annotation",
      schemaIndex = 4,
    )
    public val annotation_: Annotation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Leg, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 4 is repeated. It is declared in the body so it can hold the immutableCopyOf result,
     * while schemaIndex 3 keeps its schema position between duration and annotation.
     */
    @field:WireField(
      tag = 4,
      adapter = "fendavio.v1.RouteResponse${'$'}Step#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
    )
    public val steps: List<Step> = immutableCopyOf("steps", steps)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the HIDDEN deprecation above keeps it out of Kotlin code; copy is the way
     * to derive a changed Leg.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Nested distance, duration and annotation_ compare through their own equals. Two Legs holding
     * separately decoded but identical Distance objects are therefore equal, and steps compare in
     * list order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Leg) return false
      if (unknownFields != other.unknownFields) return false
      if (summary != other.summary) return false
      if (distance != other.distance) return false
      if (duration != other.duration) return false
      if (steps != other.steps) return false
      if (annotation_ != other.annotation_) return false
      return true
    }

    /**
     * Null nested messages contribute 0, and present ones contribute their own hash. Hashing a Leg
     * therefore computes, and caches, the hashes of its steps and nested messages as well.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + summary.hashCode()
        result = result * 37 + (distance?.hashCode() ?: 0)
        result = result * 37 + (duration?.hashCode() ?: 0)
        result = result * 37 + steps.hashCode()
        result = result * 37 + (annotation_?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * summary always prints. distance, duration and annotation_ appear only when non-null, and
     * steps only when non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """summary=${sanitize(summary)}"""
      if (distance != null) result += """distance=$distance"""
      if (duration != null) result += """duration=$duration"""
      if (steps.isNotEmpty()) result += """steps=$steps"""
      if (annotation_ != null) result += """annotation_=$annotation_"""
      return result.joinToString(prefix = "Leg{", separator = ", ", postfix = "}")
    }

    /**
     * Positional order here must match the constructor: summary, distance, duration, steps,
     * annotation_, then unknown bytes.
     */
    public fun copy(
      summary: String = this.summary,
      distance: Distance? = this.distance,
      duration: Duration? = this.duration,
      steps: List<Step> = this.steps,
      annotation_: Annotation? = this.annotation_,
      unknownFields: ByteString = this.unknownFields,
    ): Leg = Leg(summary, distance, duration, steps, annotation_, unknownFields)

    public companion object {
      // Adapter for Leg, with the same argument layout as the other message adapters and its own
      // type URL.
      @JvmField
      public val ADAPTER: ProtoAdapter<Leg> = object : ProtoAdapter<Leg>(
        FieldEncoding.LENGTH_DELIMITED, 
        Leg::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Leg",
        Syntax.PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // Nested messages are sized only when non-null: let runs the sizing call and the elvis
        // supplies 0 otherwise. A present Distance(0.0) costs 2 bytes, the key 18 plus a zero
        // length, because the wrapper itself writes nothing for 0.0.
        public override fun encodedSize(`value`: Leg): Int {
          var size = value.unknownFields.size
          if (value.summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.summary)
          size += value.distance?.let { Distance.ADAPTER.encodedSizeWithTag(2, it) } ?: 0
          size += value.duration?.let { Duration.ADAPTER.encodedSizeWithTag(3, it) } ?: 0
          // Steps are always passed to the repeated adapter, with no guard; an empty list
          // contributes nothing, and each step adds a key, a length and its size.
          size += Step.ADAPTER.asRepeated().encodedSizeWithTag(4, value.steps)
          size += value.annotation_?.let { Annotation.ADAPTER.encodedSizeWithTag(5, it) } ?: 0
          return size
        }

        // Uses the same conditions as encodedSize and writes in ascending tag order. Each nested
        // message goes out with its tag and a length prefix taken from its own size.
        public override fun encode(writer: ProtoWriter, `value`: Leg) {
          if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.summary)
          value.distance?.let { Distance.ADAPTER.encodeWithTag(writer, 2, it) }
          value.duration?.let { Duration.ADAPTER.encodeWithTag(writer, 3, it) }
          Step.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.steps)
          value.annotation_?.let { Annotation.ADAPTER.encodeWithTag(writer, 5, it) }
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: unknown bytes first, then tags 5 down to 1, so the
        // finished buffer reads in ascending tag order.
        public override fun encode(writer: ReverseProtoWriter, `value`: Leg) {
          writer.writeBytes(value.unknownFields)
          value.annotation_?.let { Annotation.ADAPTER.encodeWithTag(writer, 5, it) }
          Step.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.steps)
          value.duration?.let { Duration.ADAPTER.encodeWithTag(writer, 3, it) }
          value.distance?.let { Distance.ADAPTER.encodeWithTag(writer, 2, it) }
          if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.summary)
        }

        // A nested message tag seen twice replaces the earlier value rather than merging into it:
        // two tag-2 records keep only the second Distance.
        public override fun decode(reader: ProtoReader): Leg {
          var summary: String = ""
          var distance: Distance? = null
          var duration: Duration? = null
          val steps = mutableListOf<Step>()
          var annotation_: Annotation? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> summary = ProtoAdapter.STRING.decode(reader)
              2 -> distance = Distance.ADAPTER.decode(reader)
              3 -> duration = Duration.ADAPTER.decode(reader)
              // Each tag-4 record appends one Step in wire order.
              4 -> steps.add(Step.ADAPTER.decode(reader))
              5 -> annotation_ = Annotation.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Hands the decoded steps list to the constructor, which stores it through
          // immutableCopyOf.
          return Leg(
            summary = summary,
            distance = distance,
            duration = duration,
            steps = steps,
            annotation_ = annotation_,
            unknownFields = unknownFields
          )
        }

        // Redacts each nested message through its own adapter and every step through Step.ADAPTER;
        // summary passes through unchanged.
        public override fun redact(`value`: Leg): Leg = value.copy(
          distance = value.distance?.let(Distance.ADAPTER::redact),
          duration = value.duration?.let(Duration.ADAPTER::redact),
          steps = value.steps.redactElements(Step.ADAPTER),
          annotation_ = value.annotation_?.let(Annotation.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A single manoeuvre within a leg, spread over thirteen tags: several strings, optional
   * Distance, Duration and Location messages, a Float bearing, an INT64 exit, repeated voice
   * instructions at tag 12 and a second geometry string at tag 13. Each string and number stays
   * off the wire while it holds its default.
   */
  class Step(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val name: String = "",
    @field:WireField(
      tag = 2,
      adapter = "fendavio.v1.RouteResponse${'$'}Distance#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val distance: Distance? = null,
    @field:WireField(
      tag = 3,
      adapter = "fendavio.v1.RouteResponse${'$'}Duration#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val duration: Duration? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val geometry: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "rotaryName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    val rotary_name: String = "",
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      jsonName = "bearingAfter",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val bearing_after: Float = 0f,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6
    )
    val exit: Long = 0L,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7
    )
    val instruction: String = "",
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8
    )
    val modifier: String = "",
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9
    )
    val type: String = "",
    @field:WireField(
      tag = 11,
      adapter = "fendavio.v1.Location#ADAPTER",
      jsonName = "startLocation",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 10
    )
    val start_location: Location? = null,
    voice_instructions: List<VoiceInstruction> = emptyList(),
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "geometryPolyline6",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 12
    )
    val geometry_polyline6: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Step, Nothing>(ADAPTER, unknownFields) {
    // Tag 12 is repeated with schemaIndex 11; jsonName supplies the camelCase key used for JSON.
    @field:WireField(
      tag = 12,
      adapter = "fendavio.v1.RouteResponse${'$'}VoiceInstruction#ADAPTER",
      jsonName = "voiceInstructions",
      label = WireField.Label.REPEATED,
      schemaIndex = 11
    )
    // Holds the immutableCopyOf result of the constructor parameter with the same name, not the
    // caller's list.
    val voice_instructions: List<VoiceInstruction> =
        immutableCopyOf("voice_instructions", voice_instructions)

    // Throws an AssertionError with no message. This override carries no hidden deprecation, so
    // Kotlin code can call it, and the call always fails.
    override fun newBuilder(): Nothing = throw AssertionError()

    // The return type is inferred as Step from the constructor call. Arguments are passed by
    // position, so their order must match the constructor, which takes voice_instructions between
    // start_location and geometry_polyline6.
    fun copy(
      name: String = this.name,
      distance: Distance? = this.distance,
      duration: Duration? = this.duration,
      geometry: String = this.geometry,
      rotary_name: String = this.rotary_name,
      bearing_after: Float = this.bearing_after,
      exit: Long = this.exit,
      instruction: String = this.instruction,
      modifier: String = this.modifier,
      type: String = this.type,
      start_location: Location? = this.start_location,
      voice_instructions: List<VoiceInstruction> = this.voice_instructions,
      geometry_polyline6: String = this.geometry_polyline6,
      unknownFields: ByteString = this.unknownFields,
    ) = Step(name, distance, duration, geometry, rotary_name, bearing_after, exit, instruction,
        modifier, type, start_location, voice_instructions, geometry_polyline6, unknownFields)

    // Compares all thirteen fields plus the unknown bytes, stopping at the first mismatch.
    // bearing_after is a Float compared with Kotlin's numeric !=, and exit is compared as a Long.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Step) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (distance != other.distance) return false
      if (duration != other.duration) return false
      if (geometry != other.geometry) return false
      if (rotary_name != other.rotary_name) return false
      if (bearing_after != other.bearing_after) return false
      if (exit != other.exit) return false
      if (instruction != other.instruction) return false
      if (modifier != other.modifier) return false
      if (type != other.type) return false
      if (start_location != other.start_location) return false
      if (voice_instructions != other.voice_instructions) return false
      if (geometry_polyline6 != other.geometry_polyline6) return false
      return true
    }

    // Folds the unknown bytes and thirteen fields with multiplier 37; null nested messages add 0,
    // and the result is cached in the inherited field.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + (distance?.hashCode() ?: 0)
        result = result * 37 + (duration?.hashCode() ?: 0)
        result = result * 37 + geometry.hashCode()
        result = result * 37 + rotary_name.hashCode()
        // Float's hashCode comes from the float's bit pattern.
        result = result * 37 + bearing_after.hashCode()
        result = result * 37 + exit.hashCode()
        result = result * 37 + instruction.hashCode()
        result = result * 37 + modifier.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + (start_location?.hashCode() ?: 0)
        result = result * 37 + voice_instructions.hashCode()
        result = result * 37 + geometry_polyline6.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Every string and number prints even when it holds its default. Only the three nullable
    // messages and the voice list are skipped when absent or empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """name=${sanitize(name)}"""
      if (distance != null) result += """distance=$distance"""
      if (duration != null) result += """duration=$duration"""
      result += """geometry=${sanitize(geometry)}"""
      result += """rotary_name=${sanitize(rotary_name)}"""
      result += """bearing_after=$bearing_after"""
      result += """exit=$exit"""
      result += """instruction=${sanitize(instruction)}"""
      result += """modifier=${sanitize(modifier)}"""
      result += """type=${sanitize(type)}"""
      if (start_location != null) result += """start_location=$start_location"""
      if (voice_instructions.isNotEmpty()) result += """voice_instructions=$voice_instructions"""
      result += """geometry_polyline6=${sanitize(geometry_polyline6)}"""
      return result.joinToString(prefix = "Step{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Adapter for Step; unlike the other companions, this one declares no serialVersionUID.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Step> = object : ProtoAdapter<Step>(
        FieldEncoding.LENGTH_DELIMITED,
        Step::class,
        "type.googleapis.com/fendavio.v1.RouteResponse.Step",
        Syntax.PROTO_3,
        null,
        "fendavio/v1/navigation.proto"
      ) {
        // bearing_after is tested with Float.equals, so -0.0f is sized and written while 0.0f is
        // not. exit is INT64: a value of 2 costs 2 bytes (key 56 and one varint byte), but any
        // negative exit costs 11, since a negative int64 always takes ten varint bytes.
        override fun encodedSize(value: Step): Int {
          var size = value.unknownFields.size
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          // value.distance is smart-cast to non-null after the check, which Kotlin allows because
          // it is a val declared in this module.
          if (value.distance != null) size += Distance.ADAPTER.encodedSizeWithTag(2, value.distance)
          if (value.duration != null) size += Duration.ADAPTER.encodedSizeWithTag(3, value.duration)
          if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.geometry)
          if (value.rotary_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.rotary_name)
          // A non-zero bearing costs 5 bytes: key 53 (tag 6 with fixed-32 wire type 5) plus four
          // bytes of float.
          if (!value.bearing_after.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.bearing_after)
          if (value.exit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.exit)
          if (value.instruction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.instruction)
          if (value.modifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.modifier)
          if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.type)
          if (value.start_location != null) size += Location.ADAPTER.encodedSizeWithTag(11, value.start_location)
          size += VoiceInstruction.ADAPTER.asRepeated().encodedSizeWithTag(12, value.voice_instructions)
          // Tag 13 still fits a one-byte key, 106; tags up to 15 need a single key byte.
          if (value.geometry_polyline6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.geometry_polyline6)
          return size
        }

        // Same tests as encodedSize in ascending tag order, followed by the unknown bytes; keeping
        // both in step keeps the parent's length prefix correct.
        override fun encode(writer: ProtoWriter, value: Step) {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          if (value.distance != null) Distance.ADAPTER.encodeWithTag(writer, 2, value.distance)
          if (value.duration != null) Duration.ADAPTER.encodeWithTag(writer, 3, value.duration)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
          if (value.rotary_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rotary_name)
          if (!value.bearing_after.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.bearing_after)
          if (value.exit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exit)
          if (value.instruction != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.instruction)
          if (value.modifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.modifier)
          if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.type)
          if (value.start_location != null) Location.ADAPTER.encodeWithTag(writer, 11, value.start_location)
          VoiceInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.voice_instructions)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.geometry_polyline6)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer emits fields last to first.
        override fun encode(writer: ReverseProtoWriter, value: Step) {
          // Written first so that it ends up after all the known fields in the finished buffer,
          // matching the forward encode.
          writer.writeBytes(value.unknownFields)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.geometry_polyline6)
          VoiceInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.voice_instructions)
          if (value.start_location != null) Location.ADAPTER.encodeWithTag(writer, 11, value.start_location)
          if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.type)
          if (value.modifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.modifier)
          if (value.instruction != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.instruction)
          if (value.exit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exit)
          if (!value.bearing_after.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.bearing_after)
          if (value.rotary_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rotary_name)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
          if (value.duration != null) Duration.ADAPTER.encodeWithTag(writer, 3, value.duration)
          if (value.distance != null) Distance.ADAPTER.encodeWithTag(writer, 2, value.distance)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Uses the reader's explicit protocol instead of forEachTag. beginMessage returns a token,
        // nextTag yields each field's tag until -1 marks the end of this message, and
        // endMessageAndGetUnknownFields, given that token, closes the message and returns the
        // skipped bytes.
        override fun decode(reader: ProtoReader): Step {
          val voice_instructions = mutableListOf<VoiceInstruction>()
          // Must come before the first nextTag call; the token it returns is handed back once the
          // loop finishes.
          val token = reader.beginMessage()
          var name: String = ""
          var rotary_name: String = ""
          var type: String = ""
          var geometry_polyline6: String = ""
          var distance: Distance? = null
          var duration: Duration? = null
          var start_location: Location? = null
          var exit: Long = 0L
          var bearing_after: Float = 0f
          var geometry: String = ""
          var instruction: String = ""
          var modifier: String = ""
          while (true) {
            val tag = reader.nextTag()
            // -1 means this message's bytes are used up. The loop has no other exit.
            if (tag == -1) break
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> distance = Distance.ADAPTER.decode(reader)
              3 -> duration = Duration.ADAPTER.decode(reader)
              4 -> geometry = ProtoAdapter.STRING.decode(reader)
              5 -> rotary_name = ProtoAdapter.STRING.decode(reader)
              6 -> bearing_after = ProtoAdapter.FLOAT.decode(reader)
              7 -> exit = ProtoAdapter.INT64.decode(reader)
              8 -> instruction = ProtoAdapter.STRING.decode(reader)
              9 -> modifier = ProtoAdapter.STRING.decode(reader)
              10 -> type = ProtoAdapter.STRING.decode(reader)
              11 -> start_location = Location.ADAPTER.decode(reader)
              // Each tag-12 record appends one VoiceInstruction, keeping wire order.
              12 -> voice_instructions.add(VoiceInstruction.ADAPTER.decode(reader))
              13 -> geometry_polyline6 = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Must follow the loop and use the same token. It finishes the nested message and
          // returns the bytes that readUnknownField gathered in the else branch.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          // Unset fields keep their declared defaults, so a Step sent with only tag 8 decodes with
          // every other string empty, the numbers at zero and the three messages null.
          return Step(
            name = name,
            distance = distance,
            duration = duration,
            geometry = geometry,
            rotary_name = rotary_name,
            bearing_after = bearing_after,
            exit = exit,
            instruction = instruction,
            modifier = modifier,
            type = type,
            start_location = start_location,
            voice_instructions = voice_instructions,
            geometry_polyline6 = geometry_polyline6,
            unknownFields = unknownFields
          )
        }

        // start_location goes through Location.ADAPTER, distance and duration through their
        // wrappers, and each voice instruction through its adapter. The strings and numbers stay
        // as they are, and the unknown bytes are dropped.
        override fun redact(value: Step): Step = value.copy(
          distance = value.distance?.let(Distance.ADAPTER::redact),
          duration = value.duration?.let(Duration.ADAPTER::redact),
          start_location = value.start_location?.let(Location.ADAPTER::redact),
          voice_instructions = value.voice_instructions.redactElements(VoiceInstruction.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  @StabilityInferred(parameters = 1)
  class VoiceInstruction(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val announcement: String = "",
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "altAnnouncement",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val alt_announcement: String = "",
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      jsonName = "distanceAlongGeometry",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val distance_along_geometry: Double = 0.0,
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      jsonName = "timeOffset",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val time_offset: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VoiceInstruction, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw
        /**
         * Always throws; the HIDDEN deprecation keeps Kotlin callers away from it, and copy
         * replaces it.
         */
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * After the unknown-bytes check, returns the conjunction of the four field comparisons; &&
     * stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VoiceInstruction) return false
      if (unknownFields != other.unknownFields) return false
      return announcement == other.announcement &&
          alt_announcement == other.alt_announcement &&
          distance_along_geometry == other.distance_along_geometry &&
          time_offset == other.time_offset
    }

    /**
     * Same cached fold with multiplier 37 over the unknown bytes and four fields; the doubles
     * contribute Double.hashCode.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + announcement.hashCode()
        result = result * 37 + alt_announcement.hashCode()
        result = result * 37 + distance_along_geometry.hashCode()
        result = result * 37 + time_offset.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All four fields always print, strings through sanitize and doubles as raw numbers, for
     * example time_offset=4.5.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """announcement=${sanitize(announcement)}"""
      result += """alt_announcement=${sanitize(alt_announcement)}"""
      result += """distance_along_geometry=$distance_along_geometry"""
      result += """time_offset=$time_offset"""
      return result.joinToString(prefix = "VoiceInstruction{", separator = ", ", postfix = "}")
    }

    /**
     * Positional rebuild in constructor order; redact uses it to clear only the unknown bytes.
     */
    fun copy(
      announcement: String = this.announcement,
      alt_announcement: String = this.alt_announcement,
      distance_along_geometry: Double = this.distance_along_geometry,
      time_offset: Double = this.time_offset,
      unknownFields: ByteString = this.unknownFields,
    ): VoiceInstruction = VoiceInstruction(announcement, alt_announcement,
        distance_along_geometry, time_offset, unknownFields)

    companion object {
      // Adapter for VoiceInstruction; PROTO_3 here is the imported enum constant, the same value
      // the other adapters name as Syntax.PROTO_3.
      @JvmField
      val ADAPTER: ProtoAdapter<VoiceInstruction> = object : ProtoAdapter<VoiceInstruction>(
        FieldEncoding.LENGTH_DELIMITED, 
        VoiceInstruction::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.VoiceInstruction", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // The doubles are tested with != against 0.0, which on Double compares by value: -0.0
        // counts as zero and is left off, whereas the equals test used by Distance writes it. NaN
        // is unequal to 0.0, so it is written.
        override fun encodedSize(value: VoiceInstruction): Int {
          var size = value.unknownFields.size
          // A non-empty announcement costs a one-byte key (10), a varint length and its UTF-8
          // bytes.
          if (value.announcement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.announcement)
          if (value.alt_announcement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.alt_announcement)
          // A non-zero distance_along_geometry costs 9 bytes: key 25 plus eight bytes of double.
          if (value.distance_along_geometry != 0.0) size +=
              ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.distance_along_geometry)
          if (value.time_offset != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4,
              value.time_offset)
          return size
        }

        // Writes tags 1 to 4 under the same tests as encodedSize, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: VoiceInstruction) {
          if (value.announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.announcement)
          if (value.alt_announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.alt_announcement)
          if (value.distance_along_geometry != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer,
              3, value.distance_along_geometry)
          if (value.time_offset != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
              value.time_offset)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first, then tags 4 down to 1, giving the same final layout as the forward
        // writer.
        override fun encode(writer: ReverseProtoWriter, value: VoiceInstruction) {
          writer.writeBytes(value.unknownFields)
          if (value.time_offset != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
              value.time_offset)
          if (value.distance_along_geometry != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer,
              3, value.distance_along_geometry)
          if (value.alt_announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.alt_announcement)
          if (value.announcement != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.announcement)
        }

        // Every field starts at its default; repeated tags overwrite, so the last occurrence of
        // each tag wins.
        override fun decode(reader: ProtoReader): VoiceInstruction {
          var announcement: String = ""
          var alt_announcement: String = ""
          var distance_along_geometry: Double = 0.0
          var time_offset: Double = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> announcement = ProtoAdapter.STRING.decode(reader)
              2 -> alt_announcement = ProtoAdapter.STRING.decode(reader)
              3 -> distance_along_geometry = ProtoAdapter.DOUBLE.decode(reader)
              4 -> time_offset = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments make the order of these lines irrelevant, unlike the positional call
          // in copy.
          return VoiceInstruction(
            announcement = announcement,
            alt_announcement = alt_announcement,
            distance_along_geometry = distance_along_geometry,
            time_offset = time_offset,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are dropped; all declared fields are kept.
        override fun redact(value: VoiceInstruction): VoiceInstruction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wraps a single double at tag 1 whose schema name is value; the Kotlin property is value_, and
   * declaredName records the schema name. Leg and Step hold it as a nullable message, so presence
   * is tracked apart from the number.
   */
  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  @StabilityInferred(parameters = 1)
  public class Distance(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      declaredName = "value",
      schemaIndex = 0,
    )
    public val value_: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Distance, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when the unknown bytes match and value_ compares equal under Kotlin's numeric != for
     * Double.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Distance) return false
      if (unknownFields != other.unknownFields) return false
      if (value_ != other.value_) return false
      return true
    }

    /**
     * Folds the unknown bytes' hash and value_'s hash once with multiplier 37 and caches the
     * result.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + value_.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints a single part, for example Distance{value_=12.5}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """value_=$value_"""
      return result.joinToString(prefix = "Distance{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new Distance, carrying the unknown bytes over unless they are overridden.
     */
    public fun copy(value_: Double = this.value_, unknownFields: ByteString =
        this.unknownFields): Distance = Distance(value_, unknownFields)

    public companion object {
      // Adapter for Distance; its type URL names the nested Distance message.
      @JvmField
      public val ADAPTER: ProtoAdapter<Distance> = object : ProtoAdapter<Distance>(
        FieldEncoding.LENGTH_DELIMITED, 
        Distance::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Distance", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // Distance(12.5) with no unknown bytes sizes to 9: key 9 (tag 1, fixed-64 wire type 1)
        // plus eight bytes. Distance(0.0) sizes to 0, and -0.0 is still counted because of the
        // equals test.
        override fun encodedSize(`value`: Distance): Int {
          var size = value.unknownFields.size
          if (!value.value_.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.value_)
          return size
        }

        // Writes the double only under the same test as encodedSize, then appends the unknown
        // bytes.
        override fun encode(writer: ProtoWriter, `value`: Distance) {
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first so that they end up after tag 1 in the finished buffer.
        override fun encode(writer: ReverseProtoWriter, `value`: Distance) {
          writer.writeBytes(value.unknownFields)
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
        }

        // A repeated tag 1 keeps the last double; any other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): Distance {
          var value_: Double = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> value_ = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Distance(
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // Keeps value_ and drops the unknown bytes.
        override fun redact(`value`: Distance): Distance = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same shape as Distance, a single tag-1 double named value in the schema, with its own type
   * URL; Leg and Step hold it nullable, so presence and value are separate.
   */
  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  @StabilityInferred(parameters = 1)
  public class Duration(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      declaredName = "value",
      schemaIndex = 0,
    )
    public val value_: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Duration, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknown bytes, then value_ with Kotlin's numeric != on Double.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Duration) return false
      if (unknownFields != other.unknownFields) return false
      if (value_ != other.value_) return false
      return true
    }

    /**
     * A single fold step: the unknown bytes' hash times 37 plus value_'s hash, cached once
     * computed.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + value_.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """value_=$value_"""
      return result.joinToString(prefix = "Duration{", separator = ", ", postfix = "}")
    }

    public fun copy(value_: Double = this.value_, unknownFields: ByteString =
        this.unknownFields): Duration = Duration(value_, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Duration> = object : ProtoAdapter<Duration>(
        FieldEncoding.LENGTH_DELIMITED, 
        Duration::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Duration", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // Zero durations add nothing beyond the unknown bytes; a non-zero value costs 9 bytes, key
        // 9 plus eight.
        override fun encodedSize(`value`: Duration): Int {
          var size = value.unknownFields.size
          if (!value.value_.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.value_)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Duration) {
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Duration) {
          writer.writeBytes(value.unknownFields)
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
        }

        // Reads tag 1 as a double, the last occurrence winning; other tags go to unknownFields.
        override fun decode(reader: ProtoReader): Duration {
          var value_: Double = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> value_ = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Duration(
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // Keeps value_ and clears the unknown bytes.
        override fun redact(`value`: Duration): Duration = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A speed-limit record: an INT32 speed at tag 1 and a BOOL at tag 2. That Boolean is a declared
   * schema field whose name happens to be unknown; it is unrelated to unknownFields, which holds
   * unrecognised bytes.
   */
  public class Maxspeed(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val speed: Int = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val unknown: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Maxspeed, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknown bytes, speed and the unknown flag, in that order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Maxspeed) return false
      if (unknownFields != other.unknownFields) return false
      if (speed != other.speed) return false
      if (unknown != other.unknown) return false
      return true
    }

    /**
     * With the unknown bytes hashing to U, speed 50 and unknown true, the result is
     * (U*37+50)*37+1231, since true's hash is 1231 and false's is 1237.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // An Int's hash is the value itself, so speed is added directly.
        result = result * 37 + speed
        result = result * 37 + unknown.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Both fields always print, for example speed=50 and unknown=false.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """speed=$speed"""
      result += """unknown=$unknown"""
      return result.joinToString(prefix = "Maxspeed{", separator = ", ", postfix = "}")
    }

    /**
     * Positional rebuild in constructor order: speed, unknown, then unknown bytes.
     */
    public fun copy(
      speed: Int = this.speed,
      unknown: Boolean = this.unknown,
      unknownFields: ByteString = this.unknownFields,
    ): Maxspeed = Maxspeed(speed, unknown, unknownFields)

    public companion object {
      // Adapter for Maxspeed; its messages appear as tag-1 elements of Annotation.
      @JvmField
      public val ADAPTER: ProtoAdapter<Maxspeed> = object : ProtoAdapter<Maxspeed>(
        FieldEncoding.LENGTH_DELIMITED, 
        Maxspeed::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Maxspeed",
        Syntax.PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // speed 50 costs 2 bytes (key 8 and one varint byte). A negative INT32 is sign-extended to
        // ten varint bytes, so -1 costs 11.
        public override fun encodedSize(`value`: Maxspeed): Int {
          var size = value.unknownFields.size
          if (value.speed != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.speed)
          // A true flag costs 2 bytes, key 16 plus one byte; false adds nothing.
          if (value.unknown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unknown)
          return size
        }

        // Same tests as encodedSize in tag order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: Maxspeed) {
          if (value.speed != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.speed)
          if (value.unknown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first, then tag 2 and tag 1, reversing the forward order.
        public override fun encode(writer: ReverseProtoWriter, `value`: Maxspeed) {
          writer.writeBytes(value.unknownFields)
          if (value.unknown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown)
          if (value.speed != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.speed)
        }

        // Last value per tag wins; a Maxspeed sent with no fields decodes to speed 0 and unknown
        // false.
        public override fun decode(reader: ProtoReader): Maxspeed {
          var speed: Int = 0
          var unknown: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> speed = ProtoAdapter.INT32.decode(reader)
              2 -> unknown = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Maxspeed(
            speed = speed,
            unknown = unknown,
            unknownFields = unknownFields
          )
        }

        // Keeps both declared fields and drops only the unrecognised bytes.
        public override fun redact(`value`: Maxspeed): Maxspeed = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A road-alert entry: an exists flag, an INT64 offset, an event id string and a
   * needs_confirmation flag, each left off the wire at its default. jsonName gives camelCase keys
   * for the two underscored names.
   */
  @StabilityInferred(parameters = 1)
  class Police(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val exists: Boolean = false,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val offset: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, jsonName = "eventId")
    val event_id: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, jsonName = "needsConfirmation")
    val needs_confirmation: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Police, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Positional rebuild: exists, offset, event_id, needs_confirmation, then unknown bytes.
     */
    fun copy(
      exists: Boolean = this.exists,
      offset: Long = this.offset,
      event_id: String = this.event_id,
      needs_confirmation: Boolean = this.needs_confirmation,
      unknownFields: ByteString = this.unknownFields,
    ): Police = Police(exists, offset, event_id, needs_confirmation, unknownFields)

    /**
     * Compares the unknown bytes and then the four fields, returning false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Police) return false
      if (unknownFields != other.unknownFields) return false
      if (exists != other.exists) return false
      if (offset != other.offset) return false
      if (event_id != other.event_id) return false
      if (needs_confirmation != other.needs_confirmation) return false
      return true
    }

    /**
     * Uses the inherited cache field by its bare name; 0 means not computed yet, and the four
     * fields are folded with multiplier 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + exists.hashCode()
        result = result * 37 + offset.hashCode()
        result = result * 37 + event_id.hashCode()
        result = result * 37 + needs_confirmation.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * All four fields always print, and event_id goes through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """exists=$exists"""
      result += """offset=$offset"""
      result += """event_id=${sanitize(event_id)}"""
      result += """needs_confirmation=$needs_confirmation"""
      return result.joinToString(prefix = "Police{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Adapter for Police; its messages appear as tag-4 elements of Annotation.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Police> = object : ProtoAdapter<Police>(
        FieldEncoding.LENGTH_DELIMITED, 
        Police::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Police", 
        Syntax.PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // Police(exists=true, offset=300) sizes to 5: key 8 and one byte for the flag, then key 16
        // and a two-byte varint for 300, which exceeds 127. Testing value.exists directly equals
        // the != false test in SpeedBump.
        override fun encodedSize(`value`: Police): Int {
          var size = value.unknownFields.size
          if (value.exists) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
          if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
          if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_id)
          if (value.needs_confirmation) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.needs_confirmation)
          return size
        }

        // Same tests as encodedSize in tag order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Police) {
          if (value.exists) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.needs_confirmation) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order: unknown bytes, then tags 4 down to 1.
        override fun encode(writer: ReverseProtoWriter, `value`: Police) {
          writer.writeBytes(value.unknownFields)
          if (value.needs_confirmation) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.exists) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
        }

        // Each field starts at its default and takes the last value seen for its tag.
        override fun decode(reader: ProtoReader): Police {
          var exists: Boolean = false
          var offset: Long = 0L
          var event_id: String = ""
          var needs_confirmation: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> exists = ProtoAdapter.BOOL.decode(reader)
              2 -> offset = ProtoAdapter.INT64.decode(reader)
              3 -> event_id = ProtoAdapter.STRING.decode(reader)
              4 -> needs_confirmation = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments, so the line order here does not matter.
          return Police(
            exists = exists,
            offset = offset,
            event_id = event_id,
            needs_confirmation = needs_confirmation,
            unknownFields = unknownFields
          )
        }

        // Keeps all four fields and drops the unknown bytes.
        override fun redact(`value`: Police): Police = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same four fields and tags as Police, with its own type URL. These annotations carry no
   * use-site target, so they land on the constructor parameters; Annotation holds a list of these
   * at tag 2.
   */
  @StabilityInferred(parameters = 1)
  class SpeedBump(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val exists: Boolean = false,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val offset: Long = 0L,
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "eventId",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val event_id: String = "",
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "needsConfirmation",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val needs_confirmation: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SpeedBump, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes and then the four fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SpeedBump) return false
      if (unknownFields != other.unknownFields) return false
      if (exists != other.exists) return false
      if (offset != other.offset) return false
      if (event_id != other.event_id) return false
      if (needs_confirmation != other.needs_confirmation) return false
      return true
    }

    /**
     * Bare-name access to the inherited cache field, with the same 37 fold as Police.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + exists.hashCode()
        result = result * 37 + offset.hashCode()
        result = result * 37 + event_id.hashCode()
        result = result * 37 + needs_confirmation.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * All four fields always print; event_id goes through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """exists=$exists"""
      result += """offset=$offset"""
      result += """event_id=${sanitize(event_id)}"""
      result += """needs_confirmation=$needs_confirmation"""
      return result.joinToString(prefix = "SpeedBump{", separator = ", ", postfix = "}")
    }

    /**
     * Positional rebuild in constructor order; redact relies on it to clear the unknown bytes.
     */
    fun copy(
      exists: Boolean = this.exists,
      offset: Long = this.offset,
      event_id: String = this.event_id,
      needs_confirmation: Boolean = this.needs_confirmation,
      unknownFields: ByteString = this.unknownFields,
    ): SpeedBump = SpeedBump(exists, offset, event_id, needs_confirmation, unknownFields)

    companion object {
      // Adapter for SpeedBump; the type URL is the only difference from the Police adapter's
      // arguments.
      @JvmField
      val ADAPTER: ProtoAdapter<SpeedBump> = object : ProtoAdapter<SpeedBump>(
        FieldEncoding.LENGTH_DELIMITED, 
        SpeedBump::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.SpeedBump", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // A flag is counted only when true and the offset only when non-zero; an offset of 5 costs
        // 2 bytes, key 16 and one varint byte.
        override fun encodedSize(`value`: SpeedBump): Int {
          var size = value.unknownFields.size
          if (value.exists != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
          if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
          if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_id)
          if (value.needs_confirmation != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.needs_confirmation)
          return size
        }

        // Forward write in tag order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: SpeedBump) {
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.needs_confirmation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse write, unknown bytes first, giving the same final layout.
        override fun encode(writer: ReverseProtoWriter, value: SpeedBump) {
          writer.writeBytes(value.unknownFields)
          if (value.needs_confirmation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
        }

        // Defaults first, then the last value for each tag; unmatched tags go to unknownFields.
        override fun decode(reader: ProtoReader): SpeedBump {
          var exists: Boolean = false
          var offset: Long = 0L
          var event_id: String = ""
          var needs_confirmation: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> exists = ProtoAdapter.BOOL.decode(reader)
              2 -> offset = ProtoAdapter.INT64.decode(reader)
              3 -> event_id = ProtoAdapter.STRING.decode(reader)
              4 -> needs_confirmation = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SpeedBump(
            exists = exists,
            offset = offset,
            event_id = event_id,
            needs_confirmation = needs_confirmation,
            unknownFields = unknownFields
          )
        }

        // Keeps the declared fields and drops the unknown bytes.
        override fun redact(`value`: SpeedBump): SpeedBump = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A speed-camera entry with only exists at tag 1 and an INT64 offset at tag 2; Annotation holds
   * a list of these at tag 3.
   */
  @StabilityInferred(parameters = 1)
  class SpeedCamera(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val exists: Boolean = false,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val offset: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SpeedCamera, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes, exists and offset.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SpeedCamera) return false
      if (unknownFields != other.unknownFields) return false
      if (exists != other.exists) return false
      if (offset != other.offset) return false
      return true
    }

    /**
     * Two fold steps with multiplier 37 after the unknown bytes' hash, cached in the inherited
     * field.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + exists.hashCode()
        result = result * 37 + offset.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both fields always print, for example exists=true and offset=120.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """exists=$exists"""
      result += """offset=$offset"""
      return result.joinToString(prefix = "SpeedCamera{", separator = ", ", postfix = "}")
    }

    /**
     * Positional rebuild: exists, offset, then unknown bytes.
     */
    fun copy(
      exists: Boolean = this.exists,
      offset: Long = this.offset,
      unknownFields: ByteString = this.unknownFields,
    ): SpeedCamera = SpeedCamera(exists, offset, unknownFields)

    companion object {
      // Adapter for SpeedCamera.
      @JvmField
      val ADAPTER: ProtoAdapter<SpeedCamera> = object : ProtoAdapter<SpeedCamera>(
        FieldEncoding.LENGTH_DELIMITED, 
        SpeedCamera::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.SpeedCamera", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // A default camera sizes to just its unknown bytes, but inside Annotation it still costs 2
        // bytes, key 26 plus a zero length, because each list element is written even when empty.
        override fun encodedSize(`value`: SpeedCamera): Int {
          var size = value.unknownFields.size
          if (value.exists != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
          if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
          return size
        }

        // Forward write of tags 1 and 2 under the same tests, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: SpeedCamera) {
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse write: unknown bytes, tag 2, tag 1.
        override fun encode(writer: ReverseProtoWriter, value: SpeedCamera) {
          writer.writeBytes(value.unknownFields)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
        }

        // Last value per tag wins; any other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): SpeedCamera {
          var exists: Boolean = false
          var offset: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> exists = ProtoAdapter.BOOL.decode(reader)
              2 -> offset = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SpeedCamera(
            exists = exists,
            offset = offset,
            unknownFields = unknownFields
          )
        }

        // Keeps exists and offset and drops the unknown bytes.
        override fun redact(`value`: SpeedCamera): SpeedCamera = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A title and its items; unknown tags round-trip as raw bytes.
   */
  @StabilityInferred(parameters = 0)
  public class Csat(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    items: List<Item> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Csat, Nothing>(ADAPTER, unknownFields) {
    /**
     * ${'$'} inserts a literal dollar sign, so this string names the JVM binary name
     * fendavio.v1.RouteResponse$Csat$Item, which the library uses to find the element adapter.
     */
    @field:WireField(tag = 2, adapter = "fendavio.v1.RouteResponse${'$'}Csat${'$'}Item#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    public val items: List<Item> = immutableCopyOf("items", items)

    /**
     * Throws an AssertionError with no message and carries no hidden deprecation, so Kotlin code
     * can reach it; copy is the working way to derive a changed Csat.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Rebuilds from title, items and unknown bytes; items goes through immutableCopyOf again in
     * the constructor.
     */
    public fun copy(
      title: String = this.title,
      items: List<Item> = this.items,
      unknownFields: ByteString = this.unknownFields,
    ): Csat = Csat(title, items, unknownFields)

    /**
     * items compare element by element in order, so the same items in a different order make two
     * Csat values unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Csat) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (items != other.items) return false
      return true
    }

    /**
     * Folds the unknown bytes, title and items with multiplier 37; the list's hash draws on each
     * Item's cached hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + items.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * title always prints; items appears only when non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (items.isNotEmpty()) result += """items=$items"""
      return result.joinToString(prefix = "Csat{", separator = ", ", postfix = "}")
    }

    /**
     * One selectable entry: id, title, text and icon strings plus repeated Reason entries at tag
     * 5. Each string stays off the wire when empty, and the reasons list is held through
     * immutableCopyOf.
     */
    @StabilityInferred(parameters = 0)
    public class Item(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val id: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val title: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val text: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
      )
      public val icon: String = "",
      reasons: List<Reason> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Item, Nothing>(ADAPTER, unknownFields) {
      /**
       * ${'$'} again builds the binary name RouteResponse$Csat$Reason for the element adapter;
       * REPEATED writes each reason as its own tag-5 record.
       */
      @field:WireField(
        tag = 5,
        adapter = "fendavio.v1.RouteResponse${'$'}Csat${'$'}Reason#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
      )
      /**
       * Holds the immutableCopyOf result, so later changes to the list passed in do not reach this
       * Item.
       */
      public val reasons: List<Reason> = immutableCopyOf("reasons", reasons)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Always throws; the HIDDEN deprecation keeps Kotlin callers away, and copy replaces it.
       */
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares the unknown bytes, the four strings, then reasons in list order.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Item) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        if (reasons != other.reasons) return false
        return true
      }

      /**
       * Folds the unknown bytes, four strings and the reasons list with multiplier 37, and caches
       * the result in the inherited field.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + icon.hashCode()
          result = result * 37 + reasons.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * The four strings always print through sanitize; reasons only when non-empty.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """title=${sanitize(title)}"""
        result += """text=${sanitize(text)}"""
        result += """icon=${sanitize(icon)}"""
        if (reasons.isNotEmpty()) result += """reasons=$reasons"""
        return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
      }

      /**
       * Positional rebuild: id, title, text, icon, reasons, then unknown bytes.
       */
      public fun copy(
        id: String = this.id,
        title: String = this.title,
        text: String = this.text,
        icon: String = this.icon,
        reasons: List<Reason> = this.reasons,
        unknownFields: ByteString = this.unknownFields,
      ): Item = Item(id, title, text, icon, reasons, unknownFields)

      public companion object {
        // Adapter for Item; its type URL nests Item under Csat.
        @JvmField
        public val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
          FieldEncoding.LENGTH_DELIMITED, 
          Item::class, 
          "type.googleapis.com/fendavio.v1.RouteResponse.Csat.Item", 
          PROTO_3, 
          null, 
          "fendavio/v1/navigation.proto"
        ) {
          // Each non-empty string costs a key, a length and its bytes; title "abc" at tag 2 costs
          // 1+1+3 = 5. Every reason adds key 42, a length and its size.
          override fun encodedSize(`value`: Item): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
            if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
            size += Reason.ADAPTER.asRepeated().encodedSizeWithTag(5, value.reasons)
            return size
          }

          // Forward write in tag order under the same tests as encodedSize, then the unknown
          // bytes.
          override fun encode(writer: ProtoWriter, `value`: Item) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
            Reason.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.reasons)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse write: unknown bytes, reasons, then strings from tag 4 down to 1.
          override fun encode(writer: ReverseProtoWriter, `value`: Item) {
            writer.writeBytes(value.unknownFields)
            Reason.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.reasons)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          }

          // Locals take their types from the initial literals. Reasons accumulate in arrival
          // order, and repeated string tags overwrite.
          override fun decode(reader: ProtoReader): Item {
            var id = ""
            var title = ""
            var text = ""
            var icon = ""
            val reasons = mutableListOf<Reason>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> text = ProtoAdapter.STRING.decode(reader)
                4 -> icon = ProtoAdapter.STRING.decode(reader)
                5 -> reasons.add(Reason.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments; the reasons list goes to the constructor, which stores it through
            // immutableCopyOf.
            return Item(
              id = id,
              title = title,
              text = text,
              icon = icon,
              reasons = reasons,
              unknownFields = unknownFields
            )
          }

          // Redacts each reason through Reason.ADAPTER, keeps the four strings and clears the
          // unknown bytes.
          override fun redact(`value`: Item): Item = value.copy(
            reasons = value.reasons.redactElements(Reason.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * A reason entry: id and text strings plus a has_extra_description flag at tag 3, which is on
     * the wire only when true.
     */
    @StabilityInferred(parameters = 1)
    public class Reason(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val id: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val text: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "hasExtraDescription",
      )
      public val has_extra_description: Boolean = false,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Reason, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares the unknown bytes, id, text and the flag, stopping at the first mismatch.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reason) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (has_extra_description != other.has_extra_description) return false
        return true
      }

      /**
       * Three fold steps with multiplier 37 after the unknown bytes' hash, cached once computed.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + has_extra_description.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * All three fields always print; id and text go through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """text=${sanitize(text)}"""
        result += """has_extra_description=$has_extra_description"""
        return result.joinToString(prefix = "Reason{", separator = ", ", postfix = "}")
      }

      /**
       * Positional rebuild in constructor order, ending with the unknown bytes.
       */
      public fun copy(
        id: String = this.id,
        text: String = this.text,
        has_extra_description: Boolean = this.has_extra_description,
        unknownFields: ByteString = this.unknownFields,
      ): Reason = Reason(id, text, has_extra_description, unknownFields)

      public companion object {
        // Adapter for Reason; its type URL nests Reason under Csat.
        @JvmField
        public val ADAPTER: ProtoAdapter<Reason> = object : ProtoAdapter<Reason>(
          FieldEncoding.LENGTH_DELIMITED, 
          Reason::class, 
          "type.googleapis.com/fendavio.v1.RouteResponse.Csat.Reason", 
          PROTO_3, 
          null, 
          "fendavio/v1/navigation.proto"
        ) {
          // A true flag costs 2 bytes, key 24 plus one byte; empty strings and a false flag add
          // nothing.
          override fun encodedSize(`value`: Reason): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
            if (value.has_extra_description != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                value.has_extra_description)
            return size
          }

          // Forward write in tag order under the same tests, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: Reason) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            if (value.has_extra_description != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                value.has_extra_description)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse write: unknown bytes, tag 3, tag 2, tag 1.
          override fun encode(writer: ReverseProtoWriter, `value`: Reason) {
            writer.writeBytes(value.unknownFields)
            if (value.has_extra_description != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                value.has_extra_description)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          }

          // Defaults first, then the last value per tag; unmatched tags go to unknownFields.
          override fun decode(reader: ProtoReader): Reason {
            var id = ""
            var text = ""
            var has_extra_description = false
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> text = ProtoAdapter.STRING.decode(reader)
                3 -> has_extra_description = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Reason(
              id = id,
              text = text,
              has_extra_description = has_extra_description,
              unknownFields = unknownFields
            )
          }

          // Keeps the declared fields and drops the unknown bytes.
          override fun redact(`value`: Reason): Reason = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Adapter for Csat, reached from RouteResponse's tag 6.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Csat> = object : ProtoAdapter<Csat>(
        FieldEncoding.LENGTH_DELIMITED, 
        Csat::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Csat", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // A non-empty title costs key 10, a length and its bytes; each item adds key 18, a varint
        // length and the item's own size, which in turn includes its reasons.
        override fun encodedSize(`value`: Csat): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += Item.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
          return size
        }

        // Forward write: title, items, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Csat) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          Item.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse write: unknown bytes, items, title, giving the same final layout as the forward
        // writer.
        override fun encode(writer: ReverseProtoWriter, `value`: Csat) {
          writer.writeBytes(value.unknownFields)
          Item.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // The last title wins, and each tag-2 record appends one Item in wire order.
        override fun decode(reader: ProtoReader): Csat {
          var title = ""
          val items = mutableListOf<Item>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> items.add(Item.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Csat(
            title = title,
            items = items,
            unknownFields = unknownFields
          )
        }

        // Redacts each item, and through it each reason; title stays and the unknown bytes are
        // dropped.
        override fun redact(`value`: Csat): Csat = value.copy(
          items = value.items.redactElements(Item.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Per-leg annotations: speed limits, road alerts (speed bumps, speed cameras, police), segment
   * distances and congestion levels. Every field is repeated; an empty list is not put on the wire.
   */
  @StabilityInferred(parameters = 0)
  class Annotation(
    maxspeed: List<Maxspeed> = emptyList(),
    speed_bump: List<SpeedBump> = emptyList(),
    speed_camera: List<SpeedCamera> = emptyList(),
    police: List<Police> = emptyList(),
    distance: List<Float> = emptyList(),
    congestion: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Annotation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each REPEATED message list writes one length-delimited record per element, so two speed
     * limits produce two tag-1 records.
     */
    @field:WireField(tag = 1, adapter = "fendavio.v1.RouteResponse${'$'}Maxspeed#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val maxspeed: List<Maxspeed> = immutableCopyOf("maxspeed", maxspeed)

    /**
     * jsonName gives the camelCase key speedBump; on the wire every element is a tag-2 record.
     */
    @field:WireField(tag = 2, adapter = "fendavio.v1.RouteResponse${'$'}SpeedBump#ADAPTER", label = WireField.Label.REPEATED, jsonName = "speedBump", schemaIndex = 1)
    val speed_bump: List<SpeedBump> = immutableCopyOf("speed_bump", speed_bump)

    /**
     * Tag-3 list of speed cameras; a default camera still takes 2 bytes on the wire as a list
     * element.
     */
    @field:WireField(tag = 3, adapter = "fendavio.v1.RouteResponse${'$'}SpeedCamera#ADAPTER", label = WireField.Label.REPEATED, jsonName = "speedCamera", schemaIndex = 2)
    val speed_camera: List<SpeedCamera> = immutableCopyOf("speed_camera", speed_camera)

    /**
     * Tag-4 list of Police entries, each written through Police.ADAPTER.
     */
    @field:WireField(tag = 4, adapter = "fendavio.v1.RouteResponse${'$'}Police#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3)
    val police: List<Police> = immutableCopyOf("police", police)

    /**
     * PACKED writes all distances as one tag-5 record of back-to-back 4-byte floats; three values
     * cost one key byte (42), one length byte (12) and 12 data bytes, 14 in all.
     */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.PACKED, schemaIndex = 4)
    val distance: List<Float> = immutableCopyOf("distance", distance)

    /**
     * Strings cannot be packed, so each congestion value is its own tag-6 record with a key, a
     * length and its bytes.
     */
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, schemaIndex = 5)
    val congestion: List<String> = immutableCopyOf("congestion", congestion)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality compares elements in order with each element's equals; for the float list that
     * is Float.equals on the boxed values.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Annotation) return false
      if (unknownFields != other.unknownFields) return false
      if (maxspeed != other.maxspeed) return false
      if (speed_bump != other.speed_bump) return false
      if (speed_camera != other.speed_camera) return false
      if (police != other.police) return false
      if (distance != other.distance) return false
      if (congestion != other.congestion) return false
      return true
    }

    /**
     * Folds the unknown bytes and six list hashes with multiplier 37 and caches the result in the
     * inherited field.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + maxspeed.hashCode()
        result = result * 37 + speed_bump.hashCode()
        result = result * 37 + speed_camera.hashCode()
        result = result * 37 + police.hashCode()
        result = result * 37 + distance.hashCode()
        result = result * 37 + congestion.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * congestion goes through the list form of sanitize, while the float list prints raw.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (maxspeed.isNotEmpty()) result += """maxspeed=$maxspeed"""
      if (speed_bump.isNotEmpty()) result += """speed_bump=$speed_bump"""
      if (speed_camera.isNotEmpty()) result += """speed_camera=$speed_camera"""
      if (police.isNotEmpty()) result += """police=$police"""
      if (distance.isNotEmpty()) result += """distance=$distance"""
      if (congestion.isNotEmpty()) result += """congestion=${sanitize(congestion)}"""
      return result.joinToString(prefix = "Annotation{", separator = ", ", postfix = "}")
    }

    /**
     * Positional rebuild in constructor order; every list passes through immutableCopyOf again.
     */
    fun copy(
      maxspeed: List<Maxspeed> = this.maxspeed,
      speed_bump: List<SpeedBump> = this.speed_bump,
      speed_camera: List<SpeedCamera> = this.speed_camera,
      police: List<Police> = this.police,
      distance: List<Float> = this.distance,
      congestion: List<String> = this.congestion,
      unknownFields: ByteString = this.unknownFields,
    ): Annotation = Annotation(maxspeed, speed_bump, speed_camera, police, distance, congestion, unknownFields)

    companion object {
      // Adapter for Annotation, reached from Leg's tag 5.
      @JvmField
      val ADAPTER: ProtoAdapter<Annotation> = object : ProtoAdapter<Annotation>(
        FieldEncoding.LENGTH_DELIMITED,
        Annotation::class,
        "type.googleapis.com/fendavio.v1.RouteResponse.Annotation",
        PROTO_3,
        null,
        "fendavio/v1/navigation.proto"
      ) {
        // With no per-field tests, the size is the sum of each list adapter's result plus the
        // unknown bytes. For example, one Maxspeed(speed=50) element costs 4 bytes (key 10, length
        // 2, then 2 bytes of body), and three distances add 14.
        override fun encodedSize(value: Annotation): Int {
          var size = value.unknownFields.size
          size += Maxspeed.ADAPTER.asRepeated().encodedSizeWithTag(1, value.maxspeed)
          size += SpeedBump.ADAPTER.asRepeated().encodedSizeWithTag(2, value.speed_bump)
          size += SpeedCamera.ADAPTER.asRepeated().encodedSizeWithTag(3, value.speed_camera)
          size += Police.ADAPTER.asRepeated().encodedSizeWithTag(4, value.police)
          // The packed form's size covers one key, one length varint, and four bytes per float.
          size += ProtoAdapter.FLOAT.asPacked().encodedSizeWithTag(5, value.distance)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.congestion)
          return size
        }

        // @Throws declares IOException for Java callers, since writing to the underlying sink can
        // fail partway through a message.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: Annotation) {
          Maxspeed.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.maxspeed)
          SpeedBump.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.speed_bump)
          SpeedCamera.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.speed_camera)
          Police.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.police)
          ProtoAdapter.FLOAT.asPacked().encodeWithTag(writer, 5, value.distance)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.congestion)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun encode(writer: ReverseProtoWriter, value: Annotation) {
          // The reverse writer fills from the end, so the fields go in reverse order.
          writer.writeBytes(value.unknownFields)
          // Strings before floats here because this writer builds from the end; the finished
          // buffer has tag 5 before tag 6.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.congestion)
          ProtoAdapter.FLOAT.asPacked().encodeWithTag(writer, 5, value.distance)
          Police.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.police)
          SpeedCamera.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.speed_camera)
          SpeedBump.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.speed_bump)
          Maxspeed.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.maxspeed)
        }

        // Six lists start empty and each tag appends one element, so wire order becomes list order
        // within each list.
        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): Annotation {
          val maxspeed = mutableListOf<Maxspeed>()
          val speed_bump = mutableListOf<SpeedBump>()
          val speed_camera = mutableListOf<SpeedCamera>()
          val police = mutableListOf<Police>()
          val distance = mutableListOf<Float>()
          val congestion = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> maxspeed.add(Maxspeed.ADAPTER.decode(reader))
              2 -> speed_bump.add(SpeedBump.ADAPTER.decode(reader))
              3 -> speed_camera.add(SpeedCamera.ADAPTER.decode(reader))
              4 -> police.add(Police.ADAPTER.decode(reader))
              // Packed or not, both wire forms are accepted.
              5 -> distance.add(ProtoAdapter.FLOAT.decode(reader))
              // Each tag-6 record adds one string, so a congestion list of n values arrives as n
              // records.
              6 -> congestion.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments; the constructor stores each list through immutableCopyOf.
          return Annotation(
            maxspeed = maxspeed,
            speed_bump = speed_bump,
            speed_camera = speed_camera,
            police = police,
            distance = distance,
            congestion = congestion,
            unknownFields = unknownFields
          )
        }

        // The float and string lists have no element adapter to redact through, so copy keeps
        // them; each message list is redacted element by element, and the unknown bytes are
        // cleared.
        override fun redact(value: Annotation): Annotation = value.copy(
          maxspeed = value.maxspeed.redactElements(Maxspeed.ADAPTER),
          speed_bump = value.speed_bump.redactElements(SpeedBump.ADAPTER),
          speed_camera = value.speed_camera.redactElements(SpeedCamera.ADAPTER),
          police = value.police.redactElements(Police.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Adapter for the top-level response; type URL and schema file identify it as
     * fendavio.v1.RouteResponse.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RouteResponse> = object : ProtoAdapter<RouteResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteResponse::class, 
      "type.googleapis.com/fendavio.v1.RouteResponse", 
      Syntax.PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      // request_id "r1" costs 4 bytes (key 26, length 2, two bytes) and ttl 60 costs 2 (key 32,
      // one varint byte). A negative ttl costs 11, because a negative int64 varint takes ten
      // bytes.
      override fun encodedSize(value: RouteResponse): Int {
        var size = value.unknownFields.size
        size += Route.ADAPTER.asRepeated().encodedSizeWithTag(1, value.routes)
        if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_id)
        if (value.ttl != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ttl)
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.trip_id)
        // csat is passed in even when null, without the let guard Leg uses, so the absent case is
        // left to the adapter's tag-aware size method. A present Csat adds key 50, a length and
        // its size.
        size += Csat.ADAPTER.encodedSizeWithTag(6, value.csat)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: RouteResponse) {
        // Forward write in ascending tag order under the same tests as encodedSize; tag 2 is
        // skipped because no field uses it.
        Route.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.routes)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_id)
        if (value.ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ttl)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.trip_id)
        Csat.ADAPTER.encodeWithTag(writer, 6, value.csat)
        // Appended last, so unknown fields from the input, including any tag-2 data, follow tag 6
        // on re-encode.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: RouteResponse) {
        // Written first so that it ends up last once the reverse writer has filled the buffer.
        writer.writeBytes(value.unknownFields)
        Csat.ADAPTER.encodeWithTag(writer, 6, value.csat)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.trip_id)
        if (value.ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ttl)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_id)
        // Written last so that it lands first in the output, matching the forward order.
        Route.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.routes)
      }

      // Reads every field in this message's range. Routes append in wire order, and singular
      // fields keep the last value seen.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RouteResponse {
        var routes = mutableListOf<Route>()
        var request_id: String = ""
        var ttl: Long = 0L
        var trip_id: String = ""
        var csat: Csat? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one nested Route, which in turn decodes its legs and
            // steps.
            1 -> routes.add(Route.ADAPTER.decode(reader))
            3 -> request_id = ProtoAdapter.STRING.decode(reader)
            4 -> ttl = ProtoAdapter.INT64.decode(reader)
            5 -> trip_id = ProtoAdapter.STRING.decode(reader)
            // A second tag-6 record replaces the first Csat rather than merging into it.
            6 -> csat = Csat.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments; routes goes to the constructor, which stores it through
        // immutableCopyOf.
        return RouteResponse(
          routes = routes,
          request_id = request_id,
          ttl = ttl,
          trip_id = trip_id,
          csat = csat,
          unknownFields = unknownFields
        )
      }

      // Only nested messages are redacted: each route and the csat, if present. request_id, ttl
      // and trip_id pass through, and the unknown bytes are cleared.
      override fun redact(value: RouteResponse): RouteResponse = value.copy(
        routes = value.routes.redactElements(Route.ADAPTER),
        csat = value.csat?.let(Csat.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the top-level class's serialization version id at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}

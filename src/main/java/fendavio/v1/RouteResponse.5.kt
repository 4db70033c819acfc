/*
 * Models a navigation answer as protobuf messages: RouteResponse holds an optional Route and an
 * optional Police, and Route holds a list of Leg messages beside its geometry strings and two
 * doubles. Each class keeps immutable properties plus the bytes of tags it did not recognise, and
 * its companion ADAPTER turns instances into proto3 wire bytes and back. Encoding goes top down,
 * each parent asking the child adapters for their sizes and bytes; decoding reads tags in any
 * order and builds each message once at the end. equals and hashCode cover every field including
 * the unknown bytes, while toString leaves those bytes out.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message with two nested message fields, both nullable; a null field is neither counted
 * nor written, so an instance built with no arguments encodes to just its unknownFields bytes.
 */
@StabilityInferred(parameters = 0)
class RouteResponse(
  @field:WireField(tag = 1, adapter = "fendavio.v1.RouteResponse${'$'}Route#ADAPTER", label = WireField.Label.REQUIRED, jsonName = "routes")
  val routes: Route? = null,
  @field:WireField(tag = 2, adapter = "fendavio.v1.RouteResponse${'$'}Police#ADAPTER", label = WireField.Label.REQUIRED, jsonName = "police")
  val police: Police? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Route message: legs are tag 1 and repeated, while the four scalar fields follow proto3 rules,
   * where a default value (empty string or 0.0) is left off the wire and comes back as that same
   * default on decode.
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
    /**
     * Declared in the body rather than the constructor because the constructor argument is passed
     * through immutableCopyOf before being stored, so the tag-1 annotation moves here with the
     * property.
     */
    @field:WireField(tag = 1, adapter = "fendavio.v1.RouteResponse${'$'}Leg#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val legs: List<Leg> = immutableCopyOf("legs", legs)

    /**
     * Hidden from Kotlin callers and throws AssertionError if reached from Java; copy is the way
     * to derive a changed Route.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every argument defaults to the current value, so copy(distance = 5.0) returns a new Route
     * that differs only in distance; the legs list goes back through the constructor and is
     * wrapped again.
     */
    fun copy(
      legs: List<Leg> = this.legs,
      geometry: String = this.geometry,
      distance: Double = this.distance,
      duration: Double = this.duration,
      geometry_polyline6: String = this.geometry_polyline6,
      unknownFields: ByteString = this.unknownFields,
    ): Route = Route(legs, geometry, distance, duration, geometry_polyline6, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Route) return false
      // Unknown bytes are compared first, so two Routes with identical known fields are still
      // unequal when one carries extra unrecognised tags.
      if (unknownFields != other.unknownFields) return false
      if (legs != other.legs) return false
      if (geometry != other.geometry) return false
      if (distance != other.distance) return false
      if (duration != other.duration) return false
      if (geometry_polyline6 != other.geometry_polyline6) return false
      return true
    }

    /**
     * Caches the result in the inherited hashCode field; the multiply-by-37 chain runs only while
     * that field is 0, so a Route whose combined value happens to be 0 recomputes it on every
     * call. Caching holds because every property is a val.
     */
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

    /**
     * Builds "Route{...}" from name=value parts joined by ", "; legs appear only when the list is
     * non-empty, the scalars always appear even at their defaults, and unknownFields are never
     * shown.
     */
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
          // Starts from the unknown bytes so they are counted once, matching the writeBytes call
          // in both encode methods; this total must equal what encode writes, since a parent uses
          // it as the length prefix.
          var size = value.unknownFields.size
          // Each Leg is sized with its own tag-1 header, so an empty list adds 0 bytes and two
          // legs add two tagged entries.
          size += Leg.ADAPTER.asRepeated().encodedSizeWithTag(1, value.legs)
          // Worked number: geometry "abc" adds 5 bytes, one tag byte, one length byte and three
          // UTF-8 bytes.
          if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.geometry)
          // Worked number: distance 12.5 adds 9 bytes, one tag byte plus eight for the fixed
          // 64-bit double, so a Route with only that field set has size 9.
          if (!value.distance.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.distance)
          if (!value.duration.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.duration)
          if (value.geometry_polyline6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.geometry_polyline6)
          return size
        }

        // Fields go out in tag order 1 to 5, each skipped under the same default test used by
        // encodedSize, with unrecognised bytes appended last.
        override fun encode(writer: ProtoWriter, `value`: Route) {
          Leg.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.legs)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
          if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.distance)
          if (!value.duration.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.duration)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.geometry_polyline6)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so the steps run opposite to
        // the forward encode: unknown bytes first, then tags 5 down to 1, giving the same final
        // byte layout.
        override fun encode(writer: ReverseProtoWriter, `value`: Route) {
          writer.writeBytes(value.unknownFields)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.geometry_polyline6)
          if (!value.duration.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.duration)
          if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.distance)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
          Leg.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.legs)
        }

        // Locals start at the proto3 defaults, so any tag absent from the input leaves its field
        // at empty string, 0.0 or an empty list.
        override fun decode(reader: ProtoReader): Route {
          val legs = mutableListOf<Leg>()
          var geometry: String = ""
          var distance: Double = 0.0
          var duration: Double = 0.0
          var geometry_polyline6: String = ""
          // forEachTag runs the block once per field in the input and returns the bytes gathered
          // by readUnknownField; tags may arrive in any order.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each occurrence of tag 1 appends one Leg, so legs keep their input order; the
              // other tags overwrite, and the last occurrence wins.
              1 -> legs.add(Leg.ADAPTER.decode(reader))
              2 -> geometry = ProtoAdapter.STRING.decode(reader)
              3 -> distance = ProtoAdapter.DOUBLE.decode(reader)
              4 -> duration = ProtoAdapter.DOUBLE.decode(reader)
              5 -> geometry_polyline6 = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable legs list is handed to the constructor, where immutableCopyOf wraps it.
          return Route(
            legs = legs,
            geometry = geometry,
            distance = distance,
            duration = duration,
            geometry_polyline6 = geometry_polyline6,
            unknownFields = unknownFields
          )
        }

        // Keeps geometry, distance, duration and geometry_polyline6 unchanged, redacts each Leg
        // through Leg.ADAPTER and drops the unknown bytes.
        override fun redact(`value`: Route): Route = value.copy(
          legs = value.legs.redactElements(Leg.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Police message of four proto3 scalars; false and 0 count as defaults and are not written, nor
   * is an event_id equal to "".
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
    /**
     * Same hidden builder as in Route: unreachable from Kotlin, and throws AssertionError when
     * called.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Defaults copy the current values, so copy(exists = true) changes only that flag and keeps
     * the unknown bytes.
     */
    fun copy(
      exists: Boolean = this.exists,
      offset: Long = this.offset,
      event_id: String = this.event_id,
      needs_confirmation: Boolean = this.needs_confirmation,
      unknownFields: ByteString = this.unknownFields,
    ): Police = Police(exists, offset, event_id, needs_confirmation, unknownFields)

    /**
     * Compares unknown bytes first, then each field by value.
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
     * Same lazy cache as Route, recomputed only while the stored value is 0; for exists = true,
     * Boolean.hashCode gives 1231, added after the unknown-bytes hash times 37.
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
     * Always lists all four fields, so a default Police still prints every name; event_id goes
     * through sanitize like Route's strings.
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
      @JvmField
      val ADAPTER: ProtoAdapter<Police> = object : ProtoAdapter<Police>(
        FieldEncoding.LENGTH_DELIMITED, 
        Police::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Police", 
        Syntax.PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // A set flag costs 2 bytes, a tag byte plus one varint byte, and offset costs its tag byte
        // plus a varint of 1 to 10 bytes.
        override fun encodedSize(`value`: Police): Int {
          var size = value.unknownFields.size
          if (value.exists) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
          // Worked number: offset 300 takes 3 bytes, a tag byte and a two-byte varint; offset -1
          // takes 11, since INT64 writes negatives as ten-byte varints.
          if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
          if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_id)
          if (value.needs_confirmation) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.needs_confirmation)
          return size
        }

        // Writes tags 1 to 4 in order, omitting each default, then the unknown bytes; the
        // conditions mirror encodedSize so the declared size and the written bytes agree.
        override fun encode(writer: ProtoWriter, `value`: Police) {
          if (value.exists) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.needs_confirmation) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          writer.writeBytes(value.unknownFields)
        }

        // Runs in reverse because ReverseProtoWriter fills from the back, so the output still
        // reads tags 1 to 4 followed by the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: Police) {
          writer.writeBytes(value.unknownFields)
          if (value.needs_confirmation) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.exists) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
        }

        // Any missing tag keeps its default, so input with no fields decodes to a Police equal to
        // Police().
        override fun decode(reader: ProtoReader): Police {
          var exists: Boolean = false
          var offset: Long = 0L
          var event_id: String = ""
          var needs_confirmation: Boolean = false
          // Unrecognised tags go to readUnknownField and are returned here as bytes, so they
          // survive a later re-encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag overwrites, keeping the last value read.
              1 -> exists = ProtoAdapter.BOOL.decode(reader)
              2 -> offset = ProtoAdapter.INT64.decode(reader)
              3 -> event_id = ProtoAdapter.STRING.decode(reader)
              4 -> needs_confirmation = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Police(
            exists = exists,
            offset = offset,
            event_id = event_id,
            needs_confirmation = needs_confirmation,
            unknownFields = unknownFields
          )
        }

        // No Police field is marked for redaction, so only the unknown bytes are dropped and all
        // four values are kept.
        override fun redact(`value`: Police): Police = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same hidden builder stub; this one throws AssertionError with no message.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Nested messages are passed along as they are, so copy(police = null) keeps the same Route
   * instance.
   */
  fun copy(
    routes: Route? = this.routes,
    police: Police? = this.police,
    unknownFields: ByteString = this.unknownFields,
  ): RouteResponse = RouteResponse(routes, police, unknownFields)

  /**
   * Delegates to Route.equals and Police.equals through !=, where two nulls compare equal and null
   * never equals a present message.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (routes != other.routes) return false
    if (police != other.police) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null child adds 0; otherwise its own cached hash is used, so hashing a RouteResponse
      // also fills the children's caches.
      result = result * 37 + (routes?.hashCode() ?: 0)
      result = result * 37 + (police?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null children are left out entirely, so RouteResponse() prints "RouteResponse{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (routes != null) result += """routes=$routes"""
    if (police != null) result += """police=$police"""
    return result.joinToString(prefix = "RouteResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RouteResponse> = object : ProtoAdapter<RouteResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteResponse::class, 
      "type.googleapis.com/fendavio.v1.RouteResponse", 
      Syntax.PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      // Each child is sized with tag, length prefix and its own encodedSize, and a null child adds
      // 0; a response holding only a Police with exists set is 4 bytes: tag, length byte and the
      // 2-byte flag.
      override fun encodedSize(`value`: RouteResponse): Int {
        var size = value.unknownFields.size
        size += Route.ADAPTER.encodedSizeWithTag(1, value.routes)
        size += Police.ADAPTER.encodedSizeWithTag(2, value.police)
        return size
      }

      // Route then Police in tag order, with null children skipped by encodeWithTag, then the
      // unknown bytes appended.
      override fun encode(writer: ProtoWriter, `value`: RouteResponse) {
        Route.ADAPTER.encodeWithTag(writer, 1, value.routes)
        Police.ADAPTER.encodeWithTag(writer, 2, value.police)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order again, so the bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RouteResponse) {
        writer.writeBytes(value.unknownFields)
        Police.ADAPTER.encodeWithTag(writer, 2, value.police)
        Route.ADAPTER.encodeWithTag(writer, 1, value.routes)
      }

      // Both children start null and stay null when their tag is absent, so code reading a decoded
      // response has to handle a null routes or police.
      override fun decode(reader: ProtoReader): RouteResponse {
        var routes: Route? = null
        var police: Police? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier Route instead of merging with it; the same holds
            // for tag 2.
            1 -> routes = Route.ADAPTER.decode(reader)
            2 -> police = Police.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RouteResponse(
          routes = routes,
          police = police,
          unknownFields = unknownFields
        )
      }

      // Redacts each present child through its own adapter and clears unknown bytes at this level;
      // null children pass through unchanged.
      override fun redact(`value`: RouteResponse): RouteResponse = value.copy(
        routes = value.routes?.let(Route.ADAPTER::redact),
        police = value.police?.let(Police.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }

}

package fendavio.v1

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
import java.io.IOException
import okio.ByteString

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
  @field:WireField(
    tag = 1,
    label = WireField.Label.REPEATED,
    adapter = "fendavio.v1.RouteResponse${'$'}Route#ADAPTER",
    schemaIndex = 0,
  )
  val routes: List<Route> = immutableCopyOf("routes", routes)

  @Deprecated(
    message =
        "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteResponse) return false
    // Unknown fields take part in equality. Two messages with the same known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (routes != other.routes) return false
    if (request_id != other.request_id) return false
    if (ttl != other.ttl) return false
    if (trip_id != other.trip_id) return false
    if (csat != other.csat) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not yet computed". A message whose
    // hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + routes.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + ttl.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + (csat?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty routes and a null csat are left out of the text, while the scalar fields always
    // appear.
    if (routes.isNotEmpty()) result += """routes=$routes"""
    result += """request_id=${sanitize(request_id)}"""
    result += """ttl=$ttl"""
    result += """trip_id=${sanitize(trip_id)}"""
    if (csat != null) result += """csat=$csat"""
    return result.joinToString(prefix = "RouteResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    routes: List<Route> = this.routes,
    request_id: String = this.request_id,
    ttl: Long = this.ttl,
    trip_id: String = this.trip_id,
    csat: Csat? = this.csat,
    unknownFields: ByteString = this.unknownFields,
  ): RouteResponse = RouteResponse(routes, request_id, ttl, trip_id, csat, unknownFields)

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
      // Must skip exactly the same fields as both encode methods. A mismatch would make the length
      // prefix of an enclosing message disagree with the bytes actually written.
      override fun encodedSize(value: RouteResponse): Int {
        var size = value.unknownFields.size
        size += Route.ADAPTER.asRepeated().encodedSizeWithTag(1, value.routes)
        // Proto3 omits identity values, so an empty string or zero is never sent. After decoding,
        // an unset field and one set to its default cannot be told apart.
        if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_id)
        if (value.ttl != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ttl)
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.trip_id)
        size += Csat.ADAPTER.encodedSizeWithTag(6, value.csat)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: RouteResponse) {
        Route.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.routes)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_id)
        if (value.ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ttl)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.trip_id)
        Csat.ADAPTER.encodeWithTag(writer, 6, value.csat)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: RouteResponse) {
        // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse here.
        // Writing unknown fields first puts them last, matching the byte order of the forward
        // encode above.
        writer.writeBytes(value.unknownFields)
        Csat.ADAPTER.encodeWithTag(writer, 6, value.csat)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.trip_id)
        if (value.ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ttl)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_id)
        Route.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.routes)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RouteResponse {
        var routes = mutableListOf<Route>()
        var request_id: String = ""
        var ttl: Long = 0L
        var trip_id: String = ""
        var csat: Csat? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends another route. For the scalar tags below, a
            // repeated tag overwrites, so the last value wins.
            1 -> routes.add(Route.ADAPTER.decode(reader))
            3 -> request_id = ProtoAdapter.STRING.decode(reader)
            4 -> ttl = ProtoAdapter.INT64.decode(reader)
            5 -> trip_id = ProtoAdapter.STRING.decode(reader)
            6 -> csat = Csat.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RouteResponse(
          routes = routes,
          request_id = request_id,
          ttl = ttl,
          trip_id = trip_id,
          csat = csat,
          unknownFields = unknownFields
        )
      }

      // Only nested messages are redacted, and unknown fields are dropped. The string and number
      // fields are kept as they are.
      override fun redact(value: RouteResponse): RouteResponse = value.copy(
        routes = value.routes.redactElements(Route.ADAPTER),
        csat = value.csat?.let(Csat.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models the request that creates an in-ride report, together with a nested position-and-time
 * message, and converts both to and from the protobuf wire format. Each class holds immutable
 * values. Its companion ADAPTER computes the encoded size, writes fields front-to-back or
 * back-to-front, and reads tags into local variables before building a new instance. The outer
 * adapter hands both location fields to LocationTime.ADAPTER, so nested sizing, writing, reading
 * and redaction are delegated to it. Tags the code does not recognize are kept as raw bytes,
 * written back after the known fields, and counted in equals and hashCode.
 */
package quatanix.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Request to create an in-ride (InRide) crowdsourcing report: its id, where and when the user
 * engaged with and submitted it, the route geometry, footprint, trip and route request. Proto3:
 * identity values are not put on the wire.
 */
class CreateInRideReportRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: String = "",
    @field:WireField(tag = 2, adapter = "quatanix.v1.CreateGallaRoReportRequest${'$'}LocationTime#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "engagementLocationTime", schemaIndex = 1)
    val engagement_location_time: LocationTime? = null,
    @field:WireField(tag = 3, adapter = "quatanix.v1.CreateGallaRoReportRequest${'$'}LocationTime#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "submitLocationTime", schemaIndex = 2)
    val submit_location_time: LocationTime? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "routeGeometry", schemaIndex = 3)
    val route_geometry: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val footprint: String = "",
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "tripId", schemaIndex = 5)
    val trip_id: String = "",
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "routeRequestId", schemaIndex = 6)
    val route_request_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateInRideReportRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * A position and the time it was taken at.
     */
    class LocationTime(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val latitude: Double = 0.0,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val longitude: Double = 0.0,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val time: Long = 0L,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<LocationTime, Nothing>(ADAPTER, unknownFields) {
        /**
         * Hidden from Kotlin, and any call from Java throws, so LocationTime values come only from
         * the constructor, copy or ADAPTER.decode.
         */
        @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Unknown bytes are compared before the coordinates, so two positions with the same
         * numbers but different unrecognized tags are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LocationTime) return false
            if (unknownFields != other.unknownFields) return false
            if (latitude != other.latitude) return false
            if (longitude != other.longitude) return false
            if (time != other.time) return false
            return true
        }

        /**
         * The result is cached in the base class field, where zero means not computed yet, so a
         * hash that comes out as zero is simply recomputed on each call. Fields are folded in
         * declaration order with multiplier 37, starting from the hash of the unknown bytes.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + latitude.hashCode()
                result = result * 37 + longitude.hashCode()
                result = result * 37 + time.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints all three values even when they are zero, e.g. LocationTime{latitude=0.0,
         * longitude=0.0, time=0}, and never shows the unknown bytes.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """latitude=$latitude"""
            result += """longitude=$longitude"""
            result += """time=$time"""
            return result.joinToString(prefix = "LocationTime{", separator = ", ", postfix = "}")
        }

        /**
         * Builds a new instance, and any argument left out takes this instance's value, including
         * its unknown bytes.
         */
        fun copy(latitude: Double = this.latitude, longitude: Double = this.longitude, time: Long = this.time, unknownFields: ByteString = this.unknownFields): LocationTime =
            LocationTime(latitude, longitude, time, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<LocationTime> = object : ProtoAdapter<LocationTime>(
                FieldEncoding.LENGTH_DELIMITED, LocationTime::class, "type.googleapis.com/quatanix.v1.CreateGallaRoReportRequest.LocationTime", Syntax.PROTO_3, null, "quatanix/v1/crowdsourcing.proto"
            ) {
                // Must agree exactly with both encode methods, because the length prefix written
                // when this message is nested comes from this value. A double field costs one tag
                // byte plus eight, so latitude 1.5 alone gives 9. Adding time 1 costs a tag byte
                // and a one-byte varint, giving 11, while a negative time needs a ten-byte varint.
                override fun encodedSize(value: LocationTime): Int {
                    var size = value.unknownFields.size
                    if (value.latitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
                    if (value.longitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
                    if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: LocationTime) {
                    // Fields go out in ascending tag order with the unknown bytes last. A -0.0
                    // coordinate compares equal to 0.0 in these checks, so it is left out and
                    // reads back as 0.0.
                    if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
                    if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
                    if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time)
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: LocationTime) {
                    // The reverse writer fills from the end, so the fields go in reverse order.
                    writer.writeBytes(value.unknownFields)
                    if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time)
                    if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
                    // Latitude is written last here so it lands first in the finished buffer,
                    // giving the same byte layout as the forward encoder.
                    if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): LocationTime {
                    // Starting from the identity values means an absent tag and a tag holding zero
                    // decode to the same result.
                    var latitude: Double = 0.0
                    var longitude: Double = 0.0
                    var time: Long = 0L
                    // forEachTag reads to the end of the message and returns the bytes of every
                    // tag routed to readUnknownField. If a known tag appears twice, the later
                    // value overwrites the earlier one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                            2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> time = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return LocationTime(
                        latitude = latitude,
                        longitude = longitude,
                        time = time,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped, while latitude, longitude and time are kept
                // as they are.
                override fun redact(value: LocationTime): LocationTime = value.copy(unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Hidden from Kotlin, and calling it through Java always throws.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Nested locations are compared with LocationTime.equals, so they must match in coordinates,
    // time and unknown bytes, and a null location only equals another null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateInRideReportRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (engagement_location_time != other.engagement_location_time) return false
        if (submit_location_time != other.submit_location_time) return false
        if (route_geometry != other.route_geometry) return false
        if (footprint != other.footprint) return false
        if (trip_id != other.trip_id) return false
        if (route_request_id != other.route_request_id) return false
        return true
    }

    // Uses the same caching scheme as LocationTime. An absent location contributes 0, so a nested
    // hash is only computed for locations that are present.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + (engagement_location_time?.hashCode() ?: 0)
            result = result * 37 + (submit_location_time?.hashCode() ?: 0)
            result = result * 37 + route_geometry.hashCode()
            result = result * 37 + footprint.hashCode()
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + route_request_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields pass through sanitize before printing. Absent locations are left out of the
    // text entirely, while string fields always get an entry, even when empty.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        if (engagement_location_time != null) result += """engagement_location_time=$engagement_location_time"""
        if (submit_location_time != null) result += """submit_location_time=$submit_location_time"""
        result += """route_geometry=${sanitize(route_geometry)}"""
        result += """footprint=${sanitize(footprint)}"""
        result += """trip_id=${sanitize(trip_id)}"""
        result += """route_request_id=${sanitize(route_request_id)}"""
        return result.joinToString(prefix = "CreateGallaRoReportRequest{", separator = ", ", postfix = "}")
    }

    // Lets a caller change chosen fields and keep the rest along with the unknown bytes. The same
    // LocationTime objects are passed to the new instance rather than rebuilt.
    fun copy(id: String = this.id, engagement_location_time: LocationTime? = this.engagement_location_time, submit_location_time: LocationTime? = this.submit_location_time, route_geometry: String = this.route_geometry, footprint: String = this.footprint, trip_id: String = this.trip_id, route_request_id: String = this.route_request_id, unknownFields: ByteString = this.unknownFields): CreateInRideReportRequest =
        CreateInRideReportRequest(id, engagement_location_time, submit_location_time, route_geometry, footprint, trip_id, route_request_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreateInRideReportRequest> = object : ProtoAdapter<CreateInRideReportRequest>(
            FieldEncoding.LENGTH_DELIMITED, CreateInRideReportRequest::class, "type.googleapis.com/quatanix.v1.CreateGallaRoReportRequest", Syntax.PROTO_3, null, "quatanix/v1/crowdsourcing.proto"
        ) {
            // Adds each field that differs from its identity value. A string costs a tag byte, a
            // length varint and its UTF-8 bytes, so id "abc" adds 5. A location costs its own
            // encodedSize plus tag and length prefix, so one holding only a latitude adds 1 + 1 +
            // 9 = 11. A location that is present but all zeros still adds 2 bytes, because
            // presence is decided by null, not by content.
            override fun encodedSize(value: CreateInRideReportRequest): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.engagement_location_time != null) size += LocationTime.ADAPTER.encodedSizeWithTag(2, value.engagement_location_time)
                if (value.submit_location_time != null) size += LocationTime.ADAPTER.encodedSizeWithTag(3, value.submit_location_time)
                if (value.route_geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.route_geometry)
                if (value.footprint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.footprint)
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.trip_id)
                if (value.route_request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.route_request_id)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: CreateInRideReportRequest) {
                // Writes tags 1 to 7 in order, then the unknown bytes. These checks must match
                // encodedSize exactly, or a length prefix computed from it would not fit the bytes
                // written.
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.engagement_location_time != null) LocationTime.ADAPTER.encodeWithTag(writer, 2, value.engagement_location_time)
                if (value.submit_location_time != null) LocationTime.ADAPTER.encodeWithTag(writer, 3, value.submit_location_time)
                if (value.route_geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_geometry)
                if (value.footprint != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.footprint)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.trip_id)
                if (value.route_request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.route_request_id)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: CreateInRideReportRequest) {
                // The reverse writer fills from the end, so the fields go in reverse order.
                writer.writeBytes(value.unknownFields)
                // The reverse of the forward encoder: route_request_id is written first so it ends
                // up after footprint and the other lower tags in the output.
                if (value.route_request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.route_request_id)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.trip_id)
                if (value.footprint != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.footprint)
                if (value.route_geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_geometry)
                if (value.submit_location_time != null) LocationTime.ADAPTER.encodeWithTag(writer, 3, value.submit_location_time)
                if (value.engagement_location_time != null) LocationTime.ADAPTER.encodeWithTag(writer, 2, value.engagement_location_time)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): CreateInRideReportRequest {
                // Same defaults as the constructor, so a body with no known tags decodes equal to
                // a default-constructed request with the same unknown bytes.
                var id: String = ""
                var engagement_location_time: LocationTime? = null
                var submit_location_time: LocationTime? = null
                var route_geometry: String = ""
                var footprint: String = ""
                var trip_id: String = ""
                var route_request_id: String = ""
                // A location tag seen twice is replaced by the second value, not merged with it.
                // Unrecognized tag numbers are kept as raw bytes so that re-encoding carries them
                // along.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> engagement_location_time = LocationTime.ADAPTER.decode(reader)
                        3 -> submit_location_time = LocationTime.ADAPTER.decode(reader)
                        4 -> route_geometry = ProtoAdapter.STRING.decode(reader)
                        5 -> footprint = ProtoAdapter.STRING.decode(reader)
                        6 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        7 -> route_request_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateInRideReportRequest(
                    id = id,
                    engagement_location_time = engagement_location_time,
                    submit_location_time = submit_location_time,
                    route_geometry = route_geometry,
                    footprint = footprint,
                    trip_id = trip_id,
                    route_request_id = route_request_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into both locations, which only strips their unknown bytes. The
            // id, geometry, footprint, trip and route request ids, coordinates and times all stay
            // unchanged; only unknown bytes disappear at both levels.
            override fun redact(value: CreateInRideReportRequest): CreateInRideReportRequest = value.copy(engagement_location_time = value.engagement_location_time?.let(LocationTime.ADAPTER::redact), submit_location_time = value.submit_location_time?.let(LocationTime.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Maps a proto3 message with two coordinates to Kotlin and back through the ADAPTER in its
 * companion, which is handed to Message at construction. Sizing and encoding share one rule: a
 * coordinate equal to 0.0 contributes no bytes, so encodedSize and both encode paths must keep the
 * same checks. Decoding starts both coordinates at 0.0 and overwrites them for each tag read, so a
 * missing tag and a written zero end up alike. Tags the class does not know are collected into
 * unknownFields and written back after the known fields on encode.
 */
package fendavio.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * Proto3 message with a latitude and a longitude. 0.0 is the default and is never written to the
 * wire, so an absent coordinate decodes back to 0.0.
 */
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
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so Kotlin callers derive changed instances through copy() instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields take part, so two locations with equal coordinates but different unread tags
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) return false
        if (unknownFields != other.unknownFields) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash in the base class starts at 0, and 0 means not yet computed, so a hash
        // that really comes out as 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """latitude=$latitude"""
        result += """longitude=$longitude"""
        return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    fun copy(
        latitude: Double = this.latitude,
        longitude: Double = this.longitude,
        unknownFields: ByteString = this.unknownFields,
    ): Location = Location(latitude, longitude, unknownFields)

    companion object {
        // Passed to Message in the constructor, so every Location is sized, encoded, decoded and
        // redacted through this one object.
        @JvmField
        val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
            FieldEncoding.LENGTH_DELIMITED,
            Location::class,
            "type.googleapis.com/fendavio.v1.Location",
            Syntax.PROTO_3,
            null,
            "fendavio/v1/navigation.proto"
        ) {
            override fun encodedSize(value: Location): Int {
                var size = value.unknownFields.size
                // For example, latitude 35.7 and longitude 0.0 give one key byte plus eight fixed
                // bytes, which is 9 bytes plus the unknown fields, and longitude adds nothing.
                if (value.latitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
                if (value.longitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: Location) {
                // Coordinates go out in ascending tag order with unknown fields last, and the
                // reverse encoder below mirrors this order.
                if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
                if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: Location) {
                // The reverse writer fills from the end, so the fields go in reverse order.
                writer.writeBytes(value.unknownFields)
                if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
                if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Location {
                var latitude = 0.0
                var longitude = 0.0
                // If a tag appears twice, the later value wins, and any other tag is read as an
                // unknown field and kept.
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

            // Only unknownFields are cleared, and the coordinates pass through redaction
            // unchanged.
            override fun redact(value: Location): Location = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

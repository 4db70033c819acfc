package quatanix.v1

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import quatanix.v1.ConfirmInRideReportRequest.ConfirmationReportType.CONFIRMATION_REPORT_TYPE_UNSPECIFIED
import okio.ByteString

/**
 * Proto3 message with five fields on tags 1 to 5. A field at its default value never appears on
 * the wire. Unrecognized tags are kept in unknownFields and written back on encode.
 */
@StabilityInferred(parameters = 0)
public class ConfirmInRideReportRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "reportId",
        schemaIndex = 0,
    )
    public val report_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val confirmed: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "quatanix.v1.ConfirmGallaRoReportRequest${'$'}ConfirmationReportType#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val type: ConfirmationReportType = CONFIRMATION_REPORT_TYPE_UNSPECIFIED,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "userResponse",
        schemaIndex = 3,
    )
    public val user_response: String = "",
    sensors_data: List<SensorsData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmInRideReportRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property, not the constructor argument, carries the WireField annotation. It is what
     * equals, hashCode, encode and copy read.
     */
    @field:WireField(
        tag = 5,
        adapter = "quatanix.v1.ConfirmGallaRoReportRequest${'$'}SensorsData#ADAPTER",
        label = REPEATED,
        jsonName = "sensorsData",
        schemaIndex = 4,
    )
    /**
     * The list passed in goes through immutableCopyOf. The name string labels that call for its
     * own error reporting.
     */
    public val sensors_data: List<SensorsData> = immutableCopyOf("sensors_data", sensors_data)

    public enum class ConfirmationReportType(
        override val value: Int,
    ) : WireEnum {
        // 0 is the proto3 default. It is never put on the wire, and decode yields it when tag 3 is
        // missing.
        CONFIRMATION_REPORT_TYPE_UNSPECIFIED(0),
        CONFIRMATION_REPORT_TYPE_POLICE(1),
        CONFIRMATION_REPORT_TYPE_FEASIBILITY(2),
        CONFIRMATION_REPORT_TYPE_SPEED_BUMP(3),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<ConfirmationReportType> = object :
                EnumAdapter<ConfirmationReportType>(
                ConfirmationReportType::class,
                Syntax.PROTO_3,
                CONFIRMATION_REPORT_TYPE_UNSPECIFIED
            ) {
                // EnumAdapter calls this to map a number. A null result makes decode throw
                // EnumConstantNotFoundException, which the request decoder catches for tag 3.
                public override fun fromValue(value: Int): ConfirmationReportType? =
                    ConfirmationReportType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(value: Int): ConfirmationReportType? = when(value) {
                0 -> CONFIRMATION_REPORT_TYPE_UNSPECIFIED
                1 -> CONFIRMATION_REPORT_TYPE_POLICE
                2 -> CONFIRMATION_REPORT_TYPE_FEASIBILITY
                3 -> CONFIRMATION_REPORT_TYPE_SPEED_BUMP
                else -> null
            }
        }
    }

    /**
     * One sensor sample. Either nested reading may be null, meaning it was absent on the wire, and
     * timestamp 0 is treated as absent.
     */
    @StabilityInferred(parameters = 1)
    public class SensorsData(
            @field:WireField(
            tag = 1,
            adapter = "quatanix.v1.ConfirmGallaRoReportRequest${'$'}SensorsData${'$'}AccelerometerData#ADAPTER",
            label = OMIT_IDENTITY,
            jsonName = "accelerometerData",
            schemaIndex = 0,
        )
        public val accelerometer_data: AccelerometerData? = null,
        @field:WireField(
            tag = 2,
            adapter = "quatanix.v1.ConfirmGallaRoReportRequest${'$'}SensorsData${'$'}GpsData#ADAPTER",
            label = OMIT_IDENTITY,
            jsonName = "gpsData",
            schemaIndex = 1,
        )
        public val gps_data: GpsData? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = OMIT_IDENTITY,
            schemaIndex = 2,
        )
        public val timestamp: Long = 0L,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SensorsData, Nothing>(ADAPTER, unknownFields) {
        /**
         * Three axis readings. A field that is +0.0 is omitted on the wire.
         */
        @StabilityInferred(parameters = 1)
        public class AccelerometerData(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                label = OMIT_IDENTITY,
                jsonName = "xAxis",
                schemaIndex = 0,
            )
            public val x_axis: Double = 0.0,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                label = OMIT_IDENTITY,
                jsonName = "yAxis",
                schemaIndex = 1,
            )
            public val y_axis: Double = 0.0,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                label = OMIT_IDENTITY,
                jsonName = "zAxis",
                schemaIndex = 2,
            )
            public val z_axis: Double = 0.0,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<AccelerometerData, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            /**
             * This always throws. HIDDEN keeps it invisible to Kotlin callers, and copy is the way
             * to derive a changed instance.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Comparison uses Double !=, so two different instances holding NaN in the same axis
             * compare unequal.
             */
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is AccelerometerData) return false
                if (unknownFields != other.unknownFields) return false
                if (x_axis != other.x_axis) return false
                if (y_axis != other.y_axis) return false
                if (z_axis != other.z_axis) return false
                return true
            }

            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + x_axis.hashCode()
                    result = result * 37 + y_axis.hashCode()
                    result = result * 37 + z_axis.hashCode()
                    hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                result += """x_axis=$x_axis"""
                result += """y_axis=$y_axis"""
                result += """z_axis=$z_axis"""
                return result.joinToString(prefix = "AccelerometerData{", separator = ", ", postfix = "}")
            }

            /**
             * Any argument left out keeps its current value, including unknownFields, so
             * unrecognized bytes carry over to the new instance.
             */
            public fun copy(
                x_axis: Double = this.x_axis,
                y_axis: Double = this.y_axis,
                z_axis: Double = this.z_axis,
                unknownFields: ByteString = this.unknownFields,
            ): AccelerometerData = AccelerometerData(x_axis, y_axis, z_axis, unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<AccelerometerData> = object :
                    ProtoAdapter<AccelerometerData>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    AccelerometerData::class, 
                    "type.googleapis.com/quatanix.v1.ConfirmGallaRoReportRequest.SensorsData.AccelerometerData", 
                    PROTO_3, 
                    null, 
                    "quatanix/v1/crowdsourcing.proto"
                ) {
                    public override fun encodedSize(`value`: AccelerometerData): Int {
                        var size = value.unknownFields.size
                        // This uses Double.equals rather than ==, so -0.0 counts as non-default
                        // and is written with its sign kept, while +0.0 is skipped. NaN is also
                        // written. Each written DOUBLE costs 9 bytes (1-byte tag, 8-byte value),
                        // so all three axes set gives 27 bytes plus any unknown bytes.
                        if (!value.x_axis.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1,
                                value.x_axis)
                        if (!value.y_axis.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
                                value.y_axis)
                        if (!value.z_axis.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
                                value.z_axis)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, `value`: AccelerometerData) {
                        if (!value.x_axis.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                                value.x_axis)
                        if (!value.y_axis.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
                                value.y_axis)
                        if (!value.z_axis.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                                value.z_axis)
                        // Unknown fields always go after the known ones, matching the reverse
                        // writer's result.
                        writer.writeBytes(value.unknownFields)
                    }

                    public override fun encode(writer: ReverseProtoWriter, `value`: AccelerometerData) {
                        // Unknown fields are written first here because this writer reverses
                        // order, placing them last in the output.
                        writer.writeBytes(value.unknownFields)
                        if (!value.z_axis.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                                value.z_axis)
                        if (!value.y_axis.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
                                value.y_axis)
                        if (!value.x_axis.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                                value.x_axis)
                    }

                    public override fun decode(reader: ProtoReader): AccelerometerData {
                        var x_axis: Double = 0.0
                        var y_axis: Double = 0.0
                        var z_axis: Double = 0.0
                        // forEachTag reads to the end of this message and returns the bytes
                        // gathered by readUnknownField. Unrecognized tags are therefore kept, not
                        // dropped.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> x_axis = ProtoAdapter.DOUBLE.decode(reader)
                                2 -> y_axis = ProtoAdapter.DOUBLE.decode(reader)
                                3 -> z_axis = ProtoAdapter.DOUBLE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return AccelerometerData(
                            x_axis = x_axis,
                            y_axis = y_axis,
                            z_axis = z_axis,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknown fields are removed. The axis values are kept.
                    public override fun redact(`value`: AccelerometerData): AccelerometerData =
                        value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Four float readings. A field that is +0.0f is omitted on the wire.
         */
        @StabilityInferred(parameters = 1)
        public class GpsData(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = OMIT_IDENTITY,
                schemaIndex = 0,
            )
            public val latitude: Float = 0.0f,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = OMIT_IDENTITY,
                schemaIndex = 1,
            )
            public val longitude: Float = 0.0f,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = OMIT_IDENTITY,
                schemaIndex = 2,
            )
            public val altitude: Float = 0.0f,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = OMIT_IDENTITY,
                schemaIndex = 3,
            )
            public val speed: Float = 0.0f,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<GpsData, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is GpsData) return false
                if (unknownFields != other.unknownFields) return false
                if (latitude != other.latitude) return false
                if (longitude != other.longitude) return false
                if (altitude != other.altitude) return false
                if (speed != other.speed) return false
                return true
            }

            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + latitude.hashCode()
                    result = result * 37 + longitude.hashCode()
                    result = result * 37 + altitude.hashCode()
                    result = result * 37 + speed.hashCode()
                    hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                result += """latitude=$latitude"""
                result += """longitude=$longitude"""
                result += """altitude=$altitude"""
                result += """speed=$speed"""
                return result.joinToString(prefix = "GpsData{", separator = ", ", postfix = "}")
            }

            public fun copy(
                latitude: Float = this.latitude,
                longitude: Float = this.longitude,
                altitude: Float = this.altitude,
                speed: Float = this.speed,
                unknownFields: ByteString = this.unknownFields,
            ): GpsData = GpsData(latitude, longitude, altitude, speed, unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<GpsData> = object : ProtoAdapter<GpsData>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    GpsData::class, 
                    "type.googleapis.com/quatanix.v1.ConfirmGallaRoReportRequest.SensorsData.GpsData", 
                    PROTO_3, 
                    null, 
                    "quatanix/v1/crowdsourcing.proto"
                ) {
                    public override fun encodedSize(`value`: GpsData): Int {
                        var size = value.unknownFields.size
                        // This uses Float.equals, so -0.0f is written and only 0.0f is skipped.
                        // Each written FLOAT costs 5 bytes (1-byte tag, 4-byte value), so four
                        // non-zero fields give 20 bytes plus any unknown bytes.
                        if (!value.latitude.equals(0.0f)) size +=
                                ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.latitude)
                        if (!value.longitude.equals(0.0f)) size +=
                                ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.longitude)
                        if (!value.altitude.equals(0.0f)) size +=
                                ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.altitude)
                        if (!value.speed.equals(0.0f)) size +=
                                ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.speed)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, `value`: GpsData) {
                        if (!value.latitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1,
                                value.latitude)
                        if (!value.longitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
                                value.longitude)
                        if (!value.altitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
                                value.altitude)
                        if (!value.speed.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
                                value.speed)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Tags go from 4 down to 1 after the unknown fields, so the finished bytes
                    // match the forward encode.
                    public override fun encode(writer: ReverseProtoWriter, `value`: GpsData) {
                        writer.writeBytes(value.unknownFields)
                        if (!value.speed.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
                                value.speed)
                        if (!value.altitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
                                value.altitude)
                        if (!value.longitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
                                value.longitude)
                        if (!value.latitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1,
                                value.latitude)
                    }

                    public override fun decode(reader: ProtoReader): GpsData {
                        var latitude: Float = 0.0f
                        var longitude: Float = 0.0f
                        var altitude: Float = 0.0f
                        var speed: Float = 0.0f
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> latitude = ProtoAdapter.FLOAT.decode(reader)
                                2 -> longitude = ProtoAdapter.FLOAT.decode(reader)
                                3 -> altitude = ProtoAdapter.FLOAT.decode(reader)
                                4 -> speed = ProtoAdapter.FLOAT.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return GpsData(
                            latitude = latitude,
                            longitude = longitude,
                            altitude = altitude,
                            speed = speed,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknown fields are removed. The coordinates and speed are kept.
                    public override fun redact(`value`: GpsData): GpsData =
                        value.copy(unknownFields = ByteString.EMPTY)
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Nested messages compare through their own equals. Two nulls are equal, and null never
         * equals a present but all-zero reading.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SensorsData) return false
            if (unknownFields != other.unknownFields) return false
            if (accelerometer_data != other.accelerometer_data) return false
            if (gps_data != other.gps_data) return false
            if (timestamp != other.timestamp) return false
            return true
        }

        /**
         * A missing nested reading contributes 0, so null and a reading whose own hash is 0 mix in
         * the same way.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (accelerometer_data?.hashCode() ?: 0)
                result = result * 37 + (gps_data?.hashCode() ?: 0)
                result = result * 37 + timestamp.hashCode()
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // Nested readings are left out of the text when null. timestamp is always printed,
            // even when 0.
            if (accelerometer_data != null) result += """accelerometer_data=$accelerometer_data"""
            if (gps_data != null) result += """gps_data=$gps_data"""
            result += """timestamp=$timestamp"""
            return result.joinToString(prefix = "SensorsData{", separator = ", ", postfix = "}")
        }

        public fun copy(
            accelerometer_data: AccelerometerData? = this.accelerometer_data,
            gps_data: GpsData? = this.gps_data,
            timestamp: Long = this.timestamp,
            unknownFields: ByteString = this.unknownFields,
        ): SensorsData = SensorsData(accelerometer_data, gps_data, timestamp, unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<SensorsData> = object : ProtoAdapter<SensorsData>(
                FieldEncoding.LENGTH_DELIMITED, 
                SensorsData::class, 
                "type.googleapis.com/quatanix.v1.ConfirmGallaRoReportRequest.SensorsData",
                PROTO_3, 
                null, 
                "quatanix/v1/crowdsourcing.proto"
            ) {
                public override fun encodedSize(`value`: SensorsData): Int {
                    var size = value.unknownFields.size
                    // Presence depends on null, not on contents. An AccelerometerData with all
                    // axes at zero is still sent as tag 1 with length 0 (2 bytes) and decodes back
                    // to a non-null object. Only null writes nothing.
                    if (value.accelerometer_data != null) size +=
                            AccelerometerData.ADAPTER.encodedSizeWithTag(1, value.accelerometer_data)
                    if (value.gps_data != null) size += GpsData.ADAPTER.encodedSizeWithTag(2,
                            value.gps_data)
                    // A timestamp of 0 is never written, and a missing tag 3 decodes to 0, so a
                    // zero timestamp cannot be told apart from an absent one.
                    if (value.timestamp != 0L) size +=
                            ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp)
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: SensorsData) {
                    if (value.accelerometer_data != null) AccelerometerData.ADAPTER.encodeWithTag(
                        writer,
                        1, value.accelerometer_data)
                    if (value.gps_data != null) GpsData.ADAPTER.encodeWithTag(writer, 2,
                            value.gps_data)
                    if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                            value.timestamp)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written in descending order so that the reversed output ends with
                // tags ascending and unknown fields last.
                public override fun encode(writer: ReverseProtoWriter, `value`: SensorsData) {
                    writer.writeBytes(value.unknownFields)
                    if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                            value.timestamp)
                    if (value.gps_data != null) GpsData.ADAPTER.encodeWithTag(writer, 2,
                            value.gps_data)
                    if (value.accelerometer_data != null)
                            AccelerometerData.ADAPTER.encodeWithTag(writer, 1,
                            value.accelerometer_data)
                }

                public override fun decode(reader: ProtoReader): SensorsData {
                    var accelerometer_data: AccelerometerData? = null
                    var gps_data: GpsData? = null
                    var timestamp: Long = 0L
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 or tag 2 appears more than once, the later object replaces
                            // the earlier one whole. Their fields are not merged.
                            1 -> accelerometer_data = AccelerometerData.ADAPTER.decode(reader)
                            2 -> gps_data = GpsData.ADAPTER.decode(reader)
                            3 -> timestamp = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SensorsData(
                        accelerometer_data = accelerometer_data,
                        gps_data = gps_data,
                        timestamp = timestamp,
                        unknownFields = unknownFields
                    )
                }

                // Each present nested reading is redacted by its own adapter, and a null reading
                // stays null.
                public override fun redact(`value`: SensorsData): SensorsData =
                    value.copy(
                    accelerometer_data = value.accelerometer_data?.let(AccelerometerData.ADAPTER::redact),
                    gps_data = value.gps_data?.let(GpsData.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are not available here, and calling this throws AssertionError. HIDDEN keeps it out
     * of Kotlin callers; use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared too, so two requests with the same known fields but different
     * unknown bytes are unequal. sensors_data is compared element by element, in order.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfirmInRideReportRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (report_id != other.report_id) return false
        if (confirmed != other.confirmed) return false
        if (type != other.type) return false
        if (user_response != other.user_response) return false
        if (sensors_data != other.sensors_data) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
     * hash that happens to equal 0 is therefore recomputed on every call. Caching is valid because
     * every field is a val.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + report_id.hashCode()
            result = result * 37 + confirmed.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + user_response.hashCode()
            result = result * 37 + sensors_data.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both strings pass through sanitize before being printed. sensors_data is left out of the
     * text when empty, while every other field is always printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """report_id=${sanitize(report_id)}"""
        result += """confirmed=$confirmed"""
        result += """type=$type"""
        result += """user_response=${sanitize(user_response)}"""
        if (sensors_data.isNotEmpty()) result += """sensors_data=$sensors_data"""
        return result.joinToString(prefix = "ConfirmGallaRoReportRequest{", separator = ", ", postfix
                = "}")
    }

    /**
     * Any argument left out takes the current value. The result goes through the constructor
     * again, so sensors_data is passed through immutableCopyOf once more.
     */
    public fun copy(
        report_id: String = this.report_id,
        confirmed: Boolean = this.confirmed,
        type: ConfirmationReportType = this.type,
        user_response: String = this.user_response,
        sensors_data: List<SensorsData> = this.sensors_data,
        unknownFields: ByteString = this.unknownFields,
    ): ConfirmInRideReportRequest = ConfirmInRideReportRequest(report_id, confirmed, type,
            user_response, sensors_data, unknownFields)

    /**
     * The type URL follows the google.protobuf.Any form. The schema path names the file these
     * types are declared in.
     */
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConfirmInRideReportRequest> = object :
            ProtoAdapter<ConfirmInRideReportRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConfirmInRideReportRequest::class, 
            "type.googleapis.com/quatanix.v1.ConfirmGallaRoReportRequest",
            PROTO_3, 
            null, 
            "quatanix/v1/crowdsourcing.proto"
        ) {
            public override fun encodedSize(`value`: ConfirmInRideReportRequest): Int {
                // Unknown fields are written back byte for byte, so their full length counts
                // toward the size.
                var size = value.unknownFields.size
                // Proto3 defaults are never written: empty strings, false and UNSPECIFIED.
                // Decoding an absent field gives back the same default, so the round trip is still
                // equal. For example, report_id "abc" costs 5 bytes: tag, length 3, then 3 bytes.
                if (value.report_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.report_id)
                // When set, true costs 2 bytes: tag plus a one-byte varint.
                if (value.confirmed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                        value.confirmed)
                if (value.type != CONFIRMATION_REPORT_TYPE_UNSPECIFIED)
                        size += ConfirmationReportType.ADAPTER.encodedSizeWithTag(3, value.type)
                if (value.user_response != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.user_response)
                // The repeated adapter writes each element with its own tag 5 and length prefix.
                // An empty list adds 0 bytes, so this needs no default check.
                size += SensorsData.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sensors_data)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ConfirmInRideReportRequest) {
                if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.report_id)
                if (value.confirmed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.confirmed)
                if (value.type != CONFIRMATION_REPORT_TYPE_UNSPECIFIED)
                        ConfirmationReportType.ADAPTER.encodeWithTag(writer, 3, value.type)
                if (value.user_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.user_response)
                SensorsData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sensors_data)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the back, so fields are written here in
            // descending tag order with unknown fields first. The finished bytes match the forward
            // encode: tags 1 to 5 ascending, then unknown fields. A change to the order in one
            // encode must be mirrored in the other, or the two writers produce different bytes.
            public override fun encode(writer: ReverseProtoWriter, `value`: ConfirmInRideReportRequest) {
                writer.writeBytes(value.unknownFields)
                SensorsData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sensors_data)
                if (value.user_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.user_response)
                if (value.type != CONFIRMATION_REPORT_TYPE_UNSPECIFIED)
                        ConfirmationReportType.ADAPTER.encodeWithTag(writer, 3, value.type)
                if (value.confirmed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.confirmed)
                if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.report_id)
            }

            public override fun decode(reader: ProtoReader): ConfirmInRideReportRequest {
                var report_id: String = ""
                var confirmed: Boolean = false
                // Stays UNSPECIFIED when tag 3 is absent or carries only numbers this enum does
                // not list.
                var type: ConfirmationReportType = CONFIRMATION_REPORT_TYPE_UNSPECIFIED
                var user_response: String = ""
                val sensors_data = mutableListOf<SensorsData>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag repeats, the last value read wins.
                        1 -> report_id = ProtoAdapter.STRING.decode(reader)
                        2 -> confirmed = ProtoAdapter.BOOL.decode(reader)
                        // A number this build does not know, such as 9, makes the enum adapter
                        // throw instead of returning. The catch leaves type as it was (UNSPECIFIED
                        // unless an earlier tag 3 set it) and stores the raw number as a VARINT
                        // unknown field. Re-encoding still sends tag 3 with 9, but now after the
                        // known fields.
                        3 -> try {
                            type = ConfirmationReportType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> user_response = ProtoAdapter.STRING.decode(reader)
                        // Each tag-5 occurrence appends one element, in wire order. If tag 5 never
                        // appears, the list stays empty.
                        5 -> sensors_data.add(SensorsData.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConfirmInRideReportRequest(
                    report_id = report_id,
                    confirmed = confirmed,
                    type = type,
                    user_response = user_response,
                    sensors_data = sensors_data,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so report_id, confirmed, type and
            // user_response are kept. Only unknown fields are removed, both here and in each
            // SensorsData element.
            public override fun redact(`value`: ConfirmInRideReportRequest): ConfirmInRideReportRequest =
                value.copy(
                sensors_data = value.sensors_data.redactElements(SensorsData.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

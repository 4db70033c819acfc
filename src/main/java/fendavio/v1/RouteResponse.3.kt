package fendavio.v1

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

@StabilityInferred(parameters = 0)
public class RouteResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; create a new instance instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash of zero is recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // No fields are declared, so this always returns "RouteResponse{}".
    return result.joinToString(prefix = "RouteResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RouteResponse> = object : ProtoAdapter<RouteResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteResponse::class, 
      "type.googleapis.com/fendavio.v1.RouteResponse", 
      PROTO_3, 
      null, 
      "fendavio/v1/navigation.proto"
    ) {
      override fun encodedSize(`value`: RouteResponse): Int {
        // Without unknown fields this is 0, so an empty message encodes to no bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RouteResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RouteResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RouteResponse {
        // This message declares no fields, so every tag read is kept as an unknown field and
        // written back unchanged by encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return RouteResponse(
          unknownFields = unknownFields
        )
      }

      // Drops every byte, because unknown fields are all this message holds.
      override fun redact(`value`: RouteResponse): RouteResponse = RouteResponse(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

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
    /**
     * Hidden from Kotlin callers and always throws; use copy to change a value.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Distance) return false
      if (unknownFields != other.unknownFields) return false
      if (value_ != other.value_) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // Zero marks the cache as empty, so a hash that really computes to zero is recomputed on
      // every call.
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
      return result.joinToString(prefix = "Distance{", separator = ", ", postfix = "}")
    }

    public fun copy(value_: Double = this.value_, unknownFields: ByteString =
        this.unknownFields): Distance = Distance(value_, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Distance> = object : ProtoAdapter<Distance>(
        FieldEncoding.LENGTH_DELIMITED, 
        Distance::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Distance", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        override fun encodedSize(`value`: Distance): Int {
          var size = value.unknownFields.size
          // equals is used here instead of ==, so -0.0 counts as set and keeps its sign through a
          // round trip, and NaN is also written. A set value takes 9 bytes: one tag byte plus
          // eight for the double. Distance(12.5) with no unknown fields therefore encodes to 9
          // bytes.
          if (!value.value_.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.value_)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Distance) {
          // Must skip exactly the cases encodedSize skips, so the computed size matches the bytes
          // written.
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Distance) {
          // The reverse writer fills from the end, so writing unknown fields first puts them after
          // field 1 on the wire, in the same order as the forward encoder.
          writer.writeBytes(value.unknownFields)
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
        }

        override fun decode(reader: ProtoReader): Distance {
          // Stays 0.0 when tag 1 is absent, which is the same value encode leaves out.
          var value_: Double = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
              1 -> value_ = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Distance(
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // Keeps value_ and drops only the unknown fields.
        override fun redact(`value`: Distance): Distance = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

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
    /**
     * Hidden from Kotlin callers and always throws; use copy to change a value.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Duration) return false
      if (unknownFields != other.unknownFields) return false
      if (value_ != other.value_) return false
      return true
    }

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
        override fun encodedSize(`value`: Duration): Int {
          var size = value.unknownFields.size
          // Uses the same rule as Distance: -0.0 and NaN are written, and a set value costs 9
          // bytes.
          if (!value.value_.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.value_)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Duration) {
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Duration) {
          // Unknown fields go first because the reverse writer fills back to front.
          writer.writeBytes(value.unknownFields)
          if (!value.value_.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.value_)
        }

        override fun decode(reader: ProtoReader): Duration {
          var value_: Double = 0.0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
              1 -> value_ = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Duration(
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // Keeps value_ and drops only the unknown fields.
        override fun redact(`value`: Duration): Duration = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}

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
import okio.ByteString

public class RouteResponse() {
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
    @field:WireField(
      tag = 4,
      adapter = "fendavio.v1.RouteResponse${'$'}Step#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
    )
    /**
     * The list is copied into an immutable one, so the mutable list built by decode, or a caller's
     * list, can change later without affecting this message.
     */
    public val steps: List<Step> = immutableCopyOf("steps", steps)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws. The hidden deprecation keeps it out of Kotlin callers; construct with the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Leg) return false
      // Unknown fields take part in equality, so two legs with the same known fields but different
      // unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (summary != other.summary) return false
      if (distance != other.distance) return false
      if (duration != other.duration) return false
      if (steps != other.steps) return false
      if (annotation_ != other.annotation_) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the base message, and 0 means "not yet computed". All fields are
      // immutable, so the cache stays valid. A message whose hash really comes out as 0 is simply
      // recomputed on each call.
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

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Summary is always printed, even when empty. The absent optional fields and an empty steps
      // list are left out.
      result += """summary=${sanitize(summary)}"""
      if (distance != null) result += """distance=$distance"""
      if (duration != null) result += """duration=$duration"""
      if (steps.isNotEmpty()) result += """steps=$steps"""
      if (annotation_ != null) result += """annotation_=$annotation_"""
      return result.joinToString(prefix = "Leg{", separator = ", ", postfix = "}")
    }

    public fun copy(
      summary: String = this.summary,
      distance: Distance? = this.distance,
      duration: Duration? = this.duration,
      steps: List<Step> = this.steps,
      annotation_: Annotation? = this.annotation_,
      unknownFields: ByteString = this.unknownFields,
    ): Leg = Leg(summary, distance, duration, steps, annotation_, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Leg> = object : ProtoAdapter<Leg>(
        FieldEncoding.LENGTH_DELIMITED, 
        Leg::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Leg",
        Syntax.PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        public override fun encodedSize(`value`: Leg): Int {
          // Unknown fields are re-emitted verbatim, so their byte count is the starting size.
          var size = value.unknownFields.size
          // Under proto3 identity omission an empty summary is not written at all. Decoding then
          // yields "" again, so the round trip still compares equal.
          if (value.summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.summary)
          size += value.distance?.let { Distance.ADAPTER.encodedSizeWithTag(2, it) } ?: 0
          size += value.duration?.let { Duration.ADAPTER.encodedSizeWithTag(3, it) } ?: 0
          // An empty steps list contributes nothing to the size.
          size += Step.ADAPTER.asRepeated().encodedSizeWithTag(4, value.steps)
          size += value.annotation_?.let { Annotation.ADAPTER.encodedSizeWithTag(5, it) } ?: 0
          return size
        }

        // Must emit exactly the bytes counted by encodedSize, in ascending tag order, with unknown
        // fields re-emitted after the known ones.
        public override fun encode(writer: ProtoWriter, `value`: Leg) {
          if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.summary)
          value.distance?.let { Distance.ADAPTER.encodeWithTag(writer, 2, it) }
          value.duration?.let { Duration.ADAPTER.encodeWithTag(writer, 3, it) }
          Step.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.steps)
          value.annotation_?.let { Annotation.ADAPTER.encodeWithTag(writer, 5, it) }
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer back to front, so this writes unknown fields first
        // and then tags in descending order. The output then matches the forward encoder:
        // ascending tags with unknown fields last. Reordering these lines changes the bytes
        // produced.
        public override fun encode(writer: ReverseProtoWriter, `value`: Leg) {
          writer.writeBytes(value.unknownFields)
          value.annotation_?.let { Annotation.ADAPTER.encodeWithTag(writer, 5, it) }
          Step.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.steps)
          value.duration?.let { Duration.ADAPTER.encodeWithTag(writer, 3, it) }
          value.distance?.let { Distance.ADAPTER.encodeWithTag(writer, 2, it) }
          if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.summary)
        }

        public override fun decode(reader: ProtoReader): Leg {
          var summary: String = ""
          var distance: Distance? = null
          var duration: Duration? = null
          val steps = mutableListOf<Step>()
          var annotation_: Annotation? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a tag appears more than once on the wire, each later occurrence replaces the
              // earlier value. The nested message fields at tags 2, 3 and 5 are replaced too, not
              // merged.
              1 -> summary = ProtoAdapter.STRING.decode(reader)
              2 -> distance = Distance.ADAPTER.decode(reader)
              3 -> duration = Duration.ADAPTER.decode(reader)
              // Each occurrence of tag 4 appends one element, so steps keep their wire order.
              4 -> steps.add(Step.ADAPTER.decode(reader))
              5 -> annotation_ = Annotation.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Leg(
            summary = summary,
            distance = distance,
            duration = duration,
            steps = steps,
            annotation_ = annotation_,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps summary as is, redacts each nested message and step, and drops unknown
        // fields because their content cannot be inspected.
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

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Maxspeed) return false
      if (unknownFields != other.unknownFields) return false
      if (speed != other.speed) return false
      if (unknown != other.unknown) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The Int value is folded in directly rather than through hashCode(), which gives the same
        // result for an Int.
        result = result * 37 + speed
        result = result * 37 + unknown.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both fields are always printed, including zero and false.
      result += """speed=$speed"""
      result += """unknown=$unknown"""
      return result.joinToString(prefix = "Maxspeed{", separator = ", ", postfix = "}")
    }

    public fun copy(
      speed: Int = this.speed,
      unknown: Boolean = this.unknown,
      unknownFields: ByteString = this.unknownFields,
    ): Maxspeed = Maxspeed(speed, unknown, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Maxspeed> = object : ProtoAdapter<Maxspeed>(
        FieldEncoding.LENGTH_DELIMITED, 
        Maxspeed::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Maxspeed",
        Syntax.PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        public override fun encodedSize(`value`: Maxspeed): Int {
          var size = value.unknownFields.size
          // Example: speed 50 and unknown true take 1 tag byte plus 1 varint byte each, 4 bytes in
          // total. A negative speed is written as a 10-byte varint, so the field alone takes 11
          // bytes.
          if (value.speed != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.speed)
          // This is the message field named unknown, not unknownFields. False is the identity
          // value and is never written.
          if (value.unknown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unknown)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Maxspeed) {
          if (value.speed != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.speed)
          if (value.unknown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Maxspeed) {
          writer.writeBytes(value.unknownFields)
          if (value.unknown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown)
          if (value.speed != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.speed)
        }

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

        // Only unknown fields are cleared. Speed and the unknown flag pass through unchanged.
        public override fun redact(`value`: Maxspeed): Maxspeed = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}

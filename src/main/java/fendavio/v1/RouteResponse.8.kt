/*
 * Defines proto3 route response messages with Wire: the outer message holds a polyline string and
 * a list of legs, and the nested Step and VoiceInstruction messages each carry a companion
 * ProtoAdapter that turns them into protobuf bytes and back. Writing goes through encodedSize to
 * size a message, then either the forward ProtoWriter path or the ReverseProtoWriter path, which
 * emits the same fields in the opposite call order. Fields holding their proto3 default (empty
 * string, zero, null, empty list) are skipped on write and come back as defaults on read. Tags the
 * code does not know are kept as unknownFields bytes, so they survive a decode and re-encode.
 * Nested messages are sized, written, read and redacted by their own adapters.
 */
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * geometry_polyline6 is tag 1 and is left off the wire when empty; legs is tag 2. The legs
 * constructor parameter is a plain argument, not a property, and the stored list is the one built
 * at the tag-2 declaration below.
 */
@StabilityInferred(parameters = 0)
class RouteResponse(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val geometry_polyline6: String = "",
  legs: List<Leg> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 2: each Leg is written as its own tagged, length-delimited record. The property
   * is initialized from the same-named constructor argument through immutableCopyOf, and code in
   * the class reads this property, not the argument.
   */
  @WireField(
    tag = 2,
    adapter = "fendavio.v1.RouteResponse${'$'}Leg#ADAPTER",
    jsonName = "legs",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  val legs: List<Leg> = immutableCopyOf("legs", legs)

  /**
   * Always throws AssertionError and is hidden from Kotlin callers; to change a field, build a new
   * instance with the constructor (VoiceInstruction also offers copy).
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A single route step with thirteen fields, tags 1 to 13. Tag 12 (voice_instructions) is a
   * constructor parameter between tags 11 and 13, but its property is declared in the class body
   * and wrapped by immutableCopyOf there. Scalars default to their proto3 zero values, and the
   * three nested messages default to null.
   */
  @StabilityInferred(parameters = 0)
  class Step(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val name: String = "",
    @WireField(
      tag = 2,
      adapter = "fendavio.v1.RouteResponse${'$'}Distance#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val distance: Distance? = null,
    @WireField(
      tag = 3,
      adapter = "fendavio.v1.RouteResponse${'$'}Duration#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val duration: Duration? = null,
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val geometry: String = "",
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "rotaryName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val rotary_name: String = "",
    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      jsonName = "bearingAfter",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val bearing_after: Float = 0f,
    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val exit: Long = 0L,
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val instruction: String = "",
    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
    )
    val modifier: String = "",
    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9,
    )
    val type: String = "",
    @WireField(
      tag = 11,
      adapter = "fendavio.v1.Location#ADAPTER",
      jsonName = "startLocation",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 10,
    )
    val start_location: Location? = null,
    voice_instructions: List<VoiceInstruction> = emptyList(),
    @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "geometryPolyline6",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 12,
    )
    val geometry_polyline6: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Step, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 12,
      adapter = "fendavio.v1.RouteResponse${'$'}VoiceInstruction#ADAPTER",
      jsonName = "voiceInstructions",
      label = WireField.Label.REPEATED,
      schemaIndex = 11,
    )
    val voice_instructions: List<VoiceInstruction> = immutableCopyOf("voice_instructions",
        voice_instructions)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      // @JvmField exposes the adapter as a static field to Java callers. The constructor arguments
      // give length-delimited encoding, the type URL, proto3 syntax, a null identity value and the
      // source .proto path.
      @JvmField
      val ADAPTER: ProtoAdapter<Step> = object : ProtoAdapter<Step>(
        FieldEncoding.LENGTH_DELIMITED, 
        Step::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Step", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // Must count exactly the bytes that encode writes, field by field, with the same skip
        // conditions; a mismatch would corrupt the length prefix when this Step is nested in
        // another message. Example: name "abc" costs 1 key byte + 1 length byte + 3 = 5, and
        // bearing_after 90f costs 1 + 4 = 5, so a Step with only those two fields and no unknown
        // bytes sizes to 10.
        override fun encodedSize(value: Step): Int {
          // Unknown bytes are counted raw because encode writes them back verbatim after the known
          // fields.
          var size = value.unknownFields.size
          // Strings are skipped when empty, in line with the OMIT_IDENTITY label on each field.
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          if (value.distance != null) size += Distance.ADAPTER.encodedSizeWithTag(2,
              value.distance)
          if (value.duration != null) size += Duration.ADAPTER.encodedSizeWithTag(3,
              value.duration)
          if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.geometry)
          if (value.rotary_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
              value.rotary_name)
          // Float comparison here follows IEEE rules, so -0f counts as equal to 0f: it is omitted
          // and decodes back as 0f. NaN is not equal to 0f, so it is written.
          if (value.bearing_after != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6,
              value.bearing_after)
          // INT64 is a plain varint. An exit of 3 costs 1 key byte + 1 = 2, but any negative exit
          // takes the full 10-byte varint, 11 bytes in all.
          if (value.exit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.exit)
          if (value.instruction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
              value.instruction)
          if (value.modifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
              value.modifier)
          if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.type)
          if (value.start_location != null) size += Location.ADAPTER.encodedSizeWithTag(11,
              value.start_location)
          // The repeated adapter sizes each element as its own tag-12 record: key byte + length
          // varint + element body. Two instructions of 20 bytes each cost 2 × (1 + 1 + 20) = 44.
          if (value.voice_instructions.isNotEmpty())
              size +=
              VoiceInstruction.ADAPTER.asRepeated().encodedSizeWithTag(12, value.voice_instructions)
          if (value.geometry_polyline6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
              value.geometry_polyline6)
          return size
        }

        // Forward path: fields go out in ascending tag order, each guarded exactly as in
        // encodedSize, followed by the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, value: Step) {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          if (value.distance != null) Distance.ADAPTER.encodeWithTag(writer, 2, value.distance)
          if (value.duration != null) Duration.ADAPTER.encodeWithTag(writer, 3, value.duration)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
          if (value.rotary_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.rotary_name)
          if (value.bearing_after != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
              value.bearing_after)
          if (value.exit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exit)
          if (value.instruction != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.instruction)
          if (value.modifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.modifier)
          if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.type)
          if (value.start_location != null) Location.ADAPTER.encodeWithTag(writer, 11,
              value.start_location)
          if (value.voice_instructions.isNotEmpty())
              VoiceInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 12,
              value.voice_instructions)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
              value.geometry_polyline6)
          // Unknown fields go last, so a Step that is decoded and re-encoded keeps those bytes
          // after the known ones.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the calls run backwards: unknown
        // bytes first, then tag 13 down to tag 1. The result has the same byte layout as the
        // forward path.
        override fun encode(writer: ReverseProtoWriter, value: Step) {
          writer.writeBytes(value.unknownFields)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
              value.geometry_polyline6)
          if (value.voice_instructions.isNotEmpty())
              VoiceInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 12,
              value.voice_instructions)
          if (value.start_location != null) Location.ADAPTER.encodeWithTag(writer, 11,
              value.start_location)
          if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.type)
          if (value.modifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.modifier)
          if (value.instruction != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
              value.instruction)
          if (value.exit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exit)
          if (value.bearing_after != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
              value.bearing_after)
          if (value.rotary_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.rotary_name)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
          if (value.duration != null) Duration.ADAPTER.encodeWithTag(writer, 3, value.duration)
          if (value.distance != null) Distance.ADAPTER.encodeWithTag(writer, 2, value.distance)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Each field starts at its proto3 default, so any tag missing from the input stays at its
        // default; this is how fields omitted by encode come back.
        override fun decode(reader: ProtoReader): Step {
          var name: String = ""
          var distance: Distance? = null
          var duration: Duration? = null
          var geometry: String = ""
          var rotary_name: String = ""
          var bearing_after: Float = 0f
          var exit: Long = 0L
          var instruction: String = ""
          var modifier: String = ""
          var type: String = ""
          var start_location: Location? = null
          // Built as a mutable list and handed to the constructor, which stores it through
          // immutableCopyOf.
          val voice_instructions: MutableList<VoiceInstruction> = mutableListOf()
          var geometry_polyline6: String = ""
          // forEachTag runs the block once per field, in input order, and returns the bytes
          // gathered by readUnknownField for tags not matched below. A scalar or message tag seen
          // twice keeps the last value read, because each branch assigns.
          val unknownFields = reader.forEachTag { tag ->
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
              // Each tag-12 record adds one element, so instructions keep their wire order even
              // when other tags come between them.
              12 -> voice_instructions.add(VoiceInstruction.ADAPTER.decode(reader))
              13 -> geometry_polyline6 = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The unknownFields returned by the loop are stored on the instance, so encode can write
          // them back.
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

        // Builds a new Step that keeps every string and number as is. Each non-null nested message
        // and every voice instruction goes through its own adapter's redact, null nested messages
        // stay null, and unknown fields are dropped.
        override fun redact(value: Step): Step = Step(
          name = value.name,
          distance = value.distance?.let(Distance.ADAPTER::redact),
          duration = value.duration?.let(Duration.ADAPTER::redact),
          geometry = value.geometry,
          rotary_name = value.rotary_name,
          bearing_after = value.bearing_after,
          exit = value.exit,
          instruction = value.instruction,
          modifier = value.modifier,
          type = value.type,
          start_location = value.start_location?.let(Location.ADAPTER::redact),
          voice_instructions = value.voice_instructions.redactElements(VoiceInstruction.ADAPTER),
          geometry_polyline6 = value.geometry_polyline6,
          unknownFields = ByteString.EMPTY
        )
      }

      // Java serialization version constant for Step.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A spoken instruction with two strings and two doubles, tags 1 to 4. This class defines equals,
   * hashCode, toString and copy itself.
   */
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
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks run in this order: identity, then type, then unknownFields, then the four declared
     * fields. Two instances whose declared fields match but whose unknown bytes differ are not
     * equal.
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
     * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on each call. The seed is unknownFields' hash,
     * and each field is folded in with multiplier 37. With seed h and field hashes a, b, c, d, the
     * result is (((h·37+a)·37+b)·37+c)·37+d, in Int arithmetic that wraps on overflow.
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
     * Prints every field, defaults included, in declaration order. Strings go through sanitize and
     * doubles are printed as is, e.g. VoiceInstruction{announcement=..., alt_announcement=...,
     * distance_along_geometry=12.5, time_offset=3.0}. unknownFields are not printed.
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
     * Each parameter defaults to the current value, so copy(time_offset = 2.0) changes only that
     * field and carries over unknownFields. Arguments reach the constructor positionally, in
     * declaration order.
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
      @JvmField
      val ADAPTER: ProtoAdapter<VoiceInstruction> = object : ProtoAdapter<VoiceInstruction>(
        FieldEncoding.LENGTH_DELIMITED, 
        VoiceInstruction::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.VoiceInstruction", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // As in Step, the size must equal what encode writes. Each non-zero double costs 1 key
        // byte + 8 bytes, so announcement "Turn left" (9 bytes) plus distance_along_geometry 12.5
        // sizes to (1 + 1 + 9) + 9 = 20.
        override fun encodedSize(value: VoiceInstruction): Int {
          var size = value.unknownFields.size
          if (value.announcement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.announcement)
          if (value.alt_announcement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.alt_announcement)
          // Double comparison follows IEEE rules, so -0.0 is omitted like 0.0 and decodes as 0.0.
          if (value.distance_along_geometry != 0.0) size +=
              ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.distance_along_geometry)
          if (value.time_offset != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4,
              value.time_offset)
          return size
        }

        // Ascending tag order, with the same guards as encodedSize, and the unknown bytes written
        // last.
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

        // Reverses the forward order: unknown bytes first, then tags 4 down to 1, which gives the
        // same final layout.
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

        override fun decode(reader: ProtoReader): VoiceInstruction {
          var announcement: String = ""
          var alt_announcement: String = ""
          var distance_along_geometry: Double = 0.0
          var time_offset: Double = 0.0
          // Unknown tags become the returned byte string, and a known tag that repeats keeps the
          // last value read.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> announcement = ProtoAdapter.STRING.decode(reader)
              2 -> alt_announcement = ProtoAdapter.STRING.decode(reader)
              3 -> distance_along_geometry = ProtoAdapter.DOUBLE.decode(reader)
              4 -> time_offset = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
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
}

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

/**
 * Declares no fields of its own beyond unknownFields; the data lives in the nested types.
 */
class RouteResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * One step of a route. Under proto3 every field is optional, and the defaults stand for "not
   * sent".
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
    @field:WireField(
      tag = 12,
      adapter = "fendavio.v1.RouteResponse${'$'}VoiceInstruction#ADAPTER",
      jsonName = "voiceInstructions",
      label = WireField.Label.REPEATED,
      schemaIndex = 11
    )
    // The constructor argument is copied into an immutable list, so later changes to the caller's
    // list don't reach this message.
    val voice_instructions: List<VoiceInstruction> =
        immutableCopyOf("voice_instructions", voice_instructions)

    // There is no builder type, since the second type argument is Nothing. Make changed values
    // with copy instead.
    override fun newBuilder(): Nothing = throw AssertionError()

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

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Step) return false
      // Unknown fields take part in equality. Two Steps with identical known fields but different
      // retained bytes are not equal.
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

    override fun hashCode(): Int {
      // The hash is cached in the base class field, with 0 meaning "not computed yet". A message
      // whose hash really comes out as 0 is just recomputed on each call. The cache holds because
      // every field is read-only and the list is an immutable copy.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + (distance?.hashCode() ?: 0)
        result = result * 37 + (duration?.hashCode() ?: 0)
        result = result * 37 + geometry.hashCode()
        result = result * 37 + rotary_name.hashCode()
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

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Strings are always listed, even when empty. Null messages and an empty instruction list
      // are left out.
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
      @JvmField
      val ADAPTER: ProtoAdapter<Step> = object : ProtoAdapter<Step>(
        FieldEncoding.LENGTH_DELIMITED,
        Step::class,
        "type.googleapis.com/fendavio.v1.RouteResponse.Step",
        Syntax.PROTO_3,
        null,
        "fendavio/v1/navigation.proto"
      ) {
        // This must count exactly what encode writes, or the length prefix written for this
        // message inside a parent won't match its bytes. Example: name "A" alone gives 1 tag byte
        // + 1 length byte + 1 data byte = 3.
        override fun encodedSize(value: Step): Int {
          var size = value.unknownFields.size
          // Proto3 identity values (empty string, zero, null) are not written. On decode a missing
          // field comes back as that same default, so "absent" and "empty" can't be told apart.
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          if (value.distance != null) size += Distance.ADAPTER.encodedSizeWithTag(2, value.distance)
          if (value.duration != null) size += Duration.ADAPTER.encodedSizeWithTag(3, value.duration)
          if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.geometry)
          if (value.rotary_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.rotary_name)
          // Boxed equals is used here, so -0f counts as non-default and is written, while plain 0f
          // is skipped. NaN is written too. The same test appears in both encode methods and in
          // encodedSize, and all three must stay in step.
          if (!value.bearing_after.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.bearing_after)
          if (value.exit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.exit)
          if (value.instruction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.instruction)
          if (value.modifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.modifier)
          if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.type)
          if (value.start_location != null) size += Location.ADAPTER.encodedSizeWithTag(11, value.start_location)
          // An empty list writes nothing, so no emptiness check is needed here.
          size += VoiceInstruction.ADAPTER.asRepeated().encodedSizeWithTag(12, value.voice_instructions)
          if (value.geometry_polyline6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.geometry_polyline6)
          return size
        }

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
          // Unknown fields are written back after the known ones, so a decode and re-encode keeps
          // fields this class doesn't declare.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer emits fields last to first.
        override fun encode(writer: ReverseProtoWriter, value: Step) {
          // Fields go in descending tag order, with unknown fields first. The finished bytes then
          // match the forward encoder: known fields by ascending tag, then unknown fields.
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

        override fun decode(reader: ProtoReader): Step {
          val voice_instructions = mutableListOf<VoiceInstruction>()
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
            // -1 marks the end of this message's bytes, not of the whole stream.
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
              // Each tag-12 record appends one instruction, so the list keeps wire order. For
              // every other tag, a later occurrence overwrites the earlier value, including the
              // nested messages at tags 2, 3 and 11.
              12 -> voice_instructions.add(VoiceInstruction.ADAPTER.decode(reader))
              13 -> geometry_polyline6 = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // This closes the scope opened by beginMessage, and the token must be the one returned
          // there.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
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

        // Only nested messages are redacted, each by its own adapter. No field here is marked
        // redacted, so strings and numbers pass through unchanged. Unknown fields are dropped
        // because their contents can't be inspected.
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
}

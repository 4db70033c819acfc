/*
 * Defines protobuf message types for a route response: an outer message whose constructor maps
 * each property to a proto3 field tag, plus nested SpeedBump, SpeedCamera and Step messages. Each
 * nested type is an immutable value with field-wise equals, a cached hashCode, toString, copy, and
 * a companion ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding fills local
 * variables that start at proto3 defaults, then builds the object. Tags the adapter does not know
 * are gathered into unknownFields and written back on encode, so an unfamiliar tag survives a
 * decode and re-encode. Fields holding their default value are left off the wire, and encodedSize
 * must apply the same skip rules as encode.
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
import com.squareup.wire.WireField.Label
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property carries its wire tag, adapter and JSON name in its WireField annotation.
 * OMIT_IDENTITY means an empty string, 0, false or null is not written, so a receiver cannot tell
 * "unset" from "default". Only steps is REPEATED, under tag 22. The property ok_ is exposed in
 * JSON as "ok". Changing a tag or an adapter reference breaks compatibility with bytes already
 * written under the old schema.
 */
@StabilityInferred(parameters = 0)
class RouteResponse(
  @WireField(
    tag = 1,
    adapter = "fendavio.v1.RouteResponse\$Connection#ADAPTER",
    jsonName = "ok",
    label = Label.OMIT_IDENTITY
  )
  val ok_: Connection? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = Label.OMIT_IDENTITY
  )
  val type: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = Label.OMIT_IDENTITY
  )
  val destination: String = "",
  @WireField(
    tag = 5,
    adapter = "fendavio.v1.Location#ADAPTER",
    label = Label.OMIT_IDENTITY
  )
  val origin: Location? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = Label.OMIT_IDENTITY
  )
  val profile: String = "",
  @WireField(
    tag = 7,
    adapter = "fendavio.v1.Location#ADAPTER",
    jsonName = "nextWaypoint",
    label = Label.OMIT_IDENTITY
  )
  val next_waypoint: Location? = null,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "rotaryName",
    label = Label.OMIT_IDENTITY
  )
  val rotary_name: String = "",
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = Label.OMIT_IDENTITY
  )
  val bearing: Float = 0f,
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    jsonName = "bearingNumeric",
    label = Label.OMIT_IDENTITY
  )
  val bearing_numeric: Double = 0.0,
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = Label.OMIT_IDENTITY
  )
  val offtrack: Boolean = false,
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "dataAgeSeconds",
    label = Label.OMIT_IDENTITY
  )
  val data_age_seconds: Long = 0L,
  @WireField(
    tag = 13,
    adapter = "fendavio.v1.RouteResponse\$Distance#ADAPTER",
    jsonName = "remainingDistance",
    label = Label.OMIT_IDENTITY
  )
  val remaining_distance: Distance? = null,
  @WireField(
    tag = 14,
    adapter = "fendavio.v1.RouteResponse\$Duration#ADAPTER",
    jsonName = "remainingDuration",
    label = Label.OMIT_IDENTITY
  )
  val remaining_duration: Duration? = null,
  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "currentStreet",
    label = Label.OMIT_IDENTITY
  )
  val current_street: String = "",
  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "distanceToNextStepRaw",
    label = Label.OMIT_IDENTITY
  )
  val distance_to_next_step_raw: String = "",
  @WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "distanceToNextStep",
    label = Label.OMIT_IDENTITY
  )
  val distance_to_next_step: String = "",
  @WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "eventId",
    label = Label.OMIT_IDENTITY
  )
  val event_id: String = "",
  @WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "speedBumpSoon",
    label = Label.OMIT_IDENTITY
  )
  val speed_bump_soon: Boolean = false,
  @WireField(
    tag = 20,
    adapter = "fendavio.v1.RouteResponse\$SpeedBump#ADAPTER",
    jsonName = "speedBump",
    label = Label.OMIT_IDENTITY
  )
  val speed_bump: SpeedBump? = null,
  @WireField(
    tag = 21,
    adapter = "fendavio.v1.RouteResponse\$SpeedCamera#ADAPTER",
    jsonName = "speedCamera",
    label = Label.OMIT_IDENTITY
  )
  val speed_camera: SpeedCamera? = null,
  @WireField(
    tag = 22,
    adapter = "fendavio.v1.RouteResponse\$Step#ADAPTER",
    label = Label.REPEATED
  )
  val steps: List<Step> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouteResponse, Nothing>(ADAPTER, unknownFields) {
  // Four scalar fields under tags 1 to 4, with schemaIndex giving their declaration order.
  // Instances are immutable; use copy to change a value.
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
    /**
     * Hidden from Kotlin callers. A caller that reaches it from Java gets an AssertionError every
     * time, so copy is the way to derive a changed instance.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the declared fields. Two bumps decoded from bytes that differ
     * only in an unrecognised tag are therefore unequal, even though every declared field matches.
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
     * Uses the hashCode field inherited from Message as a cache, with 0 meaning "not computed
     * yet". A message whose hash happens to come out as 0 is recomputed on every call. Each step
     * multiplies the running value by 37 and adds the next field's hash; Int overflow simply
     * wraps.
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
     * Prints all four fields even when they hold defaults. Only event_id is passed through
     * sanitize, because it is the only string. Unknown fields never appear in the output.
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
     * Every argument defaults to the current value, so a call such as copy(offset = 10) keeps the
     * other three fields and the unknown bytes. redact relies on this to clear only unknownFields.
     */
    fun copy(
      exists: Boolean = this.exists,
      offset: Long = this.offset,
      event_id: String = this.event_id,
      needs_confirmation: Boolean = this.needs_confirmation,
      unknownFields: ByteString = this.unknownFields,
    ): SpeedBump = SpeedBump(exists, offset, event_id, needs_confirmation, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SpeedBump> = object : ProtoAdapter<SpeedBump>(
        FieldEncoding.LENGTH_DELIMITED, 
        SpeedBump::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.SpeedBump", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // Adds up the bytes encode will write, using the same default checks. For example, offset
        // = 5 costs one key byte for tag 2 plus one varint byte, 2 in total. A negative offset is
        // written by INT64 as a ten-byte varint, so it costs 11 bytes. If this method and encode
        // disagree, the enclosing message's length prefix will be wrong.
        override fun encodedSize(`value`: SpeedBump): Int {
          var size = value.unknownFields.size
          if (value.exists != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
          if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
          if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_id)
          if (value.needs_confirmation != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.needs_confirmation)
          return size
        }

        // Writes the fields in ascending tag order and appends the preserved unknown bytes after
        // them.
        override fun encode(writer: ProtoWriter, value: SpeedBump) {
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.needs_confirmation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the back, so the steps run in the mirror order
        // of the forward encode. Writing unknownFields first places it last in the bytes, and tag
        // 1 written last comes out first. A new field has to be inserted at the matching mirrored
        // position.
        override fun encode(writer: ReverseProtoWriter, value: SpeedBump) {
          writer.writeBytes(value.unknownFields)
          if (value.needs_confirmation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.needs_confirmation)
          if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
        }

        // forEachTag calls the lambda once per tag in the input and returns the bytes collected by
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one. A
        // tag that never appears leaves its default in place.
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

        // Only the unknown bytes are dropped. None of the four declared fields is altered, so the
        // redacted copy still shows every declared value.
        override fun redact(`value`: SpeedBump): SpeedBump = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Same pattern as SpeedBump, reduced to two fields: exists under tag 1 and offset under tag 2.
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
     * Like SpeedBump, equality includes unknownFields, so preserved unrecognised tags take part in
     * the comparison.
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
     * Cached the same way as SpeedBump: the unknownFields hash, then ×37 plus exists, then ×37
     * plus offset. It is only computed again while the stored value is 0.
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
     * Both fields are always printed. No sanitize call is needed because neither field is a
     * string.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """exists=$exists"""
      result += """offset=$offset"""
      return result.joinToString(prefix = "SpeedCamera{", separator = ", ", postfix = "}")
    }

    fun copy(
      exists: Boolean = this.exists,
      offset: Long = this.offset,
      unknownFields: ByteString = this.unknownFields,
    ): SpeedCamera = SpeedCamera(exists, offset, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SpeedCamera> = object : ProtoAdapter<SpeedCamera>(
        FieldEncoding.LENGTH_DELIMITED, 
        SpeedCamera::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.SpeedCamera", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // For example, SpeedCamera(exists = true) has one key byte and one value byte for tag 1,
        // so it sizes to 2 bytes. An offset of 0 adds nothing. The unknown bytes are counted at
        // their raw length.
        override fun encodedSize(`value`: SpeedCamera): Int {
          var size = value.unknownFields.size
          if (value.exists != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
          if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
          return size
        }

        // Ascending tags first, then the unknown bytes, mirroring the reverse encoder below.
        override fun encode(writer: ProtoWriter, value: SpeedCamera) {
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode, so both writers produce the same byte order: tag 1, then tag
        // 2, then the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: SpeedCamera) {
          writer.writeBytes(value.unknownFields)
          if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
          if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
        }

        // Decoding skips a nested value through readUnknownField whenever its tag is neither 1 nor
        // 2. That keeps the bytes so encode can write them back.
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

        // With no nested messages to recurse into, redacting only empties unknownFields.
        override fun redact(`value`: SpeedCamera): SpeedCamera = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // One route step with 13 fields. It mixes strings, a Float, an INT64, the nested Distance,
  // Duration and Location messages, and a repeated VoiceInstruction list under tag 12. Any of
  // Step's nested messages that is null is omitted on the wire, and the list is empty when absent.
  @StabilityInferred(parameters = 0)
  class Step(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val name: String = "",
    @WireField(
      tag = 2,
      adapter = "fendavio.v1.RouteResponse\$Distance#ADAPTER",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val distance: Distance? = null,
    @WireField(
      tag = 3,
      adapter = "fendavio.v1.RouteResponse\$Duration#ADAPTER",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val duration: Duration? = null,
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val geometry: String = "",
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "rotaryName",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    val rotary_name: String = "",
    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      jsonName = "bearingAfter",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val bearing_after: Float = 0f,
    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 6
    )
    val exit: Long = 0L,
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 7
    )
    val instruction: String = "",
    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 8
    )
    val modifier: String = "",
    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 9
    )
    val type: String = "",
    @WireField(
      tag = 11,
      adapter = "fendavio.v1.Location#ADAPTER",
      jsonName = "startLocation",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 10
    )
    val start_location: Location? = null,
    @WireField(
      tag = 12,
      adapter = "fendavio.v1.RouteResponse\$VoiceInstruction#ADAPTER",
      jsonName = "voiceInstructions",
      label = Label.REPEATED,
      schemaIndex = 11
    )
    val voice_instructions: List<VoiceInstruction> = emptyList(),
    @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "geometryPolyline6",
      label = Label.OMIT_IDENTITY,
      schemaIndex = 12
    )
    val geometry_polyline6: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Step, Nothing>(ADAPTER, unknownFields) {
    // Visible to Kotlin callers, unlike the SpeedBump and SpeedCamera versions. Any call throws an
    // AssertionError with no message.
    override fun newBuilder(): Nothing = throw AssertionError()

    // Nested messages are compared through their own equals, and voice_instructions through List
    // equality, which goes element by element in order. bearing_after is compared as a primitive
    // Float using IEEE rules, so two distinct Step instances that both hold NaN there are unequal.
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

    // A null nested message adds 0 before the next multiplication. The list's hash combines its
    // elements' hashes in order, so reordering voice instructions changes the result. The value is
    // cached in the same way as in the other types.
    override fun hashCode(): Int {
      var result = hashCode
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
        hashCode = result
      }
      return result
    }

    // Unlike SpeedBump, empty strings, null messages and an empty list are left out. bearing_after
    // and exit are always printed. For example, Step(name = "A") prints as Step{name=A,
    // bearing_after=0.0, exit=0}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name.isNotEmpty()) result += """name=${sanitize(name)}"""
      if (distance != null) result += """distance=$distance"""
      if (duration != null) result += """duration=$duration"""
      if (geometry.isNotEmpty()) result += """geometry=${sanitize(geometry)}"""
      if (rotary_name.isNotEmpty()) result += """rotary_name=${sanitize(rotary_name)}"""
      result += """bearing_after=$bearing_after"""
      result += """exit=$exit"""
      if (instruction.isNotEmpty()) result += """instruction=${sanitize(instruction)}"""
      if (modifier.isNotEmpty()) result += """modifier=${sanitize(modifier)}"""
      if (type.isNotEmpty()) result += """type=${sanitize(type)}"""
      if (start_location != null) result += """start_location=$start_location"""
      if (voice_instructions.isNotEmpty()) result += """voice_instructions=$voice_instructions"""
      if (geometry_polyline6.isNotEmpty()) result += """geometry_polyline6=${sanitize(geometry_polyline6)}"""
      return result.joinToString(prefix = "Step{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value; redact uses this to replace only the nested
    // messages, the list and unknownFields.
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
    ): Step = Step(name, distance, duration, geometry, rotary_name, bearing_after, exit, instruction,
        modifier, type, start_location, voice_instructions, geometry_polyline6, unknownFields)

    // Nested adapters are looked up through each type's own ADAPTER: Distance, Duration, Location
    // and VoiceInstruction.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Step> = object : ProtoAdapter<Step>(
        FieldEncoding.LENGTH_DELIMITED, 
        Step::class, 
        "type.googleapis.com/fendavio.v1.RouteResponse.Step", 
        PROTO_3, 
        null, 
        "fendavio/v1/navigation.proto"
      ) {
        // The repeated list is handed to asRepeated without an emptiness check. An empty list
        // contributes 0 bytes, while each element adds its own tag-12 key, a length prefix and its
        // body. For example, name = "Hi" adds a key byte, a length byte and 2 bytes of text, 4 in
        // total. A non-zero bearing_after always costs 5 bytes: one key byte plus a fixed 32-bit
        // float.
        override fun encodedSize(`value`: Step): Int {
          var size = value.unknownFields.size
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          if (value.distance != null) size += Distance.ADAPTER.encodedSizeWithTag(2, value.distance)
          if (value.duration != null) size += Duration.ADAPTER.encodedSizeWithTag(3, value.duration)
          if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.geometry)
          if (value.rotary_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.rotary_name)
          if (value.bearing_after != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.bearing_after)
          if (value.exit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.exit)
          if (value.instruction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.instruction)
          if (value.modifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.modifier)
          if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.type)
          if (value.start_location != null) size += Location.ADAPTER.encodedSizeWithTag(11, value.start_location)
          size += VoiceInstruction.ADAPTER.asRepeated().encodedSizeWithTag(12, value.voice_instructions)
          if (value.geometry_polyline6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.geometry_polyline6)
          return size
        }

        // Fields go out in ascending tag order, and voice instructions are written one per element
        // in list order. Unknown bytes come last.
        override fun encode(writer: ProtoWriter, value: Step) {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          if (value.distance != null) Distance.ADAPTER.encodeWithTag(writer, 2, value.distance)
          if (value.duration != null) Duration.ADAPTER.encodeWithTag(writer, 3, value.duration)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
          if (value.rotary_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rotary_name)
          if (value.bearing_after != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.bearing_after)
          if (value.exit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exit)
          if (value.instruction != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.instruction)
          if (value.modifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.modifier)
          if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.type)
          if (value.start_location != null) Location.ADAPTER.encodeWithTag(writer, 11, value.start_location)
          VoiceInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.voice_instructions)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.geometry_polyline6)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror order of the forward encode, with tag 13 first and tag 1 last, so the finished
        // bytes read in the same order as the forward writer's. A new field must be placed at the
        // mirrored position.
        override fun encode(writer: ReverseProtoWriter, value: Step) {
          writer.writeBytes(value.unknownFields)
          if (value.geometry_polyline6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.geometry_polyline6)
          VoiceInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.voice_instructions)
          if (value.start_location != null) Location.ADAPTER.encodeWithTag(writer, 11, value.start_location)
          if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.type)
          if (value.modifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.modifier)
          if (value.instruction != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.instruction)
          if (value.exit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exit)
          if (value.bearing_after != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.bearing_after)
          if (value.rotary_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rotary_name)
          if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
          if (value.duration != null) Duration.ADAPTER.encodeWithTag(writer, 3, value.duration)
          if (value.distance != null) Distance.ADAPTER.encodeWithTag(writer, 2, value.distance)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Each tag-12 occurrence is appended to voice_instructions in arrival order, so
        // instructions spread across the input are collected rather than replaced. For every other
        // tag, a second occurrence replaces the first, and this includes the nested messages,
        // which are replaced rather than merged. The mutable list is passed straight into the
        // constructor.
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
          val voice_instructions: MutableList<VoiceInstruction> = mutableListOf()
          var geometry_polyline6: String = ""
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
              12 -> voice_instructions.add(VoiceInstruction.ADAPTER.decode(reader))
              13 -> geometry_polyline6 = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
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

        // Redacts recursively: each non-null nested message and every voice instruction passes
        // through its own adapter's redact, and the unknown bytes are cleared. The top-level
        // strings, bearing_after and exit are kept as they are.
        override fun redact(`value`: Step): Step = value.copy(
          distance = value.distance?.let(Distance.ADAPTER::redact),
          duration = value.duration?.let(Duration.ADAPTER::redact),
          start_location = value.start_location?.let(Location.ADAPTER::redact),
          voice_instructions = value.voice_instructions.redactElements(VoiceInstruction.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}

/*
 * Defines the proto3 reply of the ActionLoggerService GetConfig call, carrying a batch interval
 * and a string-keyed map of ActionLogCoordinator values, plus the ActionLogType enum, all
 * serialized through Square Wire. The companion ADAPTER handles all bytes: it encodes field 1 only
 * when nonzero, then the map as field 2, then any unknown fields kept from decoding, and it
 * decodes back with zero and empty defaults. Instances are immutable, so changed versions come
 * from copy, and equals and hashCode cover both fields and the kept unknown bytes.
 */
package wellerio.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * batch_interval_seconds uses OMIT_IDENTITY, so a value of 0 is never written, and after a round
 * trip an explicit 0 cannot be told apart from a missing field.
 */
public class GetConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchIntervalSeconds",
    schemaIndex = 0,
  )
  public val batch_interval_seconds: Int = 0,
  action_logs_coordinators: Map<String, ActionLogCoordinator> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConfigResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "wellerio.v1.ActionLogCoordinator#ADAPTER",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "actionLogsCoordinators",
    schemaIndex = 1,
  )
  /**
   * The field holds the result of Wire's immutableCopyOf, not the argument itself, so the mutable
   * map that decode fills is not exposed as this property.
   */
  public val action_logs_coordinators: Map<String, ActionLogCoordinator> =
      immutableCopyOf("action_logs_coordinators", action_logs_coordinators)

  /**
   * Each constant's value is its protobuf enum number, running from 0 to 34 with no gaps.
   */
  public enum class ActionLogType(
    override val `value`: Int,
  ) : WireEnum {
    // Zero is the proto3 default, and the adapter below treats this constant as the identity
    // value.
    ACTION_LOG_TYPE_UNSPECIFIED(0),
    ACTION_LOG_TYPE_OPEN_APP(1),
    ACTION_LOG_TYPE_SEARCH_RESULT(2),
    ACTION_LOG_TYPE_SELECT_FAVORITE(3),
    ACTION_LOG_TYPE_ADD_FAVORITE_CLICK(4),
    ACTION_LOG_TYPE_SELECT_SEARCH_ITEM(5),
    ACTION_LOG_TYPE_SHOW_PREVIEW_CLICK(6),
    ACTION_LOG_TYPE_NAVIGATION_SELECT_ALTERNATIVE_ROUTE(7),
    ACTION_LOG_TYPE_START_NAVIGATION(8),
    ACTION_LOG_TYPE_VOICE_MODE_CHANGE(9),
    ACTION_LOG_TYPE_CROWD_SOURCE_CLICK(10),
    ACTION_LOG_TYPE_SELECT_CROWD_SOURCE_DIALOG_STATE_CHANGE(11),
    ACTION_LOG_TYPE_CROWD_SOURCE_SELECTED_ITEM(12),
    ACTION_LOG_TYPE_SELECT_CSAT_DIALOG_STATE_CHANGE(13),
    ACTION_LOG_TYPE_CSAT_SELECTED_ITEM(14),
    ACTION_LOG_TYPE_APPLICATION_STATE_CHANGE(15),
    ACTION_LOG_TYPE_SCREEN_STATE_CHANGE(16),
    ACTION_LOG_TYPE_APPLICATION_PIP_MODE_CHANGE(17),
    ACTION_LOG_TYPE_EXIT_FROM_NAVIGATION_DIALOG_STATE_CHANGE(18),
    ACTION_LOG_TYPE_END_TRIP_CLICK(19),
    ACTION_LOG_TYPE_BACK_CLICK(20),
    ACTION_LOG_TYPE_NAVIGATION_REROUTE(21),
    ACTION_LOG_TYPE_NAVIGATION_VOICE(22),
    ACTION_LOG_TYPE_NAVIGATION_MANEUVER(23),
    ACTION_LOG_TYPE_CLOSE_APP(24),
    ACTION_LOG_TYPE_LOCATION_CLICK(25),
    ACTION_LOG_TYPE_RETURN_TO_NAVIGATION_CLICK(26),
    ACTION_LOG_TYPE_NAVIGATION_HEADER_STATE_CHANGE(27),
    ACTION_LOG_TYPE_NAVIGATION_BOTTOM_SHEET_STATE_CHANGE(28),
    ACTION_LOG_TYPE_TRAFFIC_PLAN_STATE_CHANGE(29),
    ACTION_LOG_TYPE_AIR_POLLUTION_PLAN_STATE_CHANGE(30),
    ACTION_LOG_TYPE_SETTING_APP_MODE_STATE_CHANGE(31),
    ACTION_LOG_TYPE_MENU_CLICK(32),
    ACTION_LOG_TYPE_MENU_ITEM_CLICK(33),
    ACTION_LOG_TYPE_FAVORITE_ACTION(34),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ActionLogType> = object :
          EnumAdapter<ActionLogType>(
        ActionLogType::class,
        Syntax.PROTO_3,
        ACTION_LOG_TYPE_UNSPECIFIED
      ) {
        // The adapter defers to the companion fromValue, so both number lookups share one table.
        override fun fromValue(`value`: Int): ActionLogType? = ActionLogType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ActionLogType? = when (value) {
        0 -> ACTION_LOG_TYPE_UNSPECIFIED
        1 -> ACTION_LOG_TYPE_OPEN_APP
        2 -> ACTION_LOG_TYPE_SEARCH_RESULT
        3 -> ACTION_LOG_TYPE_SELECT_FAVORITE
        4 -> ACTION_LOG_TYPE_ADD_FAVORITE_CLICK
        5 -> ACTION_LOG_TYPE_SELECT_SEARCH_ITEM
        6 -> ACTION_LOG_TYPE_SHOW_PREVIEW_CLICK
        7 -> ACTION_LOG_TYPE_NAVIGATION_SELECT_ALTERNATIVE_ROUTE
        8 -> ACTION_LOG_TYPE_START_NAVIGATION
        9 -> ACTION_LOG_TYPE_VOICE_MODE_CHANGE
        10 -> ACTION_LOG_TYPE_CROWD_SOURCE_CLICK
        11 -> ACTION_LOG_TYPE_SELECT_CROWD_SOURCE_DIALOG_STATE_CHANGE
        12 -> ACTION_LOG_TYPE_CROWD_SOURCE_SELECTED_ITEM
        13 -> ACTION_LOG_TYPE_SELECT_CSAT_DIALOG_STATE_CHANGE
        14 -> ACTION_LOG_TYPE_CSAT_SELECTED_ITEM
        15 -> ACTION_LOG_TYPE_APPLICATION_STATE_CHANGE
        16 -> ACTION_LOG_TYPE_SCREEN_STATE_CHANGE
        17 -> ACTION_LOG_TYPE_APPLICATION_PIP_MODE_CHANGE
        18 -> ACTION_LOG_TYPE_EXIT_FROM_NAVIGATION_DIALOG_STATE_CHANGE
        19 -> ACTION_LOG_TYPE_END_TRIP_CLICK
        20 -> ACTION_LOG_TYPE_BACK_CLICK
        21 -> ACTION_LOG_TYPE_NAVIGATION_REROUTE
        22 -> ACTION_LOG_TYPE_NAVIGATION_VOICE
        23 -> ACTION_LOG_TYPE_NAVIGATION_MANEUVER
        24 -> ACTION_LOG_TYPE_CLOSE_APP
        25 -> ACTION_LOG_TYPE_LOCATION_CLICK
        26 -> ACTION_LOG_TYPE_RETURN_TO_NAVIGATION_CLICK
        27 -> ACTION_LOG_TYPE_NAVIGATION_HEADER_STATE_CHANGE
        28 -> ACTION_LOG_TYPE_NAVIGATION_BOTTOM_SHEET_STATE_CHANGE
        29 -> ACTION_LOG_TYPE_TRAFFIC_PLAN_STATE_CHANGE
        30 -> ACTION_LOG_TYPE_AIR_POLLUTION_PLAN_STATE_CHANGE
        31 -> ACTION_LOG_TYPE_SETTING_APP_MODE_STATE_CHANGE
        32 -> ACTION_LOG_TYPE_MENU_CLICK
        33 -> ACTION_LOG_TYPE_MENU_ITEM_CLICK
        34 -> ACTION_LOG_TYPE_FAVORITE_ACTION
        else -> null
      }
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, because Kotlin callers are expected to use copy instead of a builder.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Any argument left out keeps the current value, so copy(batch_interval_seconds = 30) changes
   * only the interval and keeps the map and the unknown bytes.
   */
  public fun copy(
    batch_interval_seconds: Int = this.batch_interval_seconds,
    action_logs_coordinators: Map<String, ActionLogCoordinator> = this.action_logs_coordinators,
    unknownFields: ByteString = this.unknownFields,
  ): GetConfigResponse = GetConfigResponse(batch_interval_seconds, action_logs_coordinators,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConfigResponse) return false
    // Unknown bytes count toward equality, so two messages with the same fields but different
    // unread data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_interval_seconds != other.batch_interval_seconds) return false
    if (action_logs_coordinators != other.action_logs_coordinators) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode property, where 0 means not yet computed. A hash
   * that really works out to 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 and adds the next part. With unknown hash 0
      // and an interval of 5, the result is 0 * 37 + 5 = 5 before the map is folded in.
      result = result * 37 + batch_interval_seconds.hashCode()
      result = result * 37 + action_logs_coordinators.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The interval is always printed, but the map is printed only when it is non-empty. An
    // interval of 30 with no entries prints GetConfigResponse{batch_interval_seconds=30}.
    result += """batch_interval_seconds=$batch_interval_seconds"""
    if (action_logs_coordinators.isNotEmpty()) result +=
        """action_logs_coordinators=$action_logs_coordinators"""
    return result.joinToString(prefix = "GetConfigResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetConfigResponse> = object : ProtoAdapter<GetConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConfigResponse::class,
      "type.googleapis.com/wellerio.v1.GetConfigResponse",
      Syntax.PROTO_3,
      null,
      "wellerio/v1/action_logger.proto"
    ) {
      // The map adapter is built lazily on first use, which pairs STRING keys with
      // ActionLogCoordinator.ADAPTER values.
      private val action_logs_coordinatorsAdapter: ProtoAdapter<Map<String, ActionLogCoordinator>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ActionLogCoordinator.ADAPTER) }

      // This must follow the same skip rules as encode, because the size it reports has to match
      // the bytes actually written.
      public override fun encodedSize(`value`: GetConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_interval_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.batch_interval_seconds)
        size += action_logs_coordinatorsAdapter.encodedSizeWithTag(2, value.action_logs_coordinators)
        return size
      }

      // The forward writer emits field 1, then field 2, then the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: GetConfigResponse) {
        if (value.batch_interval_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.batch_interval_seconds)
        action_logs_coordinatorsAdapter.encodeWithTag(writer, 2, value.action_logs_coordinators)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls come in the opposite order
      // to give the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetConfigResponse) {
        writer.writeBytes(value.unknownFields)
        action_logs_coordinatorsAdapter.encodeWithTag(writer, 2, value.action_logs_coordinators)
        if (value.batch_interval_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.batch_interval_seconds)
      }

      public override fun decode(reader: ProtoReader): GetConfigResponse {
        // The interval stays null until tag 1 is seen. If it repeats, the last value wins, and if
        // it is absent it becomes 0.
        var batch_interval_seconds: Int? = null
        val action_logs_coordinators = mutableMapOf<String, ActionLogCoordinator>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_interval_seconds = ProtoAdapter.INT32.decode(reader)
            // Each tag 2 record is one map entry, which is merged with putAll. A key that appears
            // twice keeps its later value.
            2 ->
            action_logs_coordinatorsAdapter.decode(reader)?.let(action_logs_coordinators::putAll) ?: Unit
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConfigResponse(
          batch_interval_seconds = batch_interval_seconds ?: 0,
          action_logs_coordinators = action_logs_coordinators,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the interval, redacts each map value through its own adapter and drops the
      // unknown bytes.
      public override fun redact(`value`: GetConfigResponse): GetConfigResponse = value.copy(
        action_logs_coordinators = value.action_logs_coordinators.redactElements(ActionLogCoordinator.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

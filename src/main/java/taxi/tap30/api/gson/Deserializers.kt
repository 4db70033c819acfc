/*
 * Gson adapters that turn server JSON into ride-tag, licence-plate, messaging, call-type, receipt
 * and time values, and turn some of them back into JSON. Tagged unions are read by switching on an
 * "id" or "type" string. Unrecognised values fall back to a default variant instead of failing.
 * The serializers write the same strings, so their output reads back through the matching
 * deserializer. Each value is a standalone adapter with no shared state, so the adapters can be
 * registered in any order.
 */
package taxi.tap30.api.gson

import org.threeten.bp.LocalDateTime as g

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer

import org.threeten.bp.format.DateTimeFormatter as c_2

import java.lang.reflect.Type

import taxi.tap30.api.RideReceiptDto.Receipt.ReceiptPaymentMethod
import taxi.tap30.api.RideTagDto
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

val rideTagDeserializer =
  JsonDeserializer<RideTag> { jsonElement: JsonElement, _: Type, _: JsonDeserializationContext ->
    jsonElement.asJsonObject.run {
      // A missing "id" makes get return null, so this call throws. Only URGENT and PRE_BOOK read
      // "payload", so other tags may omit it.
      val id = get("id").asString

      // Unrecognised ids map to Unknown rather than throwing, so new server tags don't break
      // parsing.
      when (id) {
        "URGENT" -> RideTag.Urgent(RideId(get("payload").asJsonObject.get("rideId").asString))
        "PRE_BOOK" -> RideTag.Prebook(get("payload").asJsonObject.get("preBookingId").asString)
        "AUTOMATIC_RETRY" -> RideTag.AutomaticRetry
        "INTER_CITY" -> RideTag.InterCity
        else -> RideTag.Unknown
      }
    }
  }

/**
 * Follows the same branches as rideTagDeserializer but builds DTOs, keeping the ride id as a plain
 * string. It creates a fresh instance for each tag that has no payload.
 */
val rideTagDtoDeserializer =
  JsonDeserializer<RideTagDto> { jsonElement: JsonElement, _: Type, _: JsonDeserializationContext ->
    jsonElement.asJsonObject.run {
      val id = get("id").asString

      when (id) {
        "URGENT" -> RideTagDto.UrgentDto(get("payload").asJsonObject.get("rideId").asString)
        "PRE_BOOK" -> RideTagDto.PrebookDto(get("payload").asJsonObject.get("preBookingId").asString)
        "AUTOMATIC_RETRY" -> RideTagDto.AutomaticRetryDto()
        "INTER_CITY" -> RideTagDto.InterCityDto()
        else -> RideTagDto.UnknownDto()
      }
    }
  }

val rideTagDomainSerializer = JsonSerializer<RideTag> { src, _, _ ->
  JsonObject().also {
    // The strings written here match the ones the deserializers read. For example, Prebook("abc")
    // becomes {"id":"PRE_BOOK","payload":{"preBookingId":"abc"}}. Unknown writes "UNKNOWN", which
    // reads back as Unknown only through the else branch.
    when (src) {
      is RideTag.AutomaticRetry -> {
        it.add("id", JsonPrimitive("AUTOMATIC_RETRY"))
      }

      is RideTag.Prebook -> {
        it.add("id", JsonPrimitive("PRE_BOOK"))
        val asObj = JsonObject()
        asObj.add("preBookingId", JsonPrimitive(src.prebookId))
        it.add("payload", asObj)
      }

      is RideTag.Urgent -> {
        it.add("id", JsonPrimitive("URGENT"))
        val asObj = JsonObject()
        asObj.add("rideId", JsonPrimitive(src.rideId.id))
        it.add("payload", asObj)
      }

      is RideTag.Unknown -> {
        it.add("id", JsonPrimitive("UNKNOWN"))
      }

      is RideTag.InterCity -> {
        it.add("id", JsonPrimitive("INTER_CITY"))
      }
    }
  }
}

val localDateTimeDeserializer =
  JsonDeserializer<g?> { json: JsonElement, _: Type?, _: JsonDeserializationContext? ->
    try {
      // Swapping the space for "T" lets ISO_DATE_TIME accept both space-separated and T-separated
      // date-time text.
      g.parse(
        json.asString?.replace(" ", "T"),
        c_2.ISO_DATE_TIME,
      )
    } catch (t: Throwable) {
      // Any failure, such as a JSON null, a non-string value or bad text, is rethrown as a generic
      // Exception that keeps the cause.
      throw Exception("Could not parse LocalDateTime", t)
    }
  }

/**
 * ISO_DATE_TIME writes the "T" form, which localDateTimeDeserializer reads back unchanged.
 */
val localDateTimeSerializer = JsonSerializer<g?> { src, _, _ ->
  JsonPrimitive(c_2.ISO_DATE_TIME.format(src))
}

val timeEpochSerializer = JsonSerializer<TimeEpoch> { src, _, _ ->
  JsonPrimitive(src.value)
}

// Accepts either a plain number or an object carrying "timeMillis".
val timeEpochDeserializer =
  JsonDeserializer<TimeEpoch?> { json: JsonElement, _: Type?, _: JsonDeserializationContext? ->
    try {
      // Gson's asLong also parses numeric strings, so both 1500 and "1500" give TimeEpoch(1500). A
      // JSON object throws here, and control moves to the fallback.
      TimeEpoch(json.asLong)
    } catch (e: Throwable) {
      try {
        // For example, {"timeMillis":1500} gives TimeEpoch(1500). A missing key makes the get
        // return null, and the failure is wrapped below.
        TimeEpoch(json.asJsonObject["timeMillis"].asLong)
      } catch (t: Throwable) {
        throw Exception("Could not parse TimeEpoch", t)
      }
    }
  }

val receiptPaymentMethodDeserializer =
  JsonDeserializer<ReceiptPaymentMethod> { jsonElement, _, _ ->
    when (jsonElement.asString) {
      // The match is against each constant's value string. Any other string becomes UNKNOWN.
      ReceiptPaymentMethod.CASH.value -> ReceiptPaymentMethod.CASH
      ReceiptPaymentMethod.CREDIT.value -> ReceiptPaymentMethod.CREDIT
      else -> ReceiptPaymentMethod.UNKNOWN
    }
  }

/**
 * This adapter never throws. Quotes are stripped from the raw JSON text, so "1500" and 1500 both
 * give 1500. Values such as 15.5 or objects give null.
 */
val timeEpochAdapter = JsonDeserializer<TimeEpoch?> { json, _, _ ->
  json.toString()
    .replace("\"", "")
    .toLongOrNull()
    ?.let { TimeEpoch(it) }
}

/**
 * The context deserializes the payload as the concrete subclass chosen by "type". Both "OTHER" and
 * any unlisted type produce Other.
 */
val plateDeserializer = JsonDeserializer<LicencePlateNumber> { src, _, context ->
  val type = src.asJsonObject.get("type").asString
  when (type) {
    "WHEELCHAIR" -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.Disabled::class.java
    )
    "FREE_ZONE" -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.FreeZone::class.java
    )
    "TAXI" -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.Taxi::class.java
    )
    "OTHER" -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.Other::class.java
    )
    "NORMAL" -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.Normal::class.java
    )
    "PUBLIC_TRANSPORT" -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.PublicTransport::class.java
    )
    "MOTORCYCLE" -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.MotorCycle::class.java
    )

    else -> context.deserialize(
      src.asJsonObject.get("payload"),
      LicencePlateNumber.Other::class.java
    )
  }
}

val plateSerializer = JsonSerializer<LicencePlateNumber> { src, _, context ->
  JsonObject().apply {
    addProperty(
      "type",
      when (src) {
        is LicencePlateNumber.Disabled -> "WHEELCHAIR"
        is LicencePlateNumber.FreeZone -> "FREE_ZONE"
        is LicencePlateNumber.Taxi -> "TAXI"
        is LicencePlateNumber.Normal -> "NORMAL"
        is LicencePlateNumber.PublicTransport -> "PUBLIC_TRANSPORT"
        is LicencePlateNumber.MotorCycle -> "MOTORCYCLE"
        else -> "OTHER"
      }
    )
    // The payload is whatever the context produces for src. Its "type" string mirrors
    // plateDeserializer, and any subclass not listed is written as "OTHER".
    add("payload", context.serialize(src))
  }
}

/**
 * The whole object, including its "type" field, is passed to the chosen subtype. An unrecognised
 * type becomes None.
 */
val messagingDeserializer = JsonDeserializer<RideMessagingType> { src, _, context ->
  when (src.asJsonObject.get("type").asString) {
    "SMS" -> context.deserialize(src.asJsonObject, RideMessagingType.Sms::class.java)
    "CHAT" -> context.deserialize(src.asJsonObject, RideMessagingType.Chat::class.java)
    "NONE" -> context.deserialize(src.asJsonObject, RideMessagingType.None::class.java)
    else -> context.deserialize(src.asJsonObject, RideMessagingType.None::class.java)
  }
}

/**
 * Uses the same scheme as messagingDeserializer. An unrecognised type becomes None, and a missing
 * "type" throws.
 */
val driverCallTypeDeserializer = JsonDeserializer<DriverCallType> { src, _, context ->
  when (src.asJsonObject.get("type").asString) {
    "SECURE" -> context.deserialize(src.asJsonObject, DriverCallType.Secure::class.java)
    "DIRECT" -> context.deserialize(src.asJsonObject, DriverCallType.Direct::class.java)
    "NONE" -> context.deserialize(src.asJsonObject, DriverCallType.None::class.java)
    else -> context.deserialize(src.asJsonObject, DriverCallType.None::class.java)
  }
}

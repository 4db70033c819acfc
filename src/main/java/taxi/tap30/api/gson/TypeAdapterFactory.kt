/*
 * Converts ride tags and service ETAs between Kotlin objects and Gson JSON. A ride tag becomes an
 * object whose "id" string names its kind. Prebook and urgent tags also get a "payload" object
 * holding their identifier. ETAs are read polymorphically through the "kind" field and written
 * back with the same "RANGE" and "VALUE" labels, so the factory and the serializer must keep those
 * labels in step.
 */
package taxi.tap30.api.gson

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import taxi.tap30.api.RideTagDto
import taxi.tap30.passenger.datastore.ServiceETA

val rideTagDtoSerializer: JsonSerializer<RideTagDto> = JsonSerializer { src, _, _ ->
    JsonObject().apply {
        // Each branch fills the same object, so a tag with no payload serializes as just its id,
        // for example {"id":"AUTOMATIC_RETRY"}.
        when (src) {
            is RideTagDto.PrebookDto -> {
                add("id", JsonPrimitive("PRE_BOOK"))
                add("payload", JsonObject().apply {
                    add("preBookingId", JsonPrimitive(src.prebookId))
                })
            }

            is RideTagDto.AutomaticRetryDto -> {
                add("id", JsonPrimitive("AUTOMATIC_RETRY"))
            }

            is RideTagDto.UrgentDto -> {
                add("id", JsonPrimitive("URGENT"))
                add("payload", JsonObject().apply {
                    add("rideId", JsonPrimitive(src.rideId))
                })
            }

            is RideTagDto.UnknownDto -> {
                add("id", JsonPrimitive("UNKNOWN"))
            }

            is RideTagDto.InterCityDto -> {
                add("id", JsonPrimitive("INTER_CITY"))
            }
        }
    }
}

/**
 * On reading, a JSON object with "kind":"RANGE" becomes Ranged and one with "VALUE" becomes
 * Singular.
 */
val serviceEtaAdapter: RuntimeTypeAdapterFactory<ServiceETA> = RuntimeTypeAdapterFactory.of(ServiceETA::class.java, "kind")
    .registerSubtype(ServiceETA.Ranged::class.java, "RANGE")
    .registerSubtype(ServiceETA.Singular::class.java, "VALUE")

/**
 * The branch is chosen by the kind string rather than the runtime type, and any other kind throws.
 */
val serviceETASerializable: JsonSerializer<ServiceETA> = JsonSerializer { src, _, _ ->
    when (src.kind) {
        "RANGE" -> {
            JsonObject().apply {
                src as ServiceETA.Ranged
                add("kind", JsonPrimitive("RANGE"))
                add("earliestTime", JsonPrimitive(src.earliestTime.value))
                add("latestTime", JsonPrimitive(src.latestTime.value))
            }
        }
        "VALUE" -> {
            JsonObject().apply {
                src as ServiceETA.Singular
                add("kind", JsonPrimitive("VALUE"))
                add("time", JsonPrimitive(src.time.value))
            }
        }
        else -> throw Exception("NotChanged Type")
    }
}

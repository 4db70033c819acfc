/*
 * Builds one of two EditRequestDto payload subtypes from a Gson JSON object, picking the subtype
 * by its "type" string, and wraps that logic as a JsonDeserializer that can be registered with
 * Gson. Fields shared by both subtypes come from the top level, while location and index come from
 * the nested "payload" object.
 */
package app.editridereview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import ir.sollafen.editridereview.api.dto.EditRequestDto
import java.lang.reflect.Type

fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
): EditRequestDto = with(json.asJsonObject) {
    // These shared fields are read before "type" is checked, so every request must carry them,
    // whatever its type.
    val rideId = get("rideUId").asString
    val passengerShare = get("passengerPayable").asLong
    val discountAmount = get("discountAmount").asLong
    // Status goes through the context, so Gson applies whatever adapter it has for the status
    // type.
    val status = context.deserialize<EditRequestDto.EditRequestStatusDto>(
        get("status"),
        EditRequestDto.EditRequestStatusDto::class.java
    )

    // Any other type value, including one the server adds later, ends in JsonParseException; there
    // is no fallback subtype.
    when (val type = get("type").asString) {
        "ADD_DESTINATION" -> with(get("payload").asJsonObject) {
            EditRequestDto.AddDestinationPayloadDto(
                rideId = rideId,
                location = context.deserialize(
                    get("location"),
                    EditRequestDto.CoordinatesDto::class.java
                ),
                passengerShare = passengerShare,
                discountAmount = discountAmount,
                status = status
            )
        }

        "CHANGE_DESTINATION" -> with(get("payload").asJsonObject) {
            EditRequestDto.ChangeDestinationPayloadDto(
                rideId = rideId,
                location = context.deserialize(
                    get("location"),
                    EditRequestDto.CoordinatesDto::class.java
                ),
                index = get("index").asInt,
                passengerShare = passengerShare,
                discountAmount = discountAmount,
                status = status
            )
        }

        else -> throw JsonParseException("Failed to deserialize EditRequestDto")
    }
}

fun editRequestDtoDeserializer(): JsonDeserializer<EditRequestDto> {
    // Gson's three arguments are forwarded unchanged on each call.
    return JsonDeserializer { json, typeOfT, context ->
        deserialize(
            json = json,
            typeOfT = typeOfT,
            context = context
        )
    }
}

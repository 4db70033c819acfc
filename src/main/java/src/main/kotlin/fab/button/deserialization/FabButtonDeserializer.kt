/*
 * Builds a Button from a JSON object by reading its title and type, then decoding the payload
 * object into the payload class that matches that type. The type decides how the payload is read,
 * so the raw payload element is only interpreted after the type is known.
 */
package fab.button.deserialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import taxi.tap30.passenger.ui.fab.api.Button
import taxi.tap30.passenger.ui.fab.api.Payload
import taxi.tap30.passenger.ui.fab.api.Type as ButtonType

/**
 * Wraps deserializeButton as a Gson JsonDeserializer so it can be registered for Button.
 */
val fabButtonDeserializer = JsonDeserializer<Button> { json, typeOfT, context -> deserializeButton(json, typeOfT, context) }

fun deserializeButton(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
): Button {
    val payload = json.asJsonObject["payload"]
    val title = json.asJsonObject["title"].asString
    // A missing or unknown type becomes null instead of failing, so the Button gets a null type
    // and a null payload.
    val type = try {
        // valueOf needs an exact, case-sensitive constant name: "OPEN_LINK" matches, but
        // "open_link" throws and yields null.
        ButtonType.valueOf(json.asJsonObject["type"].asString)
    } catch (e: Exception) {
        null
    }
    val deserializedPayload = when (type) {
        ButtonType.SEND_CHAT_MESSAGE -> context.deserialize<Payload.TextMessagePayload>(payload, Payload.TextMessagePayload::class.java)
        ButtonType.OPEN_LINK -> context.deserialize<Payload.LinkPayload>(payload, Payload.LinkPayload::class.java)
        // The payload JSON is ignored here because AddFavorite carries no data.
        ButtonType.ADD_DESTINATION_TO_FAV -> Payload.AddFavorite
        else -> null
    }
    return Button(title, type, deserializedPayload)
}

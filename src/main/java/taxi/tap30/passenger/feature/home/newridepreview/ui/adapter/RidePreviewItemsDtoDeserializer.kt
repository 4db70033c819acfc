package taxi.tap30.passenger.feature.home.newridepreview.ui.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import ridepreview.RidePreviewItemDto

/**
 * Picks the RidePreviewItemDto subtype by which key the JSON object has; null or non-object input
 * throws.
 */
class RidePreviewItemsDtoDeserializer : JsonDeserializer<RidePreviewItemDto> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): RidePreviewItemDto {
        val jsonObject = json?.asJsonObject ?: throw JsonParseException("Invalid JSON")

        // Checked before "service", so an object carrying both keys becomes a group item. A null
        // context or null result throws instead of returning null.
        if (jsonObject.has("group")) return context?.deserialize<RidePreviewItemDto.RidePreviewGroupItemDto?>(jsonObject, RidePreviewItemDto.RidePreviewGroupItemDto::class.java)
            ?: throw JsonParseException("Failed to deserialize TorvaVexGroupItemDt")

        if (jsonObject.has("service")) return context?.deserialize<RidePreviewItemDto.RidePreviewServiceItemDto?>(jsonObject, RidePreviewItemDto.RidePreviewServiceItemDto::class.java)
            ?: throw JsonParseException("Failed to deserialize TorvaVexServiceItemDt")

        // An object with neither key is rejected, not skipped, so it fails the whole parse.
        throw JsonParseException("Unknown TorvaVexItemsDt type")
    }
}

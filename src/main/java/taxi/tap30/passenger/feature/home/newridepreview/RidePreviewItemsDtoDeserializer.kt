package taxi.tap30.passenger.feature.home.newridepreview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class RidePreviewItemsDtoDeserializer : JsonDeserializer<RidePreviewItemDto> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): RidePreviewItemDto {
        // A null element fails here with JsonParseException. For a non-object element, Gson's
        // asJsonObject throws IllegalStateException instead.
        val jsonObject: JsonObject = json?.asJsonObject ?: throw JsonParseException("Invalid JSON")

        // The type is chosen by which key is present. "group" is checked first, so an object with
        // both keys becomes a GroupItem, and one with neither is rejected.
        return when {
            jsonObject.has("group") ->
                context?.deserialize<RidePreviewItemDto>(
                    jsonObject,
                    RidePreviewItemDto.GroupItem::class.java,
                )
                    ?: throw JsonParseException("Failed to deserialize TorvaVexGroupItemDt")

            jsonObject.has("service") ->
                context?.deserialize<RidePreviewItemDto>(
                    jsonObject,
                    RidePreviewItemDto.ServiceItem::class.java,
                )
                    ?: throw JsonParseException("Failed to deserialize TorvaVexServiceItemDt")

            else -> throw JsonParseException("Unknown TorvaVexItemsDt type")
        }
    }
}

package taxi.tap30.passenger.ridepreview.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewItemsDto;

/**
 * Picks the concrete item type by which key the object carries. "group" is checked first, so an
 * object with both keys becomes a group item.
 */
@StabilityInferred(parameters = 1)
public final class RidePreviewItemsDtoDeserializer implements JsonDeserializer<RidePreviewItemsDto> {
    public static final int $stable = 0;

    @Override
    public RidePreviewItemsDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Null input or a null context ends in JsonParseException; a non-object element makes
        // getAsJsonObject throw before this check.
        JsonObject jsonObject = (json == null) ? null : json.getAsJsonObject();
        if (jsonObject == null) {
            throw new JsonParseException("Invalid JSON");
        }

        boolean hasGroup = jsonObject.has("group");
        boolean hasService = jsonObject.has("service");

        if (hasGroup) {
            RidePreviewItemsDto.RidePreviewGroupItemDto groupItemDto = context == null ? null : context.deserialize(jsonObject, RidePreviewItemsDto.RidePreviewGroupItemDto.class);
            if (groupItemDto != null) {
                return groupItemDto;
            } else {
                throw new JsonParseException("Failed to deserialize TorvaVexGroupItemDt");
            }
        } else if (hasService) {
            RidePreviewItemsDto.RidePreviewServiceItemDto serviceItemDto = context == null ? null : context.deserialize(jsonObject, RidePreviewItemsDto.RidePreviewServiceItemDto.class);
            if (serviceItemDto != null) {
                return serviceItemDto;
            } else {
                throw new JsonParseException("Failed to deserialize TorvaVexServiceItemDt");
            }
        } else {
            // Objects with neither key are rejected rather than skipped.
            throw new JsonParseException("Unknown TorvaVexItemsDt type");
        }
    }
}

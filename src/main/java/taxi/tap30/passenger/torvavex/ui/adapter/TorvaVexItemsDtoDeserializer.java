package taxi.tap30.passenger.torvavex.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexItemsDto;

/**
 * Picks the concrete item type by which key the object carries. "group" is checked first, so an
 * object with both keys becomes a group item.
 */
@StabilityInferred(parameters = 1)
public final class TorvaVexItemsDtoDeserializer implements JsonDeserializer<TorvaVexItemsDto> {
    public static final int $stable = 0;

    @Override
    public TorvaVexItemsDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Null input or a null context ends in JsonParseException; a non-object element makes
        // getAsJsonObject throw before this check.
        JsonObject jsonObject = (json == null) ? null : json.getAsJsonObject();
        if (jsonObject == null) {
            throw new JsonParseException("Invalid JSON");
        }

        boolean hasGroup = jsonObject.has("group");
        boolean hasService = jsonObject.has("service");

        if (hasGroup) {
            TorvaVexItemsDto.TorvaVexGroupItemDto groupItemDto = context == null ? null : context.deserialize(jsonObject, TorvaVexItemsDto.TorvaVexGroupItemDto.class);
            if (groupItemDto != null) {
                return groupItemDto;
            } else {
                throw new JsonParseException("Failed to deserialize TorvaVexGroupItemDt");
            }
        } else if (hasService) {
            TorvaVexItemsDto.TorvaVexServiceItemDto serviceItemDto = context == null ? null : context.deserialize(jsonObject, TorvaVexItemsDto.TorvaVexServiceItemDto.class);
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

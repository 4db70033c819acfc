/*
 * Turns a Gson JSON object into a TapAddress, reading address and key from the top level and the
 * coordinate from reverseGeocodingData.location. For example
 * {"address":"A","key":"k","reverseGeocodingData":{"location":{"latitude":35.7,"longitude":51.4}}}
 * yields a TapAddress at LatLng(35.7, 51.4).
 */
package ir.miriza.android.maptest.models.entities;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TapAddressDeserializer implements JsonDeserializer<TapAddress> {
    @Override
    public TapAddress deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject object = json.getAsJsonObject();

        // Every member read here must be present: Gson returns null for a missing one, and the
        // next call on it throws.
        JsonObject reverseGeoCodingData = object.getAsJsonObject("reverseGeocodingData");
        JsonObject location = reverseGeoCodingData.getAsJsonObject("location");


        String address = object.get("address").getAsString();
        String key = object.get("key").getAsString();
        double latitude = location.get("latitude").getAsDouble();
        double longitude = location.get("longitude").getAsDouble();

        return new TapAddress(address, key, new LatLng(latitude, longitude));
    }
}

/*
 * Enumerates the location sources a geolocation payload can name. Gson's @SerializedName binds
 * each constant to an identical JSON string, so the wire value is fixed by the annotation rather
 * than by the constant's own name.
 */
package taxi.tap30.passenger.geolocation.api.dto.geolocate;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationProviderDto {
    @SerializedName("LOCATION_PROVIDER_UNSPECIFIED")
    LOCATION_PROVIDER_UNSPECIFIED,
    @SerializedName("LOCATION_PROVIDER_ANDROID")
    LOCATION_PROVIDER_ANDROID,
    @SerializedName("LOCATION_PROVIDER_MAP_BOX")
    LOCATION_PROVIDER_MAP_BOX,
    @SerializedName("LOCATION_PROVIDER_FUSED")
    LOCATION_PROVIDER_FUSED,
    @SerializedName("LOCATION_PROVIDER_NETWORK")
    LOCATION_PROVIDER_NETWORK,
    @SerializedName("LOCATION_PROVIDER_IN_HOUSE_NETWORK")
    LOCATION_PROVIDER_IN_HOUSE_NETWORK;

    public static EnumEntries<LocationProviderDto> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the enum class initialises; getEntries hands back this same
     * immutable list on every call, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

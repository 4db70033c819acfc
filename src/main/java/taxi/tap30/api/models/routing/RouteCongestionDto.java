/*
 * Names the congestion levels of a route path, from unknown through severe; Gson reads and writes
 * each as the lowercase string in its SerializedName, so a JSON value "heavy" becomes Heavy.
 */
package taxi.tap30.api.models.routing;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * dto to represent route path congestion
 */
public enum RouteCongestionDto {
    @SerializedName("unknown") Unknown,
    @SerializedName("low") Low,
    @SerializedName("moderate") Moderate,
    @SerializedName("heavy") Heavy,
    @SerializedName("severe") Severe;

    private static final EnumEntries<RouteCongestionDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RouteCongestionDto> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Icon kind of a location suggestion, with seven constants. Each is bound by @SerializedName to an
 * upper snake-case JSON value, for example RECENT_SEARCH_HISTORY for RecentSearchHistory.
 * Personalized suggestions exist for both origin and destination, while the general kind exists
 * only for origin. A string outside these seven deserializes to null under Gson.
 */
package taxi.tap30.riderequest.data.api.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationSuggestionIconTypeDto {
    @SerializedName("RECENT_SEARCH_HISTORY")
    RecentSearchHistory,
    @SerializedName("PERSONALIZED_ORIGIN_SUGGESTION")
    PersonalizedOriginSuggestion,
    @SerializedName("PERSONALIZED_DESTINATION_SUGGESTION")
    PersonalizedDestinationSuggestion,
    @SerializedName("GENERAL_ORIGIN_SUGGESTION")
    GeneralOriginSuggestion,
    @SerializedName("HOME")
    Home,
    @SerializedName("WORK")
    Work,
    @SerializedName("FAVORITE")
    Favorite;

    private static final EnumEntries<LocationSuggestionIconTypeDto> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationSuggestionIconTypeDto> getEntries() {
        return entries;
    }
}

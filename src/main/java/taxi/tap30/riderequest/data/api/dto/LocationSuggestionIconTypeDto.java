package taxi.tap30.riderequest.data.api.dto;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Gson reads and writes the SerializedName strings, not constant names; a server string outside
 * this list deserializes to null, so readers must handle null.
 */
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

    private static final a_2<LocationSuggestionIconTypeDto> entries = b_2.enumEntries(values());

    public static a_2<LocationSuggestionIconTypeDto> getEntries() {
        return entries;
    }
}

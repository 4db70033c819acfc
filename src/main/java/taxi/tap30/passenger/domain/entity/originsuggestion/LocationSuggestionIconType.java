/*
 * Seven icon kinds for location suggestions: search history, personalized origin and destination
 * suggestions, general origin suggestions, and Home, Work and favorite places; getEntries keeps
 * this order.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationSuggestionIconType {
    RecentSearchHistory,
    PersonalizedOriginSuggestion,
    PersonalizedDestinationSuggestion,
    GeneralOriginSuggestion,
    Home,
    Work,
    Favorite;

    public static EnumEntries<LocationSuggestionIconType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

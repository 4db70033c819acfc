/*
 * Defines four search analytics events as shared constants and exposes them through static
 * getters. Each event is built once at class load from its own name, an empty parameter map, the
 * string Passenger and a callback that does nothing.
 */
package app.navigation.routes4;

import analytics4.AnalyticsEvent;

public final class SearchAnalyticsEvents {
    /**
     * Each event gets its own new HashMap instance, so the events never share a map.
     */
    public static final AnalyticsEvent selectSearchResultEvent = new AnalyticsEvent("Select_search_Results", new java.util.HashMap<>(), "Passenger", event -> kotlin.Unit.INSTANCE);
    public static final AnalyticsEvent searchPageViewEvent = new AnalyticsEvent("search_page_view", new java.util.HashMap<>(), "Passenger", event -> kotlin.Unit.INSTANCE);
    public static final AnalyticsEvent searchPageSelectResultEvent = new AnalyticsEvent("search_page_select_result", new java.util.HashMap<>(), "Passenger", event -> kotlin.Unit.INSTANCE);
    public static final AnalyticsEvent searchFavoriteSelectEvent = new AnalyticsEvent("select_favorites_search", new java.util.HashMap<>(), "Passenger", event -> kotlin.Unit.INSTANCE);

    /**
     * Getter names differ from the event names, so getSearchFavoriteSelect returns the event named
     * select_favorites_search.
     */
    public static final AnalyticsEvent getSearchFavoriteSelect() {
        return searchFavoriteSelectEvent;
    }

    public static final AnalyticsEvent getSearchPageSelectResult() {
        return searchPageSelectResultEvent;
    }

    public static final AnalyticsEvent getSearchPageView() {
        return searchPageViewEvent;
    }

    public static final AnalyticsEvent getSelectSearchResultEvent() {
        return selectSearchResultEvent;
    }
}

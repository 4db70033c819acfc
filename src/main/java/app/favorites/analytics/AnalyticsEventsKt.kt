/*
 * Builders for favorite-related analytics events, each with webEngageTrack set and tagged with the
 * user id.
 */
package app.favorites.analytics

import analytics4.AnalyticsEvent

/**
 * A null userId is sent as "not set", while 42 is sent as "42"; the label goes under "type".
 */
fun addFavoriteEvent(userId: Int?, label: String) = AnalyticsEvent("favorite_created").apply {
    webEngageTrack = true
    setParams(mapOf(
        "userId" to (userId?.toString() ?: "not set"),
        "type" to label,
    ))
}

fun enterAddCabFavoriteFlowEvent(userId: Int?) = AnalyticsEvent("favorite_add_open").apply {
    webEngageTrack = true
    setParams(mapOf("userId" to (userId?.toString() ?: "not set")))
}

fun dismissCabFavoriteBottomSheetDialogEvent(userId: Int?) =
    AnalyticsEvent("favorite_bottom_sheet_close").apply {
        webEngageTrack = true
        setParams(mapOf("userId" to (userId?.toString() ?: "not set")))
    }

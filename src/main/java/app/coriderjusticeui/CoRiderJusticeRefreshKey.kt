package app.coriderjusticeui

/**
 * Key describing the state that co-rider justice is refreshed for.
 */
internal data class CoRiderJusticeRefreshKey(
    val rideId: String?,
    val isOnBoard: Boolean,
    val safetyInProgress: Boolean,
    val coRiderJusticeEnabledInAppConfig: Boolean
)

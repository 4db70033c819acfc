package app.ride.ui

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.Place

@Stable
data class RidePreview(
    val token: String?,
    val origin: Place,
    val destinations: List<Place>,
    val categories: List<RidePreviewCategory>,
    val tabs: List<RidePreviewCategory>? = null,
    val ttl: Int,
    val waitingTime: Int,
    val needTrunk: Boolean?,
    val silentMode: Boolean?,
    val hasReturn: Boolean,
    val ridePreviewSurpriseElement: RidePreviewSurpriseElement?,
    val preBookConfig: PreBookConfig?,
    val topBanner: RidePreviewTopBanner? = null,
) {
    /**
     * Recomputed on every read, in category order and then item order.
     */
    val allServices
        get() = categories.flatMap { it.allCategoryServices }

    /**
     * Throws NoSuchElementException when categories is empty; only the first category is
     * consulted.
     */
    val defaultService get() = categories.first().defaultService
}

/*
 * Holds a ride preview's places, service categories and ride settings, and derives from the
 * categories a flat list of all services and the default one.
 */
package ridepreview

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
    val topBanner: RidePreviewTopBanner? = null
) {

    /**
     * Appends each category's services in category order, so a service listed in two categories
     * appears twice.
     */
    val allServices: List<RidePreviewServiceUiModel>
        get() = buildList { categories.forEach { addAll(it.allCategoryServices) } }.toList()

    /**
     * Uses only the first category and throws NoSuchElementException when categories is empty;
     * tabs are never read.
     */
    val defaultService: RidePreviewServiceUiModel
        get() = categories.first().getDefaultService()
}

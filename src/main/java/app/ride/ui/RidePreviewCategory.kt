package app.ride.ui

import androidx.compose.runtime.Stable
import app.profile2.Keyed

@Stable
data class RidePreviewCategory(
    val key: String,
    val title: String,
    val items: List<Keyed>,
    val banner: RidePreviewCategoryBanner? = null
) {
    /**
     * Rebuilt on each read in item order; a CameraRequest adds all its services, other items add
     * nothing.
     */
    val allCategoryServices: List<RidePreviewServiceUiModel>
        get() = items.fold(mutableListOf<RidePreviewServiceUiModel>()) { acc, keyed ->
            when (keyed) {
                is RidePreviewServiceUiModel -> acc.add(keyed)
                is CameraRequest -> acc.addAll(keyed.services)
            }
            acc
        }

    // The first group's default service, else the first service of the category.
    val defaultService: RidePreviewServiceUiModel
        get() = items.firstOrNull { it is CameraRequest }?.let { cr ->
            cr as CameraRequest
            // Throws when no service has defaultServiceKey; later CameraRequests are never
            // checked.
            cr.services.run { first { it.key == cr.defaultServiceKey } }
        } ?: allCategoryServices.first()
}

/*
 * Holds one ride-preview category whose items are either single services or groups of services.
 * allCategoryServices flattens them in order, and getDefaultService picks the service to
 * preselect.
 */
package ridepreview

import androidx.compose.runtime.Stable
import app.profile2.Keyed

@Stable
data class RidePreviewCategory(
    val key: String,
    val title: String,
    val items: List<Keyed>,
    val banner: RidePreviewCategoryBanner? = null
) {

    val allCategoryServices: List<RidePreviewServiceUiModel>
        get() {
            val result = mutableListOf<RidePreviewServiceUiModel>()
            // Items that are neither a group nor a service are skipped. For example, [A, group(B,
            // C)] yields [A, B, C].
            items.forEach {
                when (it) {
                    is RidePreviewGroupItem ->
                        // if it's a group item, take all its services
                        result.addAll(it.services)

                    is RidePreviewServiceUiModel ->
                        // if it's a single service, just add the service to the result
                        result.add(it)
                }
            }
            return result
        }

    fun getDefaultService(): RidePreviewServiceUiModel {
        // Only the first group is used, even when a standalone service comes before it.
        val group = items.filterIsInstance<RidePreviewGroupItem>().firstOrNull()
        if (group != null) {
            // the group's default service must be one of its services
            val default = group.services.first { it.key.value == group.defaultServiceKey }
            return default
        }
        // With no group, this is the first flattened service, and it throws when the category is
        // empty.
        return allCategoryServices.first()
    }
}

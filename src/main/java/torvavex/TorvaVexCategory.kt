/*
 * Holds one ride-preview category whose items are either single services or groups of services.
 * allCategoryServices flattens them in order, and getDefaultService picks the service to
 * preselect.
 */
package torvavex

import androidx.compose.runtime.Stable
import app.profile2.Keyed

@Stable
data class TorvaVexCategory(
    val key: String,
    val title: String,
    val items: List<Keyed>,
    val banner: TorvaVexCategoryBanner? = null
) {

    val allCategoryServices: List<TorvaVexServiceUiModel>
        get() {
            val result = mutableListOf<TorvaVexServiceUiModel>()
            // Items that are neither a group nor a service are skipped. For example, [A, group(B,
            // C)] yields [A, B, C].
            items.forEach {
                when (it) {
                    is TorvaVexGroupItem ->
                        // if it's a group item, take all its services
                        result.addAll(it.services)

                    is TorvaVexServiceUiModel ->
                        // if it's a single service, just add the service to the result
                        result.add(it)
                }
            }
            return result
        }

    fun getDefaultService(): TorvaVexServiceUiModel {
        // Only the first group is used, even when a standalone service comes before it.
        val group = items.filterIsInstance<TorvaVexGroupItem>().firstOrNull()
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

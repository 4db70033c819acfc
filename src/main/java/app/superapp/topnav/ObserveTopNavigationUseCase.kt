/*
 * Turns the repository's service-grid flow into a flow of top navigation items. execute wraps the
 * grid flow in a custom Flow, and that Flow's collect subscribes a collector to the grid. For each
 * emitted grid, the collector flattens nested grid components, drops inactive cards and maps each
 * remaining card to an item with a deep-link or URL action. When nothing remains, including for a
 * null grid, it emits the given defaults instead.
 */
package app.superapp.topnav

import app.superservice.GridComponent
import app.superservice.ServiceGrid
import app.superservice.SuperServiceCard
import superapp.init.SuperAppInitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.appconfig.TopNavAction
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem
import taxi.tap30.passenger.feature.superapp.domain.model.Status

class ObserveTopNavigationUseCase(
    private val superAppInitRepository: SuperAppInitRepository
) {

    /**
     * Nothing runs until the returned flow is collected, and each collection subscribes anew to
     * the repository's grid flow.
     */
    fun execute(defaultItems: List<TopNavItem>): Flow<List<TopNavItem>> {
        return ServiceGridTopNavFlow(
            serviceGridFlow = superAppInitRepository.serviceGridFLow,
            defaultItems = defaultItems
        )
    }

    private inner class ServiceGridTopNavFlow(
        private val serviceGridFlow: Flow<ServiceGrid?>,
        private val defaultItems: List<TopNavItem>
    ) : Flow<List<TopNavItem>> {
        /**
         * Grid values are handed to a TopNavCollector, which emits results straight to the
         * downstream collector.
         */
        override suspend fun collect(collector: FlowCollector<List<TopNavItem>>) {
            serviceGridFlow.collect(
                TopNavCollector(
                    collector = collector
                )
            )
        }

        private inner class TopNavCollector(
            private val collector: FlowCollector<List<TopNavItem>>
        ) : FlowCollector<ServiceGrid?> {
            override suspend fun emit(value: ServiceGrid?) {
                // A null grid or a grid with no rows gives an empty list, so the defaults are
                // emitted.
                val items = value?.rows?.flatMap { it.superAppComponents } ?: emptyList()
                val flatItems = flattenItems(items)
                // Only Status.Inactive is dropped, and every other status passes.
                val activeItems = flatItems.filter { it.status != Status.Inactive }
                val topNavItems = activeItems.map { it.toTopNavItem() }
                // Fall back to the given defaults when no active service is available
                collector.emit(topNavItems.ifEmpty { defaultItems })
            }
        }
    }

    // Expands nested grid components into their contained cards
    fun flattenItems(list: List<SuperServiceCard>): List<SuperServiceCard> {
        return list.flatMap { item ->
            when (item) {
                is GridComponent -> {
                    // Recursion handles grids nested at any depth, and a grid component itself is
                    // never returned, only its cards.
                    flattenItems(item.rows.flatMap { it.superAppComponents })
                }

                else -> {
                    listOf(item)
                }
            }
        }
    }

    fun SuperServiceCard.toTopNavItem(): TopNavItem {
        // Keys that differ only in case become equal after lowercasing.
        val normalizedKey = serviceKey.lowercase()

        // Order matters: the Cab, Calbevan and InterCity tiles keep a deep link even when their link
        // starts with "http".
        val action: TopNavAction = when {
            this.serviceType is AppServiceType.Tile.Cab -> {
                TopNavAction.DeepLink(callToActionLink ?: DEFAULT_CAB_DEEP_LINK)
            }

            this.serviceType is AppServiceType.Tile.Calbevan -> {
                TopNavAction.DeepLink(callToActionLink ?: DEFAULT_CALBEVAN_DEEP_LINK)
            }

            this.serviceType is AppServiceType.Tile.InterCity -> {
                TopNavAction.DeepLink(callToActionLink ?: DEFAULT_INTERCITY_DEEP_LINK)
            }

            // Any other card whose link starts with "http" becomes a URL switch, and a null link
            // falls to the else branch.
            callToActionLink?.startsWith("http") == true -> {
                TopNavAction.SwitchUrl(callToActionLink ?: "")
            }

            else -> {
                TopNavAction.DeepLink(callToActionLink ?: "")
            }
        }

        return TopNavItem(
            normalizedKey,
            title,
            Art.Url(image),
            action
        )
    }

    /**
     * Fallback links for the three tiles when their card has no link.
     */
    companion object {
        private const val DEFAULT_CAB_DEEP_LINK = "tap30://superapp?serviceKey=CAB"
        private const val DEFAULT_CALBEVAN_DEEP_LINK = "tap30://calbevan"
        private const val DEFAULT_INTERCITY_DEEP_LINK = "tap30://superapp?serviceKey=INTER_CITY"
    }
}

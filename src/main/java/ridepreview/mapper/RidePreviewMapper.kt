/*
 * Turns a ride-preview response DTO into the RidePreview domain object, keeping only the groups
 * and services that the locally stored ride-preview config knows about. mapToRidePreviewData
 * copies the top-level fields and sends every category through toCategoryUiModel. That method
 * first filters items by key against the config's serviceCategories and groupCategories maps, then
 * builds group or service UI models from what is left. Group items recurse into their own services
 * through the same filter and toServiceUiModel, which joins each service DTO with its config
 * entry, the config currency and any welcome hints. The config must be loaded before any call,
 * since every step reads it with a non-null assertion.
 */
package ridepreview.mapper

import hints.HintsDataStore
import kotlinx.collections.immutable.toImmutableList
import ridepreview.RidePreview
import ridepreview.RidePreviewCategory
import ridepreview.RidePreviewCategoryBanner
import ridepreview.RidePreviewGroupItem
import ridepreview.RidePreviewServiceUiModel
import ridepreview.dtomapper.toDomain
import ridepreview.dtomapper.toRidePreviewSurpriseElement
import ridepreview.dtomapper.toRidePreviewTopBanner
import ridepreview.prebook.toPreBookConfig
import ridepreviewconfig.RidePreviewConfigDataStore
import taxi.tap30.passenger.datastore.RidePreviewGroupConfig
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewCategoryDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewGroupDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewItemsDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewServiceDto

/**
 * Keeps no mapping state of its own; both data stores are read on every call, so each result
 * reflects whatever config and hints they hold at that moment.
 */
class RidePreviewMapper(
    private val configDataStore: RidePreviewConfigDataStore,
    private val hintsDataStore: HintsDataStore
) {

    /**
     * Categories fall back to tabs when the response has no categories, and to an empty list when
     * it has neither, while tabs stay null when absent. For example, null categories and two tabs
     * give two categories and two tabs, each built by its own toCategoryUiModel call from the same
     * DTOs.
     */
    fun mapToRidePreviewData(ridePreviewDto: RidePreviewDto): RidePreview {
        return RidePreview(
            token = ridePreviewDto.token,
            origin = ridePreviewDto.origin,
            destinations = ridePreviewDto.destinations,
            categories = (ridePreviewDto.categories ?: ridePreviewDto.tabs ?: emptyList())
                .map(::toCategoryUiModel),
            tabs = ridePreviewDto.tabs?.map(::toCategoryUiModel),
            timeToLive = ridePreviewDto.timeToLive,
            waitingTime = ridePreviewDto.waitingTime,
            needTrunk = ridePreviewDto.needTrunk,
            silentMode = ridePreviewDto.silentMode,
            isReturnAvailable = ridePreviewDto.hasReturn,
            ridePreviewSurpriseElement = ridePreviewDto.ridePreviewSurpriseElement
                ?.toRidePreviewSurpriseElement(),
            preBookConfig = ridePreviewDto.preBookConfig?.toPreBookConfig(),
            topBanner = ridePreviewDto.topBanner?.toRidePreviewTopBanner()
        )
    }

    /**
     * The config is read once here for filtering and mapping; if it has not been loaded, the
     * non-null assertion throws NullPointerException before any item is touched.
     */
    private fun toCategoryUiModel(dto: RidePreviewCategoryDto): RidePreviewCategory {
        val serviceCategories = configDataStore.config!!.serviceCategories
        val groupCategories = configDataStore.config!!.groupCategories
        return RidePreviewCategory(
            key = dto.key,
            title = dto.title,
            items = dto.items.filter {
                // Drops every item whose key string is absent from its config map, so the mapping
                // below never meets an unknown key. A service whose key is missing from
                // serviceCategories just disappears from the category instead of failing.
                when (it) {
                    is RidePreviewItemsDto.RidePreviewGroupItemDto -> isGroupCategoryAvailable(
                        it.group,
                        groupCategories
                    )

                    is RidePreviewItemsDto.RidePreviewServiceItemDto -> isServiceCategoryAvailable(
                        it.service, serviceCategories
                    )
                }
            }.map {
                // Items keep their DTO order after filtering. This when is used as a value with no
                // else branch, so it must stay exhaustive over the item kinds; a new kind needs a
                // branch here and in the filter above.
                when (it) {
                    is RidePreviewItemsDto.RidePreviewGroupItemDto -> {
                        toGroupUiModel(
                            groupCategories, it,
                            serviceCategories
                        )
                    }

                    is RidePreviewItemsDto.RidePreviewServiceItemDto -> {
                        toServiceUiModel(
                            serviceCategories, it.service
                        )
                    }
                }
            },
            banner = dto.banner?.let {
                // The banner is built only when the DTO carries one, and stays null otherwise.
                RidePreviewCategoryBanner(title = it.title, description = it.description, imageUrl = it.imageUrl)
            }
        )
    }

    /**
     * Matches on the key's string value, the same form toGroupUiModel uses for its lookup, so a
     * key that passes here is always found there.
     */
    private fun isGroupCategoryAvailable(
        group: RidePreviewGroupDto,
        groupCategories: Map<String, RidePreviewGroupConfig>
    ) = groupCategories.contains(group.key.value)

    /**
     * Checks the key's string value, the form toServiceUiModel uses to fetch the config entry it
     * asserts is present.
     */
    private fun isServiceCategoryAvailable(
        service: RidePreviewServiceDto,
        serviceCategories: Map<String, RidePreviewServiceConfig>
    ) = serviceCategories.contains(service.key.value)

    /**
     * The group's config entry becomes the icon. A missing entry throws IllegalArgumentException,
     * which cannot happen for items that already passed isGroupCategoryAvailable.
     */
    private fun toGroupUiModel(
        groupCategories: Map<String, RidePreviewGroupConfig>,
        groupItemDto: RidePreviewItemsDto.RidePreviewGroupItemDto,
        serviceCategories: Map<String, RidePreviewServiceConfig>
    ) = groupCategories[groupItemDto.group.key.value]?.let {
        RidePreviewGroupItem(
            icon = it,
            key = groupItemDto.group.key,
            subtitle = groupItemDto.group.subtitle,
            services = groupItemDto.group.services.filter {
                // Services inside a group are filtered like top-level ones, so a group can end up
                // with fewer services than the response listed, or none. defaultServiceKey is
                // copied unchanged even when that service was dropped.
                isServiceCategoryAvailable(
                    it,
                    serviceCategories
                )
            }.map { serviceUiModel ->
                toServiceUiModel(
                    serviceCategories,
                    serviceUiModel
                )
            },
            defaultServiceKey = groupItemDto.group.defaultServiceKey
        )
    } ?: throw IllegalArgumentException("No groupCategories found for : ${groupItemDto.group.key.value}")

    /**
     * Needs the service key in serviceCategories, because a missing entry makes the non-null
     * assertion throw; callers avoid this by filtering first. Currency comes from the config
     * rather than the DTO, so every service shares one currency. Hints are looked up by the key
     * object itself, not its string value, and stay null when the store has no entry.
     */
    private fun toServiceUiModel(
        serviceCategories: Map<String, RidePreviewServiceConfig>,
        dto: RidePreviewServiceDto
    ) = RidePreviewServiceUiModel(
        config = serviceCategories[dto.key.value]?.toUiModel()!!,
        currency = Currency(value = configDataStore.config!!.currency),
        key = dto.key,
        isAvailable = dto.isAvailable,
        notAvailableText = dto.notAvailableText,
        disclaimer = dto.disclaimer,
        subtitle = dto.subtitle,
        prices = dto.prices.map { service -> service.toUiModel() }.toImmutableList(),
        pickupSuggestions = dto.pickupSuggestions.map { suggestions -> suggestions.toUiModel() }
            .toImmutableList(),
        pickUpLocation = dto.pickUpLocation?.toUiModel(),
        dropOffLocations = dto.dropOffLocations?.map { it?.toUiModel() }?.toImmutableList(),
        hints = hintsDataStore
            .ridePreviewServicesWelcomeScreens[dto.key]
            ?.map { item -> item.toUiModel() }
            ?.toImmutableList(),
        isAuthenticationRequired = dto.isAuthenticationRequired,
        deliveryPackageDetailOptions = dto.deliveryPackageDetailOptions?.toDeliveryPackageDetailOptions(),
        badge = dto.badge?.toDomain(),
        onboarding = dto.onboarding?.toDomain()
    )
}

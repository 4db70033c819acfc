/*
 * Turns a ride-preview response DTO into the TorvaVex domain object, keeping only the groups
 * and services that the locally stored ride-preview config knows about. mapToTorvaVexData
 * copies the top-level fields and sends every category through toCategoryUiModel. That method
 * first filters items by key against the config's serviceCategories and groupCategories maps, then
 * builds group or service UI models from what is left. Group items recurse into their own services
 * through the same filter and toServiceUiModel, which joins each service DTO with its config
 * entry, the config currency and any welcome hints. The config must be loaded before any call,
 * since every step reads it with a non-null assertion.
 */
package torvavex.mapper

import hints.HintsDataStore
import kotlinx.collections.immutable.toImmutableList
import torvavex.TorvaVex
import torvavex.TorvaVexCategory
import torvavex.TorvaVexCategoryBanner
import torvavex.TorvaVexGroupItem
import torvavex.TorvaVexServiceUiModel
import torvavex.dtomapper.toDomain
import torvavex.dtomapper.toTorvaVexSurpriseElement
import torvavex.dtomapper.toTorvaVexTopBanner
import torvavex.prebook.toPreBookConfig
import ridepreviewconfig.TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexGroupConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexCategoryDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexGroupDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexItemsDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexServiceDto

/**
 * Keeps no mapping state of its own; both data stores are read on every call, so each result
 * reflects whatever config and hints they hold at that moment.
 */
class TorvaVexMapper(
    private val configDataStore: TorvaVexConfigDataStore,
    private val hintsDataStore: HintsDataStore
) {

    /**
     * Categories fall back to tabs when the response has no categories, and to an empty list when
     * it has neither, while tabs stay null when absent. For example, null categories and two tabs
     * give two categories and two tabs, each built by its own toCategoryUiModel call from the same
     * DTOs.
     */
    fun mapToTorvaVexData(torvaVexDto: TorvaVexDto): TorvaVex {
        return TorvaVex(
            token = torvaVexDto.token,
            origin = torvaVexDto.origin,
            destinations = torvaVexDto.destinations,
            categories = (torvaVexDto.categories ?: torvaVexDto.tabs ?: emptyList())
                .map(::toCategoryUiModel),
            tabs = torvaVexDto.tabs?.map(::toCategoryUiModel),
            timeToLive = torvaVexDto.timeToLive,
            waitingTime = torvaVexDto.waitingTime,
            needTrunk = torvaVexDto.needTrunk,
            silentMode = torvaVexDto.silentMode,
            isReturnAvailable = torvaVexDto.hasReturn,
            torvaVexSurpriseElement = torvaVexDto.torvaVexSurpriseElement
                ?.toTorvaVexSurpriseElement(),
            preBookConfig = torvaVexDto.preBookConfig?.toPreBookConfig(),
            topBanner = torvaVexDto.topBanner?.toTorvaVexTopBanner()
        )
    }

    /**
     * The config is read once here for filtering and mapping; if it has not been loaded, the
     * non-null assertion throws NullPointerException before any item is touched.
     */
    private fun toCategoryUiModel(dto: TorvaVexCategoryDto): TorvaVexCategory {
        val serviceCategories = configDataStore.config!!.serviceCategories
        val groupCategories = configDataStore.config!!.groupCategories
        return TorvaVexCategory(
            key = dto.key,
            title = dto.title,
            items = dto.items.filter {
                // Drops every item whose key string is absent from its config map, so the mapping
                // below never meets an unknown key. A service whose key is missing from
                // serviceCategories just disappears from the category instead of failing.
                when (it) {
                    is TorvaVexItemsDto.TorvaVexGroupItemDto -> isGroupCategoryAvailable(
                        it.group,
                        groupCategories
                    )

                    is TorvaVexItemsDto.TorvaVexServiceItemDto -> isServiceCategoryAvailable(
                        it.service, serviceCategories
                    )
                }
            }.map {
                // Items keep their DTO order after filtering. This when is used as a value with no
                // else branch, so it must stay exhaustive over the item kinds; a new kind needs a
                // branch here and in the filter above.
                when (it) {
                    is TorvaVexItemsDto.TorvaVexGroupItemDto -> {
                        toGroupUiModel(
                            groupCategories, it,
                            serviceCategories
                        )
                    }

                    is TorvaVexItemsDto.TorvaVexServiceItemDto -> {
                        toServiceUiModel(
                            serviceCategories, it.service
                        )
                    }
                }
            },
            banner = dto.banner?.let {
                // The banner is built only when the DTO carries one, and stays null otherwise.
                TorvaVexCategoryBanner(title = it.title, description = it.description, imageUrl = it.imageUrl)
            }
        )
    }

    /**
     * Matches on the key's string value, the same form toGroupUiModel uses for its lookup, so a
     * key that passes here is always found there.
     */
    private fun isGroupCategoryAvailable(
        group: TorvaVexGroupDto,
        groupCategories: Map<String, TorvaVexGroupConfig>
    ) = groupCategories.contains(group.key.value)

    /**
     * Checks the key's string value, the form toServiceUiModel uses to fetch the config entry it
     * asserts is present.
     */
    private fun isServiceCategoryAvailable(
        service: TorvaVexServiceDto,
        serviceCategories: Map<String, TorvaVexServiceConfig>
    ) = serviceCategories.contains(service.key.value)

    /**
     * The group's config entry becomes the icon. A missing entry throws IllegalArgumentException,
     * which cannot happen for items that already passed isGroupCategoryAvailable.
     */
    private fun toGroupUiModel(
        groupCategories: Map<String, TorvaVexGroupConfig>,
        groupItemDto: TorvaVexItemsDto.TorvaVexGroupItemDto,
        serviceCategories: Map<String, TorvaVexServiceConfig>
    ) = groupCategories[groupItemDto.group.key.value]?.let {
        TorvaVexGroupItem(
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
        serviceCategories: Map<String, TorvaVexServiceConfig>,
        dto: TorvaVexServiceDto
    ) = TorvaVexServiceUiModel(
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
            .torvaVexServicesWelcomeScreens[dto.key]
            ?.map { item -> item.toUiModel() }
            ?.toImmutableList(),
        isAuthenticationRequired = dto.isAuthenticationRequired,
        deliveryPackageDetailOptions = dto.deliveryPackageDetailOptions?.toDeliveryPackageDetailOptions(),
        badge = dto.badge?.toDomain(),
        onboarding = dto.onboarding?.toDomain()
    )
}

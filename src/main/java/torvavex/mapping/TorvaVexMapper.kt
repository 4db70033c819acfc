package torvavex.mapping

import app.ride.state2.TorvaVexConfigHolder
import torvavex.TorvaVex
import torvavex.TorvaVexCategory
import torvavex.TorvaVexCategoryBanner
import torvavex.TorvaVexGroupItem
import torvavex.TorvaVexServiceUiModel
import datastore.HintsStore
import kotlinx.collections.immutable.toImmutableList
import app.torvavex.mapping.toDomain
import app.torvavex.mapping.toTorvaVexSurpriseElement
import app.torvavex.mapping.toTorvaVexTopBanner
import torvavex.mapper.toUiModel
import torvavex.prebook.toPreBookConfig
import taxi.tap30.passenger.datastore.TorvaVexGroupConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexCategoryDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexGroupDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexItemsDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexServiceDto

/**
 * Turns ride preview DTOs into UI models. Each service or group is joined with its config from the
 * holder, and each service with its welcome screens from the hints store. Every path reads the
 * holder's config with !!, so mapping before that config is loaded throws.
 */
class TorvaVexMapper(
    private val torvaVexConfigDataStore: TorvaVexConfigHolder,
    private val hintsDataStore: HintsStore
) {
    fun isGroupConfigured(
        group: TorvaVexGroupDto,
        groupsCategories: Map<String, TorvaVexGroupConfig>
    ) = groupsCategories.containsKey(group.key.value)

    fun isServiceConfigured(
        service: TorvaVexServiceDto,
        serviceCategories: Map<String, TorvaVexServiceConfig>
    ) = serviceCategories.containsKey(service.key.value)

    fun toCategory(categoryDto: TorvaVexCategoryDto): TorvaVexCategory {
        // Both maps come from the same config. Only items whose key is present in them get past
        // the filter below.
        val serviceCategories = torvaVexConfigDataStore.config!!.serviceCategories
        val groupCategories = torvaVexConfigDataStore.config!!.groupCategories
        return TorvaVexCategory(
            key = categoryDto.key,
            title = categoryDto.title,
            // Items without a matching config are dropped
            items = categoryDto.items
                .filter {
                    // Filtering before mapping keeps the map step from throwing, because
                    // toGroupModel and toServiceModel fail on keys missing from these maps.
                    when (it) {
                        is TorvaVexItemsDto.TorvaVexGroupItemDto -> isGroupConfigured(
                            it.group,
                            groupCategories
                        )

                        is TorvaVexItemsDto.TorvaVexServiceItemDto -> isServiceConfigured(
                            it.service,
                            serviceCategories
                        )
                    }
                }
                .map {
                    when (it) {
                        is TorvaVexItemsDto.TorvaVexGroupItemDto -> toGroupModel(
                            groupCategories,
                            it,
                            serviceCategories
                        )

                        is TorvaVexItemsDto.TorvaVexServiceItemDto -> toServiceModel(
                            serviceCategories, it.service
                        )

                    }
                },
            banner = categoryDto.banner?.run {
                // A null banner in the DTO stays null in the category.
                TorvaVexCategoryBanner(
                    title = title,
                    description = description,
                    imageUrl = imageUrl

                )
            }

        )
    }

    /**
     * Throws IllegalArgumentException when the group key has no config. Services inside the group
     * pass through the same filter, so a group whose services are all unconfigured still maps,
     * with an empty services list.
     */
    fun toGroupModel(
        groupCategories: Map<String, TorvaVexGroupConfig>,
        it: TorvaVexItemsDto.TorvaVexGroupItemDto,
        serviceCategories: Map<String, TorvaVexServiceConfig>
    ): TorvaVexGroupItem {
        return TorvaVexGroupItem(
            torvaVexGroupConfig = groupCategories[it.group.key.value]
                ?: throw IllegalArgumentException(
                    "No groupCategories found for : ${
                        it.group.key
                    }"
                ),
            key = it.group.key,
            subtitle = it.group.subtitle,
            services = it.group.services
                .filter { service ->
                    isServiceConfigured(service, serviceCategories)
                }
                .map { service ->
                    toServiceModel(serviceCategories, service)
                },
            defaultServiceKey = it.group.defaultServiceKey,
        )
    }

    /**
     * Needs a config for service.key, since the !! throws without one. Callers check
     * isServiceConfigured first.
     */
    fun toServiceModel(
        serviceCategories: Map<String, TorvaVexServiceConfig>,
        service: TorvaVexServiceDto
    ): TorvaVexServiceUiModel {
        return TorvaVexServiceUiModel(
            torvaVexServiceConfig = serviceCategories[service.key.value]?.toUiModel()!!,
            currency = Currency(torvaVexConfigDataStore.config!!.currency),
            key = service.key,
            isAvailable = service.isAvailable,
            notAvailableText = service.notAvailableText,
            disclaimer = service.disclaimer,
            subtitle = service.subtitle,
            prices = service.prices.map { it.toUiModel() }.toImmutableList(),
            pickupSuggestions = service.pickupSuggestions.map { it.toUiModel() }.toImmutableList(),
            pickUpLocation = service.pickUpLocation?.toUiModel(),
            dropOffLocations = service.dropOffLocations?.map {
                // Null entries are kept as nulls rather than dropped, so the list keeps its length
                // and positions.
                it.toUiModel()
            }?.toImmutableList(),
            welcomeItems = hintsDataStore.getTorvaVexServicesWelcomeScreens().get(
                service.key
            )?.map {
                it.toUiModel()
            }?.toImmutableList(),
            isAuthenticationRequired = service.isAuthenticationRequired,
            deliveryPackageDetailOptions = service.deliveryPackageDetailOptions?.let { dto ->

                dto.toDeliveryPackageDetailOptions()
            },
            badge = service.badge?.toDomain(),
            onboarding = service.onboarding?.toDomain(),
        )
    }

    /**
     * categories is never null. When categories is missing it reuses tabs, and when both are
     * missing it is empty. tabs itself stays null when absent. If categories is null and tabs has
     * 3 entries, each tab is mapped twice, once per field, giving two separate lists of 3.
     */
    fun mapToTorvaVexData(torvaVexDto: TorvaVexDto): TorvaVex {
        return TorvaVex(
            token = torvaVexDto.token,
            origin = torvaVexDto.origin,
            destinations = torvaVexDto.destinations,
            // Falls back to tabs when categories are absent
            categories = (torvaVexDto.categories ?: torvaVexDto.tabs).orEmpty()
                .map { toCategory(it) },
            tabs = torvaVexDto.tabs?.map { toCategory(it) },
            ttl = torvaVexDto.timeToLive,
            waitingTime = torvaVexDto.waitingTime,
            hasReturn = torvaVexDto.hasReturn,
            needTrunk = torvaVexDto.needTrunk,
            silentMode = torvaVexDto.silentMode,
            torvaVexSurpriseElement = torvaVexDto.torvaVexSurpriseElement?.let { dto ->
                dto.toTorvaVexSurpriseElement()
            },
            preBookConfig = torvaVexDto.preBookConfig?.let { dto ->
                dto.toPreBookConfig()
            },
            topBanner = torvaVexDto.topBanner?.let { dto ->
                dto.toTorvaVexTopBanner()
            },
        )
    }
}

package ridepreview.mapping

import app.ride.state2.RidePreviewConfigHolder
import ridepreview.RidePreview
import ridepreview.RidePreviewCategory
import ridepreview.RidePreviewCategoryBanner
import ridepreview.RidePreviewGroupItem
import ridepreview.RidePreviewServiceUiModel
import datastore.HintsStore
import kotlinx.collections.immutable.toImmutableList
import app.ridepreview.mapping.toDomain
import app.ridepreview.mapping.toRidePreviewSurpriseElement
import app.ridepreview.mapping.toRidePreviewTopBanner
import ridepreview.mapper.toUiModel
import ridepreview.prebook.toPreBookConfig
import taxi.tap30.passenger.datastore.RidePreviewGroupConfig
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewCategoryDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewGroupDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewItemsDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewServiceDto

/**
 * Turns ride preview DTOs into UI models. Each service or group is joined with its config from the
 * holder, and each service with its welcome screens from the hints store. Every path reads the
 * holder's config with !!, so mapping before that config is loaded throws.
 */
class RidePreviewMapper(
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    private val hintsDataStore: HintsStore
) {
    fun isGroupConfigured(
        group: RidePreviewGroupDto,
        groupsCategories: Map<String, RidePreviewGroupConfig>
    ) = groupsCategories.containsKey(group.key.value)

    fun isServiceConfigured(
        service: RidePreviewServiceDto,
        serviceCategories: Map<String, RidePreviewServiceConfig>
    ) = serviceCategories.containsKey(service.key.value)

    fun toCategory(categoryDto: RidePreviewCategoryDto): RidePreviewCategory {
        // Both maps come from the same config. Only items whose key is present in them get past
        // the filter below.
        val serviceCategories = ridePreviewConfigDataStore.config!!.serviceCategories
        val groupCategories = ridePreviewConfigDataStore.config!!.groupCategories
        return RidePreviewCategory(
            key = categoryDto.key,
            title = categoryDto.title,
            // Items without a matching config are dropped
            items = categoryDto.items
                .filter {
                    // Filtering before mapping keeps the map step from throwing, because
                    // toGroupModel and toServiceModel fail on keys missing from these maps.
                    when (it) {
                        is RidePreviewItemsDto.RidePreviewGroupItemDto -> isGroupConfigured(
                            it.group,
                            groupCategories
                        )

                        is RidePreviewItemsDto.RidePreviewServiceItemDto -> isServiceConfigured(
                            it.service,
                            serviceCategories
                        )
                    }
                }
                .map {
                    when (it) {
                        is RidePreviewItemsDto.RidePreviewGroupItemDto -> toGroupModel(
                            groupCategories,
                            it,
                            serviceCategories
                        )

                        is RidePreviewItemsDto.RidePreviewServiceItemDto -> toServiceModel(
                            serviceCategories, it.service
                        )

                    }
                },
            banner = categoryDto.banner?.run {
                // A null banner in the DTO stays null in the category.
                RidePreviewCategoryBanner(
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
        groupCategories: Map<String, RidePreviewGroupConfig>,
        it: RidePreviewItemsDto.RidePreviewGroupItemDto,
        serviceCategories: Map<String, RidePreviewServiceConfig>
    ): RidePreviewGroupItem {
        return RidePreviewGroupItem(
            ridePreviewGroupConfig = groupCategories[it.group.key.value]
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
        serviceCategories: Map<String, RidePreviewServiceConfig>,
        service: RidePreviewServiceDto
    ): RidePreviewServiceUiModel {
        return RidePreviewServiceUiModel(
            ridePreviewServiceConfig = serviceCategories[service.key.value]?.toUiModel()!!,
            currency = Currency(ridePreviewConfigDataStore.config!!.currency),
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
            welcomeItems = hintsDataStore.getRidePreviewServicesWelcomeScreens().get(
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
    fun mapToRidePreviewData(ridePreviewDto: RidePreviewDto): RidePreview {
        return RidePreview(
            token = ridePreviewDto.token,
            origin = ridePreviewDto.origin,
            destinations = ridePreviewDto.destinations,
            // Falls back to tabs when categories are absent
            categories = (ridePreviewDto.categories ?: ridePreviewDto.tabs).orEmpty()
                .map { toCategory(it) },
            tabs = ridePreviewDto.tabs?.map { toCategory(it) },
            ttl = ridePreviewDto.timeToLive,
            waitingTime = ridePreviewDto.waitingTime,
            hasReturn = ridePreviewDto.hasReturn,
            needTrunk = ridePreviewDto.needTrunk,
            silentMode = ridePreviewDto.silentMode,
            ridePreviewSurpriseElement = ridePreviewDto.ridePreviewSurpriseElement?.let { dto ->
                dto.toRidePreviewSurpriseElement()
            },
            preBookConfig = ridePreviewDto.preBookConfig?.let { dto ->
                dto.toPreBookConfig()
            },
            topBanner = ridePreviewDto.topBanner?.let { dto ->
                dto.toRidePreviewTopBanner()
            },
        )
    }
}

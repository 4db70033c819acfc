/*
 * Sends two ride-preview analytics events, each tagged with the current user id from
 * GetUserIdUseCase. execute runs on the mapped RidePreview and reports each service's availability
 * and first-price figures. executeBeforeMap runs on the raw response DTO and flags which
 * configured and received category lists are empty.
 */
package ridepreviewscreen

import analytics4.log
import ridepreview.analytics.ridePreviewEmptyPartBeforeMapper
import ridepreview.analytics.ridePreviewGetEvent
import ridepreview.RidePreview
import app.ride.state2.RidePreviewConfigHolder as RidePreviewConfigDataStore
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import app.config4.UserIdUseCase as GetUserIdUseCase

class RidePreviewAnalytics(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val ridePreviewConfigDataStore: RidePreviewConfigDataStore,
) {

    /**
     * Builds one map per distinct service, with keys prefixed by the service key; for key "x" the
     * entries are "x_availability", "x_price", "x_minPrice", "x_maxPrice" and "x_discount". Only
     * the first price entry is read, so a service with no prices reports just its availability.
     */
    internal fun execute(previewData: RidePreview) {
        log(
            ridePreviewGetEvent(
                servicesAttributes = previewData.allServices.toSet().map { service ->
                    // Only the fields that have a value are reported
                    mutableMapOf(
                        service.key.value + "_availability" to service.isAvailable,
                        service.key.value + "_price" to service.prices.firstOrNull()?.passengerShare,
                        service.key.value + "_minPrice" to service.prices.firstOrNull()?.minPrice?.passengerShare,
                        service.key.value + "_maxPrice" to service.prices.firstOrNull()?.maxPrice?.passengerShare,
                        service.key.value + "_discount" to service.prices.firstOrNull()?.discount,
                    ).filterValues { it != null }
                        .mapValues { it.value as Any }
                },
                customerId = getUserIdUseCase.execute(),
                hasReturn = previewData.hasReturn,
                waitingTime = previewData.waitingTime,
            )

        )
    }

    internal fun executeBeforeMap(previewDto: RidePreviewDto) {
        // The config must already be loaded; a null config throws here.
        val serviceCategories = ridePreviewConfigDataStore.config!!.serviceCategories
        val groupServices = ridePreviewConfigDataStore.config!!.groupCategories
        // Stays true when categories is null or empty, or when no category has any items; one
        // non-empty category turns it false.
        var emptyFilterCategories = true
        (previewDto.categories ?: emptyList()).forEach { category ->
            if (category.items.isNotEmpty()) {
                emptyFilterCategories = false
            }
        }
        log(
            ridePreviewEmptyPartBeforeMapper(
                customerId = getUserIdUseCase.execute(),
                isServiceMapIsEmpty = serviceCategories.isEmpty(),
                isServiceGroupsMapIsEmpty = groupServices.isEmpty(),
                isCategoriesMapIsEmpty = (previewDto.categories ?: emptyList()).isEmpty(),
                isItemsMapIsEmpty = emptyFilterCategories,
            )
        )
    }

}

/*
 * Sends two ride-preview analytics events, each tagged with the current user id from
 * GetUserIdUseCase. execute runs on the mapped TorvaVex and reports each service's availability
 * and first-price figures. executeBeforeMap runs on the raw response DTO and flags which
 * configured and received category lists are empty.
 */
package obtelio

import analytics4.log
import torvavex.analytics.torvaVexEmptyPartBeforeMapper
import torvavex.analytics.torvaVexGetEvent
import torvavex.TorvaVex
import app.ride.state2.TorvaVexConfigHolder as TorvaVexConfigDataStore
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import app.config4.UserIdUseCase as GetUserIdUseCase

class TorvaVexAnalytics(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
) {

    /**
     * Builds one map per distinct service, with keys prefixed by the service key; for key "x" the
     * entries are "x_availability", "x_price", "x_minPrice", "x_maxPrice" and "x_discount". Only
     * the first price entry is read, so a service with no prices reports just its availability.
     */
    internal fun execute(previewData: TorvaVex) {
        log(
            torvaVexGetEvent(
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

    internal fun executeBeforeMap(previewDto: TorvaVexDto) {
        // The config must already be loaded; a null config throws here.
        val serviceCategories = torvaVexConfigDataStore.config!!.serviceCategories
        val groupServices = torvaVexConfigDataStore.config!!.groupCategories
        // Stays true when categories is null or empty, or when no category has any items; one
        // non-empty category turns it false.
        var emptyFilterCategories = true
        (previewDto.categories ?: emptyList()).forEach { category ->
            if (category.items.isNotEmpty()) {
                emptyFilterCategories = false
            }
        }
        log(
            torvaVexEmptyPartBeforeMapper(
                customerId = getUserIdUseCase.execute(),
                isServiceMapIsEmpty = serviceCategories.isEmpty(),
                isServiceGroupsMapIsEmpty = groupServices.isEmpty(),
                isCategoriesMapIsEmpty = (previewDto.categories ?: emptyList()).isEmpty(),
                isItemsMapIsEmpty = emptyFilterCategories,
            )
        )
    }

}

package app.ixdadex

import analytics4.log
import app.ride.state2.RidePreviewConfigHolder
import ridepreview.RidePreview
import ridepreview.analytics.ridePreviewEmptyPartBeforeMapper
import ridepreview.analytics.ridePreviewGetEvent
import task.IntTask
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto

class RidePreviewEventLogger(
    private val getUserIdUseCase: IntTask,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
) {
    internal fun execute(previewData: RidePreview) {
        // Each service yields keys prefixed by its key; null values are dropped, so missing prices
        // or discounts are left out. Only the first price entry is reported.
        val pt = previewData.allServices.toSet().map { service ->
            val featureName = service.key
            val price = service.prices.firstOrNull()
            val featureMinPrice = price?.minPrice
            val featureMaxPrice = price?.maxPrice
            mutableMapOf(
                "${featureName}_availability" to service.isAvailable,
                "${featureName}_price" to price?.passengerShare,
                "${featureName}_minPrice" to featureMinPrice?.passengerShare,
                "${featureName}_maxPrice" to featureMaxPrice?.passengerShare,
                "${featureName}_discount" to price?.discount,
            ).filterValues { it != null }.mapValues { it.value as Any }
        }

        val event = ridePreviewGetEvent(
            servicesAttributes = pt,
            customerId = getUserIdUseCase.execute(),
            hasReturn = previewData.hasReturn,
            waitingTime = previewData.waitingTime,
        )
        event.log()
    }

    internal fun executeBeforeMap(previewDto: RidePreviewDto) {
        // Both lookups force the config to be present; a missing config throws here.
        val serviceGroups = ridePreviewConfigDataStore.getConfig()!!.serviceCategories
        val categories = ridePreviewConfigDataStore.getConfig()!!.groupCategories
        val categoryItems = previewDto.categories.orEmpty()
        // Becomes true once any category has at least one item; no categories leaves it false,
        // logged as items empty.
        var categoriesHaveFilledItems = false
        for (category in categoryItems) {
            if (category.items.isNotEmpty())
                categoriesHaveFilledItems = true
        }

        val event = ridePreviewEmptyPartBeforeMapper(
            customerId = getUserIdUseCase.execute(),
            isServiceMapIsEmpty = serviceGroups.isEmpty(),
            isServiceGroupsMapIsEmpty = categories.isEmpty(),
            isCategoriesMapIsEmpty = categoryItems.isEmpty(),
            isItemsMapIsEmpty = !categoriesHaveFilledItems
        )
        event.log()
    }
}

package app.ixdadex

import analytics4.log
import app.ride.state2.TorvaVexConfigHolder
import torvavex.TorvaVex
import torvavex.analytics.torvaVexEmptyPartBeforeMapper
import torvavex.analytics.torvaVexGetEvent
import task.IntTask
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto

class TorvaVexEventLogger(
    private val getUserIdUseCase: IntTask,
    private val torvaVexConfigDataStore: TorvaVexConfigHolder,
) {
    internal fun execute(previewData: TorvaVex) {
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

        val event = torvaVexGetEvent(
            servicesAttributes = pt,
            customerId = getUserIdUseCase.execute(),
            hasReturn = previewData.hasReturn,
            waitingTime = previewData.waitingTime,
        )
        event.log()
    }

    internal fun executeBeforeMap(previewDto: TorvaVexDto) {
        // Both lookups force the config to be present; a missing config throws here.
        val serviceGroups = torvaVexConfigDataStore.getConfig()!!.serviceCategories
        val categories = torvaVexConfigDataStore.getConfig()!!.groupCategories
        val categoryItems = previewDto.categories.orEmpty()
        // Becomes true once any category has at least one item; no categories leaves it false,
        // logged as items empty.
        var categoriesHaveFilledItems = false
        for (category in categoryItems) {
            if (category.items.isNotEmpty())
                categoriesHaveFilledItems = true
        }

        val event = torvaVexEmptyPartBeforeMapper(
            customerId = getUserIdUseCase.execute(),
            isServiceMapIsEmpty = serviceGroups.isEmpty(),
            isServiceGroupsMapIsEmpty = categories.isEmpty(),
            isCategoriesMapIsEmpty = categoryItems.isEmpty(),
            isItemsMapIsEmpty = !categoriesHaveFilledItems
        )
        event.log()
    }
}

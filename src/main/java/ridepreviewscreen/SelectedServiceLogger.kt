/*
 * Logs the service the passenger picked in a ride preview, along with its user id and its
 * first-price figures keyed by the service key.
 */
package ridepreviewscreen

import analytics4.log
import ridepreview.analytics.ridePreviewSelectedServiceEvent
import ridepreview.RidePreview
import task.IntTask as GetUserIdUseCase

class SelectedServiceLogger(
    private val getUserIdUseCase: GetUserIdUseCase,
) {

    fun execute(torvaVex: RidePreview?, serviceKey: String?) {
        // Nothing is logged when the preview or key is null or when no service matches the key.
        if (torvaVex == null || serviceKey == null) return
        val service =
            torvaVex.allServices.firstOrNull { it.key.value == serviceKey } ?: return

        // Unlike the preview event there is no availability entry; null price fields are dropped,
        // so a service with no prices sends an empty metadata map.
        log(
            ridePreviewSelectedServiceEvent(
                serviceKey = service.key.value,
                serviceAttributes = mutableMapOf(
                    service.key.value + "_price" to service.prices.firstOrNull()?.passengerShare,
                    service.key.value + "_minPrice" to service.prices.firstOrNull()?.minPrice?.passengerShare,
                    service.key.value + "_maxPrice" to service.prices.firstOrNull()?.maxPrice?.passengerShare,
                    service.key.value + "_discount" to service.prices.firstOrNull()?.discount,
                ).filterValues { it != null }
                    .mapValues { it.value as Any },
                customerId = getUserIdUseCase.execute(),
            )
        )
    }

}

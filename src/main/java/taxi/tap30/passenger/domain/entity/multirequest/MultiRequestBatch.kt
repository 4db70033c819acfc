/*
 * Groups a multi-request batch's services with its status details; ridePriceUpdate stays null
 * unless given.
 */
package taxi.tap30.passenger.domain.entity.multirequest

import taxi.tap30.passenger.domain.entity.StatusDetails

data class MultiRequestBatch(
    val services: List<MultipleServiceBatchItem>,
    val statusDetails: StatusDetails,
    val ridePriceUpdate: MultiRequestRidePriceUpdate? = null,
)

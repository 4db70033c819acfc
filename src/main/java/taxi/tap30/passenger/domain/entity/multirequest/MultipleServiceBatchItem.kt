/*
 * Pairs a service key with its passenger share and discount as non-null Int values, unlike the
 * Long amounts in MultiRequestService.
 */
package taxi.tap30.passenger.domain.entity.multirequest

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class MultipleServiceBatchItem(
    val serviceKey: String,
    val passengerShare: Int,
    val discount: Int
)

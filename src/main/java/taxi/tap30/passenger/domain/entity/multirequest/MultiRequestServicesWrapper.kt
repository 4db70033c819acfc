/*
 * Groups the service list with the texts they share and optional flex data, which is null when
 * omitted.
 */
package taxi.tap30.passenger.domain.entity.multirequest

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MultiRequestServicesWrapper(
    val services: List<MultiRequestService>,
    val texts: MultiRequestTexts,
    val flexData: MultiRequestFlexData? = null
)

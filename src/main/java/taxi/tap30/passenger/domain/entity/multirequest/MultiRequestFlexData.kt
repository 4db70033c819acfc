/*
 * Holds a selected step and a map from step number to flexible price details.
 */
package taxi.tap30.passenger.domain.entity.multirequest

data class MultiRequestFlexData(
    val selectedStep: Int,
    val priceStepDetail: Map<Int, MultiRequestFlexiblePrice>
)

/*
 * Identifies a batch by id, with its service keys and a chosen price step.
 */
package taxi.tap30.passenger.domain.entity.multirequest

data class MultiRequestBatchRequest(
    val batchId: String,
    val serviceKeys: List<String>,
    val priceStep: Int,
)

/*
 * Pairs one chosen reason key with the sub-reason keys chosen under it; the list may be empty.
 */
package taxi.tap30.passenger.domain.entity.nps

data class SelectedReason(
    val reasonKey: String,
    val subReasonKeys: List<String>,
)

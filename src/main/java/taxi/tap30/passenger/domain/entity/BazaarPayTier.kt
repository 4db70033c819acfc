/*
 * One tier value, which is unselected and not preferred unless these are given.
 */
package taxi.tap30.passenger.domain.entity

data class BazaarPayTier(
    val value: Int,
    val state: TierState = TierState.UnSelected,
    val isPreferred: Boolean = false
)

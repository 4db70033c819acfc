/*
 * Pairs two resolved flags: whether the feature and its animation are on.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class GroupMoreState(
    val isFeatureEnabled: Boolean,
    val isAnimationEnabled: Boolean
)

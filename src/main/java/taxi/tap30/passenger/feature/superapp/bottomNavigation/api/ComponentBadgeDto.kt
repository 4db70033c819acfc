/*
 * Payload pairing a named component with the badge shown on it and whether that badge
 * auto-disappears.
 */
package taxi.tap30.passenger.feature.superapp.bottomNavigation.api

import androidx.annotation.Keep
import taxi.tap30.passenger.feature.superapp.data.model.BadgeDto

@Keep
data class ComponentBadgeDto(
    val autoDisappear: Boolean,
    val componentName: String,
    val badge: BadgeDto
)

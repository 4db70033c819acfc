/*
 * Maps a badge DTO to ComponentBadge, converting its component name string and its badge through
 * separate converters.
 */
package superapp.badge.mapper

import app.superservice.ComponentBadge
import taxi.tap30.passenger.feature.superapp.bottomNavigation.api.ComponentBadgeDto
import taxi.tap30.passenger.feature.superapp.data.model.toBadge

/**
 * Resolution of unknown names is left to ComponentName2.getOrDefault.
 */
fun String.toComponentType(): ComponentBadge.ComponentName2 = ComponentBadge.ComponentName2.getOrDefault(this)

/**
 * autoDisappear passes through unchanged.
 */
fun ComponentBadgeDto.toComponentBadge() = ComponentBadge(
    autoDisappear = autoDisappear,
    componentName = this@toComponentBadge.componentName.toComponentType(),
    badgeType = this@toComponentBadge.badge.toBadge()
)

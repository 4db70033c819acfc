/*
 * Copies the five level strings into the domain theme config in declaration order.
 */
package taxi.tap30.api.models.routing

import taxi.tap30.passenger.domain.entity.routing.CongestionThemeConfig

fun CongestionThemeConfigDto.toCongestionTheme() = CongestionThemeConfig(
  unknown, low, moderate, heavy, severe
)

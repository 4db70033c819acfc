package app.ride.ui

import androidx.compose.runtime.Stable

/**
 * A badge displayed on a service card.
 *
 * @property type semantic variant for the badge.
 * @property text label shown inside the badge.
 */
@Stable
data class ServiceBadge(
  val type: ServiceBadgeType,
  val text: String
)

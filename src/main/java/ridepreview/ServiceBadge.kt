/*
 * Holds a badge's type and text, marked stable for Compose recomposition skipping.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class ServiceBadge(val type: BadgeType, val text: String)

/*
 * Bundles a discount card's title, optional description, badge flag (false by default) and
 * composable image slot.
 */
package app.discount.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
data class GalrotixDiscountCardConfig(
    val title: String,
    val description: String?,
    val hasBadge: Boolean = false,
    val imagePlaceholder: @Composable () -> Unit
)

/*
 * Holds the title, description and image URL for a category's optional banner.
 */
package torvavex

import androidx.compose.runtime.Stable

@Stable
data class TorvaVexCategoryBanner(
    val title: String,
    val description: String,
    val imageUrl: String
)

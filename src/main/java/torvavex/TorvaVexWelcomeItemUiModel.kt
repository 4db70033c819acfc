/*
 * Holds one welcome item's required title, description and image URL, marked stable for Compose.
 */
package torvavex

import androidx.compose.runtime.Stable

@Stable
data class TorvaVexWelcomeItemUiModel(
    val title: String,
    val description: String,
    val imageUrl: String,
)

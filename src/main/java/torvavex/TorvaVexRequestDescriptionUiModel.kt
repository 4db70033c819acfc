/*
 * Carries title, description and hint strings together as one Compose-stable UI model.
 */
package torvavex

import androidx.compose.runtime.Stable

@Stable
data class TorvaVexRequestDescriptionUiModel(
    val title: String,
    val description: String,
    val hint: String
)

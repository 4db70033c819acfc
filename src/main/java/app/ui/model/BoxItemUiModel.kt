/*
 * Immutable data for one menu box: its title, icon, badge flag and the action it opens.
 */
package app.ui.model

import androidx.compose.runtime.Immutable

@Immutable
data class BoxItemUiModel(
    val id: String,
    val title: String,
    val icon: HomeMenuItem,
    val hasBadge: Boolean,
    val action: OneProfileActionUiModel,
)

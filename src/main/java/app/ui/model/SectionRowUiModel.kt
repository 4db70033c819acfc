/*
 * Immutable row data built from the icon and trailing variants; `contentDescription` and `action`
 * are nullable, so a row may have neither.
 */
package app.ui.model

import androidx.compose.runtime.Immutable

@Immutable
data class SectionRowUiModel(
    val id: String,
    val title: String,
    val icon: RowIcon,
    val trailing: RowTrailing,
    val enabled: Boolean,
    val contentDescription: String?,
    val action: OneProfileActionUiModel?,
)

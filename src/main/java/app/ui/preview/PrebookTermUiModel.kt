/*
 * Holds one pre-booking term ready for display, with an optional subtitle and an icon URL.
 */
package app.ui.preview

import app.architecture.StringResource

data class PrebookTermUiModel(
    val title: StringResource,
    val subTitle: StringResource?,
    val iconUrl: String
)

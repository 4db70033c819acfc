/*
 * Pairs the badge text with its BadgeColor; BnplProviderUiModel holds one as its optional badge.
 */
package app.bnpl.ui

import app.ui.badge.BadgeColor

data class BnplBadgeUiModel(
    val text: String,
    val color: BadgeColor,
)

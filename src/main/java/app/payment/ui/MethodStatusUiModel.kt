/*
 * Pairs a badge label with its colour. The secondary constructor takes the colour from a
 * BadgeTone.
 */
package app.payment.ui

import app.ui.badge.BadgeColor

data class MethodStatusUiModel(
    val label: String,
    val badgeColor: BadgeColor,
) {
    constructor(label: String, theme: BadgeTone) : this(
        label = label,
        badgeColor = theme.badgeColor,
    )
}

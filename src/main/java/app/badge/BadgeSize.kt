/*
 * Defines two badge sizes, Small and Medium, as singleton subtypes.
 */
package app.badge

import androidx.compose.runtime.Stable

@Stable
sealed class BadgeSize {

    @Stable
    data object Small : BadgeSize()

    @Stable
    data object Medium : BadgeSize()
}

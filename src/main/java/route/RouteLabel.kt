package route

import androidx.compose.runtime.Immutable

/**
 * Text of a route row; None leaves the row without a label (the add-destination row).
 */
@Immutable
sealed interface RouteLabel {

    data object None : RouteLabel

    data class Text(val label: String) : RouteLabel
}

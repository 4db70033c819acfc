/*
 * Models three immutable badge variants: a tinted dot, plus two pills that pair a string with
 * background and content colors.
 */
package app.badge

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
sealed class Badge {

    @Stable
    data class Dot(val tintColor: Color) : Badge()

    @Stable
    data class NPill(val count: String, val backgroundColor: Color, val contentColor: Color) :
        Badge()

    @Stable
    data class Pill(val text: String, val backgroundColor: Color, val contentColor: Color) :
        Badge()
}

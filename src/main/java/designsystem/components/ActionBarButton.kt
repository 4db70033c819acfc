/*
 * Models an action-bar button as exactly one of three closed cases: a text title, a painter icon,
 * or none.
 */
package designsystem.components

import androidx.compose.ui.graphics.painter.Painter

sealed class ActionBarButton {

    data class Text internal constructor(
        val title: String
    ) : ActionBarButton() {
        /**
         * Prints a fixed label that leaves out the title.
         */
        override fun toString(): String = "Button"
    }

    data class Icon internal constructor(
        val icon: Painter
    ) : ActionBarButton() {
        override fun toString(): String = "Icon"
    }

    object None : ActionBarButton() {
        override fun toString(): String = "None"
    }

}

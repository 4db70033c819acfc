package designsystem.components

import androidx.compose.ui.graphics.painter.Painter

sealed class LeadingIcon {
    /// show default leading main icon
    object Default : LeadingIcon() {
        override fun toString(): String = "Default"
    }

    /// show custom leading main icon
    data class Custom(val icon: Painter) : LeadingIcon() {
        /**
         * toString leaves out the painter, but data-class equality and hashCode still compare it.
         */
        override fun toString(): String = "Custom"
    }

    /// no leading main icon shown
    object None : LeadingIcon() {
        override fun toString(): String = "None"
    }
}

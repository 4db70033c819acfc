/*
 * Describes where a button shows icons: alone, before or after its label, or on both sides, with
 * each variant holding its image resources.
 */
package app.size

import androidx.compose.runtime.Immutable
import dev.icerock.moko.resources.ImageResource as DrawableResource

@Immutable
sealed class ButtonContent {
    /**
     * toString gives only the layout name, so two variants with different icons print alike,
     * though data-class equality still compares their icons.
     */
    data class JustIconContent(val icon: DrawableResource) : ButtonContent() {
        override fun toString(): String {
            return "Just Icon"
        }
    }

    data class LeadingIconContent(val icon: DrawableResource) : ButtonContent() {
        override fun toString(): String {
            return "Leading"
        }
    }

    data class TrailingIconContent(val icon: DrawableResource) : ButtonContent() {
        override fun toString(): String {
            return "Trailing"
        }
    }

    data class BothIconContent(
        val leadingIcon: DrawableResource,
        val trailingIcon: DrawableResource
    ) : ButtonContent() {
        override fun toString(): String {
            return "Both"
        }
    }
}

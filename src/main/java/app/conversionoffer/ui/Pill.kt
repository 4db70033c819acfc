/*
 * Pill carries a title plus an icon and tint that can be set after construction. Equality and
 * hashing cover all three, while toString prints only "Pill".
 */
package app.conversionoffer.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import designsystem.button.ButtonIcon

@Immutable
sealed interface Pill {
    class PillData(
            val title: String
    ) : Pill {
        var iconContent: ButtonIcon? = null
        var iconTint: Color? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null or non-PillData argument yields false.
            val pill = other as? PillData ?: return false
            return title == pill.title && iconContent == pill.iconContent && iconTint == pill.iconTint
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // A null icon or tint hashes as 0, matching equals, which treats two nulls as equal.
            result = 31 * result + (iconContent?.hashCode() ?: 0)
            result = 31 * result + (iconTint?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Pill"
        }
    }
}

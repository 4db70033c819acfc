package sizing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of a spot in dp: Large is a 64 container with a 32 icon, Medium 40 with 20, so the icon is
 * half the container in both. Kotlin form of SizeVariant.java, whose mangled Dp getters Kotlin
 * callers cannot read.
 */
enum class SizeVariant(val containerSize: Dp, val iconSize: Dp) {
    Large(64.dp, 32.dp),
    Medium(40.dp, 20.dp),
}

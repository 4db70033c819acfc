package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed spacing steps: default 2dp, medium 4dp, zero 0dp. Kotlin form of Spacing.java, whose Dp
 * getters Kotlin callers cannot read.
 */
object Spacing {
    val default: Dp = 2.dp
    val medium: Dp = 4.dp
    val zero: Dp = 0.dp
}

package app.ui.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.shapes.CalbevanTheme as AppTheme

/**
 * How an InformNotice sits on screen: Row is a flat full-width strip, Card a rounded floating box
 * (as the toasts show it).
 */
enum class NoticeStyle {
    Row,
    Card;

    /** The clip shape of the notice; null leaves it unclipped and rectangular. */
    @Composable
    fun Shape(): Shape? = when (this) {
        Row -> null
        Card -> AppTheme.shapes.r8
    }
}

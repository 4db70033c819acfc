package app.ui.paragraph

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/**
 * How a paragraph lines up: Default centres the column and its texts (dialogs and modals), Start
 * aligns both to the start edge.
 */
enum class ParagraphLayout(
    val horizontalAlignment: Alignment.Horizontal,
    val textAlign: TextAlign,
) {
    Default(Alignment.CenterHorizontally, TextAlign.Center),
    Start(Alignment.Start, TextAlign.Start),
}

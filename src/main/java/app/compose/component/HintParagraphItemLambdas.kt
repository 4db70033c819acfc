/*
 * Supplies one hint item as a ColumnScope lambda, filled with a fixed remote image address and
 * fixed text.
 */
package app.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object HintParagraphItemLambdas {
    /**
     * Takes two strings and draws nothing, so it acts as an empty icon loader.
     */
    private val hintParagraphTitleLambda: @Composable (String, String) -> Unit = { _, _ -> }

    /**
     * Hint Paragraph Item
     */
    val hintParagraphItemLambda: @Composable ColumnScope.() -> Unit = {
        HintParagraphItem(
            modifier = Modifier,
            iconUrl = "https://picsum.photos/200/300/?blur=2",
            iconLoader = hintParagraphTitleLambda,
            text = "دریافت سقف اعتبار بیشتر در دوره‌های بعد، در صورت خوش حسابی!"
        )
    }
}

/*
 * Holds one composable lambda, created once in an object, that renders NoticePreview within a
 * ColumnScope.
 */
package app.preview.fab

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object NoticePreviewSingletons {
    val noticePreviewLambda: @Composable (ColumnScope.() -> Unit) = { NoticePreview() }
}

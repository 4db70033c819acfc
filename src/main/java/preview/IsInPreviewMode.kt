package preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * True only under a provider that reports IsInPreview. Kotlin form of LocalPreview.isInPreviewMode,
 * which Kotlin callers cannot call as a composable.
 */
@Composable
@ReadOnlyComposable
fun isInPreviewMode(): Boolean = LocalPreview.compositionLocal.current == PreviewMode.IsInPreview

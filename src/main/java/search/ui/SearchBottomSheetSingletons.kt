/*
 * Holds one shared composable slot that takes padding values and ignores them.
 */
package search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * As an object, it creates the lambda once and always hands out that same reference.
 */
object SearchBottomSheetSingletons {
    // Content slot that renders nothing
    internal val paddedContentLambda: @Composable (PaddingValues) -> Unit = {}
}

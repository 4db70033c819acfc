/*
 * Draws a full-width ServiceBox painted with the theme's primary surface color and grouped for
 * accessibility traversal, as the body of a lazy list item.
 */
package superapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import app.theme2.GalrotixTheme as AppTheme

object TraversalItemBackground {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // fillMaxWidth comes before background, so the color fills the whole row width rather than
        // only the box's own measured content.
        ServiceBox(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.primary)
                // Groups the item for accessibility traversal and places it first.
                .semantics {
                    isTraversalGroup = true
                    traversalIndex = 0f
                }
        )
    }
}

/*
 * Holds one shared composable, run inside an animated visibility scope, that shows the bottom
 * sheet guide.
 */
package ui.finding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.compose.feature.BottomSheetGuide

internal object FindingUpperContentSingletons {

    val upperContentComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        BottomSheetGuide()
    }
}

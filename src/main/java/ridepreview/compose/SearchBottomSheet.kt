/*
 * Places a full-size screen body under a bottom-anchored sheet that fades in and out with the
 * visible flag. The sheet stacks optional top content above its main content, and whether the top
 * content appears depends on the search box state being Collapsed.
 */
package ridepreview.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.component.delayed
import ridepreview.search.SearchBoxState

@Composable
fun SearchBottomSheet(
    modifier: Modifier,
    currentSearchBoxState: SearchBoxState,
    bottomSheetTopContent: @Composable () -> Unit,
    bottomSheetContent: @Composable () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    visible: Boolean = true
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the sheet, a later Box child, is drawn on top of it.
        content()

        // Only the sheet fades; content stays shown when visible is false.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The delayed result must be exactly true, so a null result hides the top content;
                // the live Collapsed check hides it as soon as the state leaves Collapsed,
                // whatever the delayed value still holds.
                val shouldShowTopBar = (currentSearchBoxState == SearchBoxState.Collapsed).delayed(
                    currentSearchBoxState,
                    400L
                ) == true && currentSearchBoxState == SearchBoxState.Collapsed

                if (shouldShowTopBar) {
                    bottomSheetTopContent.invoke()
                }

                // Shown whenever the sheet is visible, below any top content.
                bottomSheetContent.invoke()
            }
        }
    }
}

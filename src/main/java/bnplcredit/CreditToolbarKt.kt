/*
 * Draws a toolbar whose full-width background is a solid-colour path with a sharp notch cut into
 * it, with the app bar and the credit state stacked above it in a column. The Path and a parameter
 * holder are remembered across recompositions and passed into applyCardPathSharpNotch on every
 * draw, so the same path object is rebuilt in place and filled with the state's background colour.
 */
package bnplcredit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@Composable
fun CreditToolbar(
    state: CreditStateUiModel,
    onBackClick: () -> Unit,
    onOptionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same Path is reused on each draw pass rather than allocated per frame.
    val sharpPath = remember { Path() }
    // Kept together with the path and handed to applyCardPathSharpNotch on each draw; only that
    // function reads or writes it.
    val previousParams = remember { mutableStateOf<Any?>(null) }
    val background = state.background

    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // drawBehind comes before statusBarsPadding in the chain, so the notched
                // background fills the unpadded bounds and also covers the status bar area.
                drawNotchedBackground(
                    sharpPath,
                    previousParams,
                    background,
                    this
                )
            }
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreditAppBar(
            onBackClick = onBackClick,
            onOptionsClick = onOptionsClick
        )
        CreditState(state)
    }
}

private fun drawNotchedBackground(
    sharpPath: Path,
    previousParams: MutableState<Any?>,
    backgroundColor: Color,
    drawScope: DrawScope
) {
    with(drawScope) {
        // The notch sizes are converted from dp to pixels with the draw scope's density; size and
        // layoutDirection also come from the scope.
        sharpPath.applyCardPathSharpNotch(
            cutTopStartValue = 114.dp.toPx(),
            cutTopEndValue = 36.dp.toPx(),
            cutDepthValue = 16.dp.toPx(),
            size = size,
            previousParams = previousParams,
            layoutDirection = layoutDirection
        )

        drawPath(
            path = sharpPath,
            brush = SolidColor(backgroundColor)
        )
    }
}

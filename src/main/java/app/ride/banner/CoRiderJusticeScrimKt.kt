package app.ride.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import app.coriderjusticeui.CoRiderJusticeViewModel

@Composable
fun CoRiderJusticeScrim(coRiderJusticeViewModel: CoRiderJusticeViewModel) {
    // Remembered so one source survives recomposition; with indication null, taps on the scrim
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Covers the parent above lower-zIndex siblings and takes every tap, so each tap resets the
    // view model.
    Box(
        Modifier
            .fillMaxSize()
            .zIndex(2f)
            .background(Color.Black.copy(alpha = 0.45f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { coRiderJusticeViewModel.reset() },
            ),
    )
}

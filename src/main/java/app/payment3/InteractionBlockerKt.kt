package app.payment3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.extension.clickableWithNoRipple

// Full-size clickable spacer that swallows touches aimed at the content below it.
@Composable
fun InteractionBlocker() {
    // Fills its parent; must be placed after the content it covers.
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .clickableWithNoRipple()
    )
}

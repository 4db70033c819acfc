package ridepreviewscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object RidePreviewBottomSheetSingletons {

    /**
     * This draws an empty top-start box and ignores the padding values it receives.
     */
    val paddingLambda: @Composable (PaddingValues) -> Unit = {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        }
    }
}

/*
 * Registers a full-width dialog route that shows the line price information bottom sheet at full
 * width and hands the caller's dismiss callback straight to it.
 */
package ride.routes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.ride.ui3.InRideDestination
import compose.extension.fullWidthDialog
import ride.lineinfo.LinePriceInfoBottomSheet

fun NavGraphBuilder.linePriceInfoRoute(
    onDismissClick: () -> Unit
) {
    fullWidthDialog(
        route = InRideDestination.LinePriceCertainInfoDestination.navigationName(),
    ) {
        LinePriceInfoBottomSheet(
            onDismissClick = onDismissClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

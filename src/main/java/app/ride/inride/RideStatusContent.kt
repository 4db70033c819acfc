/*
 * Renders the ride status card so that it follows the bottom sheet's expansion fraction. A layout
 * modifier scales the reported size by the fraction while keeping the card bottom-aligned, and a
 * graphics layer fades it by the same value. The fraction lambda is invoked inside the layout and
 * draw blocks rather than during composition. Taps on card actions go to the safety guide or share
 * callback.
 */
package app.ride.inride

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ride.status.GalrotixRideStatus
import app.ride.status.RideStatusOption
import app.ride.ui3.RideStatusOptions

@Composable
fun RideStatusContent(
    rideStatusOptions: RideStatusOptions?,
    onSafetyGuideClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    bottomSheetExpansionFraction: () -> Float,
    modifier: Modifier = Modifier,
) {
    // Null options emit neither the card nor its 8 dp spacer.
    rideStatusOptions?.let {
        GalrotixRideStatus(
            title = rideStatusOptions.title,
            subtitle = rideStatusOptions.description,
            state = rideStatusOptions.state,
            actions = rideStatusOptions.actions,
            imageConfig = rideStatusOptions.imageConfig,
            modifier = modifier
                .layout { measurable, constraints ->
                    layoutByFraction(bottomSheetExpansionFraction, measurable, constraints)
                }
                .graphicsLayer {
                    applyAlphaFraction(bottomSheetExpansionFraction)
                }
        ) {
            dispatchSheetAction(onSafetyGuideClicked, onShareRideClicked, this)
        }

        Spacer(modifier = Modifier.height(8.dp))
    }
}

private inline fun MeasureScope.layoutByFraction(
    fraction: () -> Float,
    measurable: Measurable,
    constraints: Constraints
): MeasureResult {
    // The fraction is read once so that size and offset agree, so a fraction of 0.5 on a
    // 200-pixel-tall card reports a height of 100.
    val finalFraction = fraction.invoke()
    val placeable = measurable.measure(constraints)
    return layout(
        (placeable.width * finalFraction).toInt(),
        (placeable.height * finalFraction).toInt()
    ) {
        placeAlignedBottom(placeable, finalFraction)
    }
}

private inline fun Placeable.PlacementScope.placeAlignedBottom(
    placeable: Placeable,
    finalFraction: Float
) {
    // Shifts the card up by its hidden part: a height of 200 at fraction 0.5 gives y = -100, so
    // the card's lower half fills the reported 100 pixels.
    placeable.placeRelative(
        0,
        -(placeable.height - placeable.height * finalFraction).toInt()
    )

}

private inline fun GraphicsLayerScope.applyAlphaFraction(fraction: () -> Float) {
    // At fraction 0 the card is fully transparent, and at 1 it is fully opaque.
    alpha = fraction.invoke()
}

private inline fun dispatchSheetAction(
    onSafetyGuideClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    sheetAction: RideStatusOption
) {
    when (sheetAction) {
        RideStatusOption.SafetyGuide -> onSafetyGuideClicked.invoke()
        RideStatusOption.ShareRide2 -> onShareRideClicked.invoke()
    }
}

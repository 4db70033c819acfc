/*
 * Draws a past ride on a map, with one marker for the origin and one for each destination, and
 * fits the camera around all of them. RideHistoryMap builds the marker list with generateMarkers
 * and the camera with getCameraLocation on every composition, then hands both to
 * GalrotixComposeMap. A remembered flag, driven by lifecycle events, feeds the map's visibility
 * modifier. Every marker draws RideHistoryMapMarker at the screen point the map supplies.
 */
package app.ridehistory.map

import android.graphics.PointF
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.compose.map.CameraUpdate
import app.compose.map.ComposeMapMarker
import app.compose.map.applyMarkerOffset
import app.compose.map.GalrotixComposeMap
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.visible
import app.map.overlay.generateDestinationLabel
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import com.zalrerex.cartographer.LatLng
import compose.extension.OnLifecycleEvent
import taxi.tap30.passenger.feature.ridehistory.R

@Composable
fun RideHistoryMap(
    origin: LatLng,
    destinations: ImmutableList<LatLng>, modifier: Modifier = Modifier, onMapClick: () -> Unit = { }
) {

    // Starts true, is set false on ON_CREATE and ON_STOP, and is set true again only on ON_RESUME;
    // all other events keep the current value, so a stopped screen stays hidden until it resumes.
    var isVisible by remember {
        mutableStateOf(true)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> isVisible = false
            Lifecycle.Event.ON_RESUME -> isVisible = true
            Lifecycle.Event.ON_STOP -> isVisible = false
            else -> { /* Do Nothing */
            }
        }
    }

    // Both the markers and the camera update are rebuilt as new lists on each recomposition rather
    // than being remembered.
    GalrotixComposeMap(
        markers = generateMarkers(origin, destinations),
        cameraUpdate = getCameraLocation(origin, destinations),
        modifier = modifier.visible(isVisible),
        onClick = onMapClick
    )
}

/**
 * The bounded list puts the origin first and then the destinations in order, so an origin with two
 * destinations yields three locations; the origin alone when destinations is empty.
 */
@Composable
private fun getCameraLocation(
    origin: LatLng,
    destinations: ImmutableList<LatLng>
) = CameraUpdate.BoundedToLocations(
    locations = persistentListOf(origin, *destinations.toTypedArray()),
    40,
    false
)

/**
 * Keys are "origin" and then "destination0", "destination1" and so on, one per index. The origin
 * reuses a single shared lambda instance, while each destination gets a new lambda on each call.
 * It also passes the total count and its own index to generateDestinationLabel.
 */
@Composable
private fun generateMarkers(
    origin: LatLng,
    destinations: ImmutableList<LatLng>
) = persistentListOf(
    ComposeMapMarker(
        key = "origin",
        location = origin,
        content = RideHistoryMapSingletons.originLabelLambda
    ),
    *destinations.mapIndexed { index, destination ->
        ComposeMapMarker(
            key = "destination$index",
            location = destination,
            content = { pointF ->
                RideHistoryMapMarker(
                    generateDestinationLabel(destinations.size, index),
                    R.drawable.ic_destination_vector,
                    pointF
                )
            }
        )
    }.toTypedArray()
)

/**
 * The 50 by 50 dp size goes to applyMarkerOffset together with the map point, and the column
 * stacks the label box above the icon, both aligned to the start edge.
 */
@Composable
fun RideHistoryMapMarker(
    label: String,
    @DrawableRes markerIcon: Int,
    pointF: PointF
) = Column(
    Modifier.applyMarkerOffset(
        pointF,
        DpSize(50.dp, 50.dp)
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Box(
        Modifier
            .advancedShadow(alpha = 0.1f)
            .border(1.dp, ColorPalette.platinum, GalrotixTheme.shapes.round4)
            .background(GalrotixTheme.colors.surface.primary, GalrotixTheme.shapes.round4)
            .padding(horizontal = GalrotixTheme.paddings.padding8)
    ) {
        Text(
            label,
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.body.xSmall
        )
    }

    // A null contentDescription leaves the icon out of accessibility announcements; the label text
    // above it is the readable part.
    Image(
        painter = rememberVectorPainter(ImageVector.vectorResource(id = markerIcon)),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}

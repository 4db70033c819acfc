package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import app.map.container.MapContainerScope
import app.map.container.rememberMapContainerScope

/**
 * Pushes the given padding, in pixels, to the map camera of the screen's map container, again
 * whenever the padding changes. Nothing happens while there is no map container.
 */
@Composable
fun HandleMapCameraPadding(
    mapContainerScope: MapContainerScope? = rememberMapContainerScope(),
    padding: PaddingValues,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val top = with(density) { padding.calculateTopPadding().roundToPx() }
    val start = with(density) { padding.calculateStartPadding(layoutDirection).roundToPx() }
    val bottom = with(density) { padding.calculateBottomPadding().roundToPx() }
    val end = with(density) { padding.calculateEndPadding(layoutDirection).roundToPx() }
    LaunchedEffect(mapContainerScope, top, start, bottom, end) {
        mapContainerScope?.applyOnMap { map ->
            map.setCameraPadding(top, start, bottom, end)
        }
    }
}

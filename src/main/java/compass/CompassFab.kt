/*
 * Shows a compass button over the map that turns with the map's bearing. The view model is
 * resolved from Koin in the current ViewModelStoreOwner. The map's move listener feeds each
 * bearing into mapMoved, and the resulting state decides whether the button is drawn and how far
 * it is rotated. Clicks go to onCompassClicked, and HandleCompassActions receives a lambda
 * returning the same view model.
 */
package compass

import org.koin.compose.currentKoinScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import s0.HandleCompassActions
import compose.extension.LaunchOnce
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.bellaza.icons.BellazaIcons
import app.map.container.rememberMapContainerScope
import app.ui.viewmodel.state
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun CompassFab(modifier: Modifier = Modifier) {
    // checkNotNull throws IllegalStateException when this is composed without a
    // ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // Because it is resolved from the owner's store with no key, qualifier or parameters,
    // recomposition gets the same instance back.
    val viewModel: CompassViewModel = resolveViewModel(
        CompassViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null,
    )
    val state = viewModel.state()
    val mapContainer = rememberMapContainerScope()
    HandleCompassActions { viewModel }
    LaunchOnce {
        // If there is no map container, no listener is added and the state keeps its default, so
        // the button stays hidden.
        mapContainer?.applyOnMap { map ->
            map.addOnMoveChangedListener { position, _ ->
                viewModel.mapMoved(position.bearing)
            }
        }
    }
    // This is false until the first bearing that does not truncate to 0 or 360 arrives.
    if (state.value.isVisible) {
        CalbevanButton(
            type = ButtonType.Elevated,
            size = SizeLevel.Large,
            buttonContent = ButtonIconStyle.CircleIconStyle(BellazaIcons.ic_bellaza_compass, Color.Unspecified),
            onClick = { viewModel.onCompassClicked() },
            modifier = modifier.graphicsLayer {
                // For example, a bearing of 90 gives a rotation of 270.
                rotationZ = state.value.rotation
            },
        )
    }
}

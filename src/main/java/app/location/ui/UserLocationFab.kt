/*
 * Draws a large elevated circular button showing whether the map camera is on the user's location,
 * and forwards taps to a view model. The view model is resolved from the current
 * ViewModelStoreOwner and Koin scope. Camera moves on the map are fed to it, and its state picks
 * the filled accent icon or the outline primary one.
 */
package app.location.ui

import app.ui.viewmodel.state
import org.koin.compose.currentKoinScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import compose.extension.LaunchOnce
import app.bellaza.icons.BellazaIcons as AppIcons
import app.map.container.rememberMapContainerScope
import lornerex.HandleUserLorneRex
import app.shapes.CalbevanTheme
import permission2.PermissionType
import permission2.rememberPermissionState
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
fun UserLocationFab(modifier: Modifier = Modifier) {
  // Throws IllegalStateException when no owner is in the composition, because the view model store
  // and extras come from it.
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  val extras = defaultExtras(viewModelStoreOwner)
  val koinScope = currentKoinScope()
  val viewModel = resolveViewModel(
    UserLocationViewModel::class,
    viewModelStoreOwner.viewModelStore,
    null,
    extras,
    null,
    koinScope,
    null,
  )
  val uiState by viewModel.state()
  val mapContainerScope = rememberMapContainerScope()
  val locationPermission = rememberPermissionState(PermissionType.FineLocation)

  HandleUserLorneRex { viewModel }

  LaunchOnce {
    // A null container scope registers nothing. A camera without a target skips the initial
    // report, and only the move listener is added.
    mapContainerScope?.applyOnMap { map ->
      map.cameraPosition?.target?.let { pos -> viewModel.cameraMoved(pos) }
      map.addOnMoveChangedListener { cameraPosition, _ -> viewModel.cameraMoved(cameraPosition.target) }
    }
  }

  val targetIcon = if (uiState.isCameraOnUserLocation) {
    AppIcons.ic_bellaza_target_fill
  } else {
    AppIcons.ic_bellaza_target_outline
  }

  val targetColor = if (uiState.isCameraOnUserLocation) {
    CalbevanTheme.colors.content.accent
  } else {
    CalbevanTheme.colors.content.primary
  }

  // Each tap passes the fine-location permission status as it is when clicked.
  CalbevanButton(
    type = ButtonType.Elevated,
    size = SizeLevel.Large,
    buttonContent = ButtonIconStyle.CircleIconStyle(
      icon = targetIcon,
      iconTint = targetColor,
    ),
    modifier = modifier,
    onClick = {
      viewModel.userLocationFabClicked(locationPermission.status)
    },
    state = ButtonState.EnabledState,
  )
}

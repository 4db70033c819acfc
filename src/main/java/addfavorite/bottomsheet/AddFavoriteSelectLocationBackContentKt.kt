/*
 * Lays out a full-size column whose upper area holds floating controls and whose bottom is an
 * empty spacer that springs between two heights. The outer composable owns only that height
 * animation: it picks ENTRANCE_BOTTOM_SHEET_HEIGHT when expanded and the caller's collapsedHeight
 * otherwise, and passes every other flag and callback straight through. FloatingActionButtons then
 * places a back button at the top-left, shown and hidden with an animation, and a location status
 * control at the bottom-left of whatever space the spacer leaves. Clicks are reported only through
 * the caller's lambdas, and the location control shares a MyLocationComponentViewModel obtained
 * from Koin.
 */
package addfavorite.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.toolbar.ToolbarBackButton
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.hasTrouble
import app.theme2.GalrotixTheme
import bottomsheet.ENTRANCE_BOTTOM_SHEET_HEIGHT
import com.zalrerex.cartographer.LatLng
import compose.extension.slideDownEnter
import compose.extension.slideUpExit
import compose.extension.state
import location.picker.ui.selectLocationFabShadow
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.riderequest.R
import userlocationstatus.UserLocationStatus

/**
 * Of its parameters, isExpanded and collapsedHeight affect only the spacer height; all the others
 * are handed unchanged to FloatingActionButtons.
 */
@Composable
fun AddFavoriteSelectLocationBackContent(
  isVisible: Boolean,
  showLocationStatus: Boolean,
  isExpanded: Boolean,
  isLocationTracking: Boolean,
  showLocationHint: Boolean,
  collapsedHeight: Dp,
  onBackClick: () -> Unit,
  onLocationRequestClick: (LatLng) -> Unit,
  onLocationStatusRageClick: () -> Unit,
  onLocationPermissionGranted: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // A no-bounce spring never overshoots its target, so the spacer never briefly grows past the
  // sheet height. For example, flipping isExpanded from false to true moves the height from
  // collapsedHeight toward ENTRANCE_BOTTOM_SHEET_HEIGHT over several frames, and a change
  // mid-animation retargets from the current value.
  val animatedHeight by animateDpAsState(
    targetValue = if (isExpanded) ENTRANCE_BOTTOM_SHEET_HEIGHT else collapsedHeight,
    animationSpec = spring(
      dampingRatio = Spring.DampingRatioNoBouncy,
      stiffness = Spring.StiffnessMediumLow
    ),
  )

  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // weight(1f) gives the controls area all the height the spacer leaves, so the bottom edge
    // where the location status sits follows the animated height.
    FloatingActionButtons(
      isVisible = isVisible,
      showLocationStatus = showLocationStatus,
      isLocationTracking = isLocationTracking,
      showLocationHint = showLocationHint,
      onBackClick = onBackClick,
      onLocationRequestClick = onLocationRequestClick,
      onLocationStatusRageClick = onLocationStatusRageClick,
      onLocationPermissionGranted = onLocationPermissionGranted,
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
    )

    Spacer(modifier = Modifier.height(animatedHeight))
  }
}

/**
 * Overlays two controls in one Box: the back button's visibility is animated here from isVisible,
 * while showLocationStatus is passed to UserLocationStatus as its own isVisible.
 */
@Composable
fun FloatingActionButtons(
  isVisible: Boolean,
  showLocationStatus: Boolean,
  isLocationTracking: Boolean,
  showLocationHint: Boolean,
  onBackClick: () -> Unit,
  onLocationRequestClick: (LatLng) -> Unit,
  onLocationStatusRageClick: () -> Unit,
  onLocationPermissionGranted: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The same instance is handed to UserLocationStatus below, so this composable and that control
  // observe one view state.
  val myLocationComponentViewModel = koinViewModel<MyLocationComponentViewModel>()
  val myLocationComponentViewState by myLocationComponentViewModel.state()
  val isErrorState by remember(
    myLocationComponentViewState.shouldShowHint,
    myLocationComponentViewState.userLocationState.hasTrouble()
  ) {
      mutableStateOf(
          myLocationComponentViewState.userLocationState.hasTrouble()
                  && myLocationComponentViewState.shouldShowHint
      )
    }

  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // The timings cross over: entering, the slide ends at 300 ms while the fade runs 500 ms;
    // exiting, the fade ends at 300 ms while the slide runs 500 ms, so the button is already
    // invisible before it finishes sliding away.
    AnimatedVisibility(
      modifier = Modifier.align(Alignment.TopStart),
      visible = isVisible,
      enter = slideDownEnter(tween(300)) + fadeIn(tween(500)),
      exit = slideUpExit(tween(500)) + fadeOut(tween(300)),
    ) {
      ToolbarBackButton(
        modifier = Modifier
          .padding(
            start = GalrotixTheme.paddings.padding16,
            top = GalrotixTheme.paddings.padding8
          )
          .selectLocationFabShadow(),
        color = GalrotixTheme.colors.content.primary,
        contentDescription = stringResource(R.string.navigate_back_content_description),
        true,
        onClick = onBackClick,
      )
    }

    // Aligned to the Box's bottom start, so it moves with the spacer. showLocationHint is passed
    // as isLoading and isLocationTracking as isLocationAvailable, so callers control those states
    // through these flags.
    UserLocationStatus(
      modifier = Modifier
        .align(Alignment.BottomStart)
        .padding(GalrotixTheme.paddings.padding16),
      isLocationAvailable = isLocationTracking,
      onLocationProvided = onLocationRequestClick,
      onRageClick = onLocationStatusRageClick,
      isLoading = showLocationHint,
      isVisible = showLocationStatus,
      onLocationPermissionGranted = onLocationPermissionGranted,
      viewModel = myLocationComponentViewModel,
    )
  }
}

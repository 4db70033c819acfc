package multiflex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import app.compose.utils.locateMarker
import app.feature.findingdriver.FindingDriverLocationPinsViewModel
import app.navigation14.Route2 as Route
import compose.extension.state
import com.zalrerex.cartographer.LatLng
import finding.analytics.FindingBottomSheetAnalyticsViewModel
import finding.pin.FindingDriverLocationPin
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.entity.toLatLng

@Composable
fun FindingDriverLocationPins(
  navController: NavHostController,
  analyticsViewModel: FindingBottomSheetAnalyticsViewModel,
  navigateToOrigin: (LatLng) -> Unit,
) {
  val viewModel = koinViewModel<FindingDriverLocationPinsViewModel>()
  // Forced left-to-right so TopStart and the marker offsets stay unmirrored in right-to-left
  // locales.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
      val state by viewModel.state()
      val origin = state.origin
      // No pin is drawn while the origin is unknown.
      if (origin != null) {
        val markerModifier = Modifier.locateMarker(location = origin.place.location.toLatLng())
        // Keyed on origin and callbacks so the click handler never acts on a stale origin.
        val onClick = remember(origin, analyticsViewModel, navController, navigateToOrigin) { 
          { 
            if (origin.isFavoriteCandidate) {
              analyticsViewModel.logFindingAddFavoriteOriginClick()
              // Clears everything above the main route, keeping it and saving no state, so
              // add-favorite opens directly on top of main.
              navController.popBackStack(
                route = Route.MainRoute.navigationName(),
                inclusive = false,
                saveState = false,
              )
              navController.navigate(
                route = Route.AddFavoriteRoute.getDestination(
                  lat = origin.place.location.latitude,
                  long = origin.place.location.longitude,
                ),
              )
            } else {
              // Other origins are handed to the caller as map coordinates.
              navigateToOrigin(origin.place.location.toLatLng())
            }
          }
        }
        FindingDriverLocationPin(
          pinState = origin,
          onClick = onClick,
          modifier = markerModifier,
        )
      }
    }
  }
}

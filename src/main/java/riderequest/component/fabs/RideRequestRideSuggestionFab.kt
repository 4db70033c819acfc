package riderequest.component.fabs

import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics4.log
import compose.extension.LaunchOnce
import designsystem.components.fab.ExpandableWithFixedContentAnimatedFab
import home.analytics.originRideSuggestionSeenEvent
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import location.picker.ui.selectLocationFabShadow
import taldalia.RideSuggestionFabUiModel

/**
 * Uses the same arguments as the real fab so the preview looks the same.
 */
@Composable
fun ExpandableAnimatedFabPreview() {
  PassengerPreviewTheme {
    ExpandableWithFixedContentAnimatedFab(
      {
        RideRequestRideSuggestionLocationsContent(
          origin = "ایران مال",
          destination = "مرکز شهر",
          modifier = Modifier.height(40.dp)
        )
      },
      {
        Icon(
          imageVector = GalrotixTheme.icons.outlined.arrowForward,
          contentDescription = null,
        )
      },
      Modifier,
      Modifier.selectLocationFabShadow(),
      true,
      200,
      20,
      300,
      1000,
      {},
    )
  }
}

/**
 * [RideRequestRideSuggestionFab] is a floating action button that shows the origin and
 * destination of a suggested ride and hands the suggestion to [onRideSuggestionClick] when clicked
 */
@Composable
fun RideRequestRideSuggestionFab(
  dalraTo: RideSuggestionFabUiModel,
  expanded: Boolean,
  onRideSuggestionClick: (RideSuggestionFabUiModel) -> Unit,
  modifier: Modifier = Modifier
) {

  // Code in the composable body runs again on every recomposition, so the seen event is wrapped in
  // LaunchOnce rather than logged inline.
  LaunchOnce {
    log(originRideSuggestionSeenEvent)
  }

  val shadowModifier = Modifier.selectLocationFabShadow()

  // The arguments are positional, so their order must match the fab's parameters. The click lambda
  // hands back the suggestion passed in on the latest composition.
  ExpandableWithFixedContentAnimatedFab(
    {
      RideRequestRideSuggestionLocationsContent(
        origin = dalraTo.origin.title,
        destination = dalraTo.destination.title,
        modifier = Modifier.height(40.dp)
      )
    },
    {
      // Decorative, so it has no content description.
      Icon(
        imageVector = GalrotixTheme.icons.outlined.arrowForward,
        contentDescription = null,
      )
    },
    modifier,
    shadowModifier,
    expanded,
    200,
    20,
    300,
    1000,
    { onRideSuggestionClick(dalraTo) },
  )
}

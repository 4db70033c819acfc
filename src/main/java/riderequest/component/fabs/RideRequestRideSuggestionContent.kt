package riderequest.component.fabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import taxi.tap30.riderequest.R

/**
 * Shows origin, arrow and destination on one line, each name cut to a single ellipsized line.
 */
@Composable
fun RideRequestRideSuggestionLocationsContent(
  origin: String,
  destination: String,
  modifier: Modifier = Modifier,
) {
  // The row clears its children's semantics, so this formatted label is the only text screen
  // readers get for both names.
  val label = stringResource(
    R.string.ride_suggestion_fab_content_description,
    origin,
    destination,
  )

  Row(
    // The whole row is announced as a single button with a combined description
    modifier = modifier.clearAndSetSemantics {
      role = Role.Button
      this.contentDescription = label
    },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {

    // Both names use a non-filling weight of 1, so a long name stops at its share of the width and
    // ellipsizes instead of pushing the arrow or the other name out.
    Text(
      text = origin,
      modifier = Modifier
        .padding(end = GalrotixTheme.paddings.padding4)
        .weight(1f, false)
        .wrapContentWidth(Alignment.Start),
      style = GalrotixTheme.typography.body.small,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )

    // Decorative only, because the row label already covers the direction.
    Icon(
      imageVector = GalrotixTheme.icons.outlined.arrowForward,
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = GalrotixTheme.colors.content.secondary,
    )

    // The wider end padding keeps the destination text off the row's trailing edge.
    Text(
      text = destination,
      modifier = Modifier
        .padding(
          start = GalrotixTheme.paddings.padding4,
          end = GalrotixTheme.paddings.padding16
        )
        .weight(1f, false)
        .wrapContentWidth(align = Alignment.End),
      style = GalrotixTheme.typography.body.small,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      textAlign = TextAlign.Center
    )
  }
}

@Composable
fun RideRequestRideSuggestionLocationsContentPreview() {
  PassengerPreviewTheme {
    RideRequestRideSuggestionLocationsContent(
      origin = "ایران مال",
      destination = "مرکز شهر"
    )
  }
}

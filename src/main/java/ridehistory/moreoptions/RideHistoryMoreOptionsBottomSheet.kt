/*
 * Renders the more-options sheet for one past ride. A header shows the ride date and the last
 * destination's short address, followed by up to three option rows. Repeat and return each log an
 * analytics event and then pass a RideLocationDetailsUiModel to the caller's callback. Add
 * shortcut and dismiss only forward to their callbacks. Only the return row depends on the data:
 * it appears just when the ride has exactly one destination.
 */
package ridehistory.moreoptions

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import analytics4.log
import app.android.ext.toLocalDateTime
import app.datetime.format.toCurrentDateRelatedDateTimeFormat
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.ride.ui2.RideHistoryMoreOptionsUiModel
import app.ride.ui2.RideLocationDetailsUiModel
import app.ride.ui2.toRideLocationDetailsUiModel
import app.theme2.PassengerPreviewTheme
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import kotlinx.collections.immutable.persistentListOf
import triphistory.repeatTripConfirmEvent
import triphistory.returnTripConfirmEvent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.ridehistory.R

@Composable
internal fun RideHistoryMoreOptionsBottomSheet(
  moreOptionsData: RideHistoryMoreOptionsUiModel,
  onDismissClick: () -> Unit,
  onRequestRideClick: (RideLocationDetailsUiModel) -> Unit,
  onAddShortcutClick: () -> Unit,
) {
  val context: Context = LocalContext.current
  // Keyed on the model, so the date is formatted again only when a different model arrives; a
  // change of context alone does not trigger a new format.
  val formattedDate: String = remember(moreOptionsData) {
    moreOptionsData.date.value.toLocalDateTime().toCurrentDateRelatedDateTimeFormat(context)
  }
  // With zero destinations, or with two or more, the return row is hidden. This also keeps
  // returnRideClick's call to last() away from an empty list.
  val isSingleDestination: Boolean = moreOptionsData.destinations.size == 1
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    GalrotixSheetHeader(
      GalrotixSheetHeaderConfig(title = formattedDate, false, description = moreOptionsData.destinations.lastOrNull()?.shortAddress),
      onDismissButtonClicked = onDismissClick
    )
    Option(
      title = stringResource(R.string.repeat_ride),
      icon = ImageVector.vectorResource(R.drawable.ic_arrow_capsule_path),
      enabled = true,
      onClick = { repeatRideClick(onRequestRideClick, moreOptionsData) }
    )
    if (isSingleDestination) {
      Option(
        title = stringResource(R.string.return_ride),
        icon = ImageVector.vectorResource(R.drawable.ic_arrow_return),
        enabled = true,
        onClick = { returnRideClick(onRequestRideClick, moreOptionsData) }
      )
    }
    Option(
      title = stringResource(R.string.add_shortcut),
      icon = ImageVector.vectorResource(R.drawable.ic_square_four),
      enabled = true,
      onClick = onAddShortcutClick
    )
    GalrotixSpacer(SpacerSize.Type16)
  }
}

@Composable
internal fun RideHistoryMoreOptionsBottomSheetPreview() {
  PassengerPreviewTheme {
    RideHistoryMoreOptionsBottomSheet(
      RideHistoryMoreOptionsUiModel.fixture,
      {  },
      {  },
      {  }
    )
  }
}

@Composable
internal fun Option(
  title: String,
  icon: ImageVector,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  GalrotixSelectorRow(
    textFrameContent = TextFrameContent.JustTitle(title = title),
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    leadingContent = RowLeadingContent.Icon.withDefaults(icon = icon),
    enabled = enabled
  )
}

private inline fun repeatRideClick(onRequestRideClick: (RideLocationDetailsUiModel) -> Unit, moreOptionsData: RideHistoryMoreOptionsUiModel) {
  log(repeatTripConfirmEvent)
  // Repeats the trip unchanged: the whole model is converted, so it keeps the same origin and the
  // same destinations.
  onRequestRideClick(moreOptionsData.toRideLocationDetailsUiModel())
}

// The return ride starts at the last destination and heads back to the original origin.
private inline fun returnRideClick(onRequestRideClick: (RideLocationDetailsUiModel) -> Unit, moreOptionsData: RideHistoryMoreOptionsUiModel) {
  // The event is logged before the callback runs, so it is recorded even if the callback navigates
  // away.
  log(returnTripConfirmEvent)
  // last() throws on an empty list. It is reached only when the list holds exactly one entry, so
  // it returns that single destination.
  val lastDestination: Place = moreOptionsData.destinations.last()
  onRequestRideClick(
    RideLocationDetailsUiModel(
      lastDestination,
      persistentListOf(moreOptionsData.origin)
    )
  )
}

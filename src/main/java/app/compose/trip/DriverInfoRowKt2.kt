/*
 * Lays out a trip screen's driver information row in three variants. The first is a cab row with
 * picture, name, vehicle and plate above a contact bar. The second is a motorbike row built on the
 * biker layout, whose contact bar can be hidden. The third is a compact on-board cab row with one
 * circular action button. The public entry point wraps a full-width box and hands every value and
 * callback to the Content of the given options type. The on-board row derives its button icon,
 * state and spoken label from the call mode, and routes presses through a private helper driven by
 * the same flag that picks the icon.
 */
package app.compose.trip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chatcolors.CallMode
import app.chatcolors.DriverContact
import app.designsystem.extension.resetSemantics
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import licenceplate.LicencePlate
import licenceplate.LicencePlateSize
import licenceplate.LicencePlateType
import taxi.tap30.passenger.compose.designsystem.R

@Composable
public fun GalrotixDriverInfoRow(
  driverName: String,
  driverPictureUrl: String,
  type: GalrotixDriverInfoOptionsType,
  status: TripStatus,
  callMode: CallMode,
  enabled: Boolean,
  chatAtOnBoardAvailable: Boolean,
  onDriverCallClicked: () -> Unit,
  onDriverChatClicked: () -> Unit,
  onDriverPictureClicked: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.TopStart
  ) {
    // Parameters are renamed on the way: enabled becomes isCallEnabled and chatAtOnBoardAvailable
    // becomes isChatEnabled, so the options type receives the call and chat flags separately.
    type.Content(driverName = driverName, driverPictureUrl = driverPictureUrl, status = status, callMode = callMode, isCallEnabled = enabled, isChatEnabled = chatAtOnBoardAvailable, onCallPressed = onDriverCallClicked, onChatPressed = onDriverChatClicked, onDriverPictureClicked = onDriverPictureClicked)
  }
}

@Composable
internal fun CabRow(
  driverPictureUrl: String,
  driverName: String,
  vehicleName: String,
  type: LicencePlateType,
  size: LicencePlateSize,
  callMode: CallMode,
  enabled: Boolean,
  onCallPressed: () -> Unit,
  onChatPressed: () -> Unit,
  contactTopPadding: Dp,
  onDriverPictureClicked: () -> Unit,
) {
  Column(modifier = Modifier.fillMaxWidth().padding(bottom = GalrotixTheme.paddings.padding8), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // Measuring height at IntrinsicSize.Max gives the row a fixed height equal to its tallest
    // child. This lets the picture box below use fillMaxHeight and center the picture vertically
    // against the text and plate.
    Row(modifier = Modifier.fillMaxWidth().padding(start = GalrotixTheme.paddings.padding16).height(IntrinsicSize.Max), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
      Box(modifier = Modifier.padding(end = GalrotixTheme.paddings.padding16).fillMaxHeight(), contentAlignment = Alignment.Center) {
        DriverPicture(url = driverPictureUrl, pictureSize = 48.dp, onClick = onDriverPictureClicked)
      }
      // Weight 1 gives the text column all the width left after the picture and plate. A long
      // driver name then ellipsizes on one line instead of pushing the plate aside, while the
      // vehicle name has no line limit and may wrap.
      Column(modifier = Modifier.weight(1.0f).padding(vertical = GalrotixTheme.paddings.padding12), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = driverName, modifier = Modifier.testTag("IN_RIDE_DRIVER_NAME"), style = GalrotixTheme.typography.body.small, color = GalrotixTheme.colors.content.tertiary, overflow = TextOverflow.Ellipsis, maxLines = 1)
        Text(text = vehicleName, modifier = Modifier.testTag("IN_RIDE_VEHICLE_NAME"), style = GalrotixTheme.typography.label.medium, color = GalrotixTheme.colors.content.primary)
      }
      Box(modifier = Modifier.padding(start = GalrotixTheme.paddings.padding8, top = GalrotixTheme.paddings.padding8, end = GalrotixTheme.paddings.padding20, bottom = GalrotixTheme.paddings.padding16), contentAlignment = Alignment.TopStart) {
        LicencePlate(licencePlateType = type, size = size, modifier = Modifier.testTag("IN_RIDE_VEHICLE_LICENCE_PLATE"))
      }
    }
    // The contact bar sits under the row, spaced by the caller-given contactTopPadding, and is
    // always composed here, unlike in MotorRow.
    DriverContact(onCallPressed = onCallPressed, onChatPressed = onChatPressed, enabled = enabled, callMode = callMode, modifier = Modifier.padding(top = contactTopPadding))
  }
}

@Composable
public fun getDriverNameAndCarInfoContentDescription(driverName: String, carInfo: String): String {
  return stringResource(R.string.driver_name_and_car_info_content_description, driverName, carInfo)
}

@Composable
internal fun MotorRow(
  driverName: String,
  driverPictureUrl: String,
  type: LicencePlateType.BikerDriverInfo,
  callMode: CallMode,
  enabled: Boolean,
  onCallPressed: () -> Unit,
  onChatPressed: () -> Unit,
  showContact: Boolean,
  verticalPadding: Dp,
  contactTopPadding: Dp,
  size: LicencePlateSize,
  onDriverPictureClicked: () -> Unit,
) {
  // verticalPadding is applied to this column and again to the biker row inside it. With 8.dp, the
  // biker info therefore has 16.dp above it and 16.dp below it before the contact bar.
  Column(modifier = Modifier.fillMaxWidth().padding(top = verticalPadding, bottom = verticalPadding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    BikerInfoRow(driverName = driverName, onClick = onDriverPictureClicked, driverPictureUrl = driverPictureUrl, licencePlate = type, licencePlateSize = size, modifier = Modifier.fillMaxWidth().padding(start = GalrotixTheme.paddings.padding16, top = verticalPadding, bottom = verticalPadding))
    // When showContact is false no contact bar is composed, so this row offers no call or chat
    // action at all.
    if (showContact) {
      DriverContact(onCallPressed = onCallPressed, onChatPressed = onChatPressed, enabled = enabled, callMode = callMode, modifier = Modifier.padding(top = contactTopPadding))
    }
  }
}

@Composable
internal fun OnboardCabRow(
  driverPictureUrl: String,
  driverName: String,
  vehicleName: String,
  type: LicencePlateType,
  callMode: CallMode,
  enabled: Boolean,
  showContact: Boolean,
  onCallPressed: () -> Unit,
  onChatPressed: () -> Unit,
  onDriverPictureClicked: () -> Unit,
) {
  Row(modifier = Modifier.padding(start = GalrotixTheme.paddings.padding12).fillMaxWidth().height(IntrinsicSize.Max), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
    Box(modifier = Modifier.padding(end = GalrotixTheme.paddings.padding16).fillMaxHeight(), contentAlignment = Alignment.Center) {
      DriverPicture(url = driverPictureUrl, pictureSize = 40.dp, onClick = onDriverPictureClicked)
    }
    Column(modifier = Modifier.weight(1.0f).padding(vertical = GalrotixTheme.paddings.padding12), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // The visible line combines name and model from one string resource. The modifier is given a
      // separate description built from the same two values for accessibility.
      val contentDescriptionText: String = stringResource(R.string.driver_name_with_car_model, driverName, vehicleName)
      Text(text = contentDescriptionText, modifier = Modifier.resetSemantics(getDriverNameAndCarInfoContentDescription(driverName = driverName, carInfo = vehicleName)).testTag("IN_RIDE_VEHICLE_NAME"), style = GalrotixTheme.typography.body.small, color = GalrotixTheme.colors.content.tertiary, overflow = TextOverflow.Ellipsis, maxLines = 1)
      LicencePlate(licencePlateType = type, size = LicencePlateSize.Medium, modifier = Modifier.padding(top = GalrotixTheme.paddings.padding4).testTag("IN_RIDE_VEHICLE_LICENCE_PLATE"))
    }
    Box(modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16).fillMaxHeight(), contentAlignment = Alignment.Center) {
      // Both showContact and enabled must be true. For example, showContact true with enabled
      // false gives false, so the icon and the click both fall back to the call mode.
      val isCallEnabled: Boolean = showContact && enabled
      val icon: ImageVector = if (isCallEnabled) {
        GalrotixTheme.icons.filled.callDialogBox
      } else {
        // Direct and Secure modes take their icon from the mode itself, while None shows the
        // inverse message icon.
        when (callMode) {
          CallMode.Direct, is CallMode.Secure -> callMode.getReverseIcon()
          CallMode.None -> GalrotixTheme.icons.filled.messageInverse
        }
      }
      // In Direct and Secure modes the state reflects only loading and ignores enabled, so the
      // button stays pressable. Only None mode disables it when enabled is false. These when
      // expressions are exhaustive, so a new CallMode subtype needs a branch in each.
      val buttonState: ButtonState = when (callMode) {
        CallMode.Direct, is CallMode.Secure -> if (callMode.isLoading) ButtonState.Loading else ButtonState.Enabled
        CallMode.None -> if (enabled) ButtonState.Enabled else ButtonState.Disabled
      }
      val contentDescription: String = when (callMode) {
        CallMode.Direct, is CallMode.Secure -> callMode.getContentDescription()
        CallMode.None -> stringResource(R.string.chat_with_driver)
      }
      // Trace: showContact and enabled both true give the callDialogBox icon, and a press calls
      // onChatPressed whatever the mode. With enabled false in Direct mode, the reverse icon shows
      // and a press calls onCallPressed. In None mode a press always chats.
      GalrotixButton(type = ButtonType.Ghost, size = ImageSize.Medium, content = ButtonContent.Circle(icon = icon), onClick = { onGalrotixButtonClicked(isCallEnabled = isCallEnabled, onChat = onChatPressed, callMode = callMode, onCall = onCallPressed) }, state = buttonState, contentDescription = contentDescription)
    }
  }
}

/**
 * Routes a button press: [onChat] when [isCallEnabled] is set or the call mode is chat,
 * otherwise [onCall].
 */
private fun onGalrotixButtonClicked(
  isCallEnabled: Boolean,
  onChat: () -> Unit,
  callMode: CallMode,
  onCall: () -> Unit,
): Unit {
  // The flag is checked before the mode, so a true value sends the press to chat even in Direct or
  // Secure mode, consistent with the icon chosen in OnboardCabRow.
  if (isCallEnabled) {
    onChat()
  } else {
    when (callMode) {
      CallMode.Direct, is CallMode.Secure -> onCall()
      CallMode.None -> onChat()
    }
  }
}

package safety.confirmation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as c_2
import app.theme2.GalrotixTheme
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.safety.R

@Composable
internal fun InRideSafetyConfirmationScreen(
    safetyModes: c_2<SafetyModeUiModel>,
    selectedKey: String?,
    onSafetyModeClick: (String) -> Unit,
    onCallSupportClick: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
  // Background comes before statusBarsPadding so the colour fills behind the status bar. The
  // padding comes before verticalScroll so scrolled content never slides under the bar.
  Column(
      modifier =
          modifier
              .fillMaxSize()
              .background(GalrotixTheme.colors.surface.primary)
              .statusBarsPadding()
              .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.CenterHorizontally) {
    GalrotixTopAppBar(
        type = TopAppBarType.Fixed,
        state = GalrotixTopAppBarState.Collapsed,
        onBackPressed = onBackPressed,
    )
    // Bottom-centre alignment keeps the artwork right above the question text.
    Box(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
      // A null contentDescription marks the artwork as decorative for accessibility services.
      Image(
          painter = painterResource(id = R.drawable.safety_location_artwork),
          contentDescription = null,
          modifier = Modifier.size(248.dp),
      )
    }
    HaminSpacer(SpacerSize.Type32)
    Text(
        text = stringResource(id = R.string.safety_confirmation_are_you_in_danger),
        style = GalrotixTheme.typography.headline.small,
        color = GalrotixTheme.colors.content.primary,
        modifier = Modifier.padding(GalrotixTheme.paddings.padding8))
    HaminSpacer(SpacerSize.Type16)

    // Buttons follow the order of safetyModes. Each key is both the button's test tag and the
    // value passed to onSafetyModeClick.
    safetyModes.forEach {
      // Only the button whose key equals selectedKey shows Loading. A null selectedKey leaves
      // every button Enabled.
      GalrotixButton(
          type = ButtonType.Ghost,
          size = ImageSize.Large,
          content = ButtonContent.Pill(title = it.text),
          modifier =
              Modifier.padding(horizontal = GalrotixTheme.paddings.padding40)
                  .fillMaxWidth()
                  .testTag(it.key),
          onClick = { onSafetyModeClick(it.key) },
          state = if (it.key == selectedKey) ButtonState.Loading else ButtonState.Enabled)
      HaminSpacer(SpacerSize.Type12)
    }
    HaminSpacer(SpacerSize.Type8)
    CallSupportSection(onCallSupportClick)
    HaminSpacer(SpacerSize.Type20)
  }
}

/**
 * Emits a Row and a button without a wrapping layout, so the caller's Column stacks them
 * vertically.
 */
@Composable
internal fun CallSupportSection(onCallSupportClick: () -> Unit) {
  // Two equal-weight 1dp spacers split the leftover width evenly, which centres the text between
  // two divider lines.
  Row(
      modifier =
          Modifier.padding(
              horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8),
      verticalAlignment = Alignment.CenterVertically) {
        Spacer(
            modifier =
                Modifier.weight(1f)
                    .height(1.dp)
                    .background(GalrotixTheme.colors.border.primary))
        Text(
            text = stringResource(id = R.string.safety_alarm_question_bottom_description_new),
            color = GalrotixTheme.colors.content.tertiary,
            style = GalrotixTheme.typography.body.medium,
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding12))

        Spacer(
            modifier =
                Modifier.weight(1f)
                    .height(1.dp)
                    .background(GalrotixTheme.colors.border.primary))
      }
  // The fixed test tag lets tests find this button whatever the mode list holds.
  GalrotixButton(
      type = ButtonType.Naked,
      size = ImageSize.Small,
      content =
          ButtonContent.Pill(
              title = stringResource(id = R.string.call_support),
              iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.filled.headphone)),
      modifier =
          Modifier.padding(vertical = GalrotixTheme.paddings.padding8)
              .testTag("CallSupportButton"),
      onClick = onCallSupportClick,
  )
}

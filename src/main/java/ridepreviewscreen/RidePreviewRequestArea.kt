package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.ride.ui.RidePreviewSubmitButtonData
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Bottom request row: submit button, plus an optional settings button with an optional badge.
 */
@Composable
fun RidePreviewRequestArea(
    submitButtonData: RidePreviewSubmitButtonData?,
    onSubmitButtonClicked: () -> Unit,
    showSettingsButton: Boolean = false,
    onSettingsClicked: () -> Unit = {},
    isSettingsEnabled: Boolean = true,
    showSettingsBadge: Boolean = false,
) {
    // Until the effect first applies data, the button shows an empty title in the Enabled state.
    val title = remember { mutableStateOf("") }
    val buttonState = remember { mutableStateOf<ButtonState>(ButtonState.Enabled) }
    // Runs again whenever submitButtonData changes. A null value leaves the last title and state
    // in place instead of clearing them.
    LaunchedEffect(submitButtonData) {
        submitButtonData?.let {
            title.value = it.title
            // isEnabled takes precedence: the loading state only shows when the data is also not
            // enabled. Otherwise the button is disabled.
            buttonState.value = if (it.isEnabled)
                ButtonState.Enabled
            else {
                // has loading Or not
                if(it.isLoading) ButtonState.Loading
                else ButtonState.Disabled
            }
        } 
    }

    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(
                start = GalrotixTheme.paddings.padding16,
                top = GalrotixTheme.paddings.padding8,
                end = GalrotixTheme.paddings.padding16,
                bottom = GalrotixTheme.paddings.padding16
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The submit button takes all remaining width. Without the settings button it also gets
        // 20dp of padding on each side.
        GalrotixButton(
            type = ButtonType.Brand,
            size = ImageSize.Large,
            content = ButtonContent.Pill(
                title = title.value,
            ),
            modifier = Modifier
                .testTag("RIDE_PREVIEW_REQUEST_BUTTON")
                .weight(1f)
                .padding(horizontal = if (showSettingsButton) 0.dp else 20.dp),
            onClick = onSubmitButtonClicked,
            state = buttonState.value,
        )
        // The spacer is added even when the settings button is hidden, so an 8dp gap always trails
        // the submit button.
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding8))
        if (showSettingsButton) {
            RidePreviewSettingsIconButton(
                isEnabled = isSettingsEnabled,
                showBadge = showSettingsBadge,
                onClick = onSettingsClicked,
            )
        }
    }
}

@Composable
fun RidePreviewSettingsIconButton(
    isEnabled: Boolean,
    showBadge: Boolean,
    onClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        GalrotixButton(
            size = ImageSize.Large,
            type = ButtonType.Ghost,
            state = if (isEnabled) ButtonState.Enabled else ButtonState.Disabled,
            backgroundColor = GalrotixTheme.colors.surface.secondary,
            onClick = onClick,
            content = ButtonContent.Circle(
                icon = GalrotixTheme.icons.outlined.options,
                iconTint = GalrotixTheme.colors.content.primary,
            ),
            contentDescription = stringResource(R.string.setting_option),
        )
        // The badge sits on the top-start corner of the icon button, with a 16dp primary-surface
        // circle drawn behind the blue dot.
        if (showBadge) {
            GalrotixBadge(
                badgeContent = BadgeContent(
                    type = BadgeType.EmptyBadgeType,
                    color = BadgeColor.Blue,
                ),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .background(GalrotixTheme.colors.surface.primary, GalrotixTheme.shapes.circle)
                    .size(16.dp),
            )
        }
    }
}

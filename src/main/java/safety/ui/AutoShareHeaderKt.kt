/*
 * Draws the auto-share header in one of three forms, chosen from the setting resource and the
 * loading flag. A failure that is not loading shows an action row with a destructive retry button
 * wired to onRetryClick. A success that is not loading shows a switch row: its checked state comes
 * from the setting's enable flag, and its changes go to onActivationChanged. Every other case
 * shows an info row with a spinner, and that includes any state while isLoading is true. All three
 * forms share the same title string and location-share icon, so only the trailing control changes
 * between states.
 */
package safety.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.components.LoadingProgressIndicator
import app.theme2.GalrotixTheme as AppTheme2
import app.designsystem.row.InfoRowTrailingContent
import app.designsystem.row.GalrotixInfoRow
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import row.leading.RowLeadingContent
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.textframe.TextFrameContent
import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import safety.AutoShareSettingUiModel
import taxi.tap30.passenger.safety.R

@Composable
internal fun AutoShareHeader(
    contacts: Resource<AutoShareSettingUiModel>,
    isLoading: Boolean,
    onRetryClick: () -> Unit,
    onActivationChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on this Box, not on the rows, and the chosen row is anchored at
    // the top start.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both typed branches need isLoading to be false. While loading, a resource that already
        // holds a failure or a success still shows the spinner, not a stale retry button or
        // switch.
        when {
            contacts is Failure && isLoading.not() -> {
                GalrotixActionRow(
                    trailingContent = ActionRowTrailingContent.CircularIcon(
                        options = ActionRowTrailingContent.IconButtonOptions(
                            icon = AppTheme2.icons.outlined.arrowCirclePath,
                            onClick = onRetryClick,
                            buttonType = ButtonType.Destructive,
                            buttonSize = ImageSize.Medium
                        )
                    ),
                    textFrameContent = TextFrameContent.JustTitle(
                        title = stringResource(id = R.string.auto_share_ride_label)
                    ),
                    leadingContent = RowLeadingContent.Icon.withDefaults(
                        icon = AppTheme2.icons.filled.locationShare
                    ),
                )
            }

            contacts is Success && isLoading.not() -> {
                // A Success whose data is null shows the switch unchecked, because enable falls
                // back to false. Toggling it still reports the new value through
                // onActivationChanged.
                GalrotixControlRow(
                    modifier = Modifier.fillMaxWidth(),
                    textFrameContent = TextFrameContent.JustTitle(
                        title = stringResource(id = R.string.auto_share_ride_label)
                    ),
                    trailingContent = ControlRowTrailingContent.Switch(
                        checked = contacts.data?.enable ?: false,
                        onCheckedChange  = onActivationChanged, tag = "AUTO_SHARE_SWITCH"
                    ),
                    leadingContent = RowLeadingContent.Icon.withDefaults(
                        icon = AppTheme2.icons.filled.locationShare
                    )
                )
            }

            else -> {
                // This fallback covers loading and any resource that is neither Failure nor
                // Success. The indicator is 24 - 4 = 20.dp with 2.dp of padding on each side, so
                // it takes up 24.dp in total.
                GalrotixInfoRow(
                    textFrameContent = TextFrameContent.JustTitle(
                        title = stringResource(id = R.string.auto_share_ride_label)
                    ),
                    leadingContent = RowLeadingContent.Icon.withDefaults(
                        icon = AppTheme2.icons.filled.locationShare
                    ),
                    trailingContent = InfoRowTrailingContent.Compose {
                        // The theme has no size tokens; 24.dp icon size with a 2.dp inset stands for them.
                        LoadingProgressIndicator(
                            modifier = Modifier.padding(2.dp),
                            size = 24.dp - 4.dp,
                            strokeWidth = 2.dp,
                        )
                    }
                )
            }
        }
    }
}

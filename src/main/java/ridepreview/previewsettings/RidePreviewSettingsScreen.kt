package ridepreview.previewsettings

import discountmodel.AppliedDiscount as Discount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import app.theme2.GalrotixTheme
import components.stepper.StepperRange
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import row.leading.RowLeadingContent
import route.Route
import route.RouteConfig
import taxi.tap30.passenger.feature.ridepreview.R
import ui.ridepreview.discount.DiscountSettingsRow

@Composable
fun RidePreviewSettingsScreen(
    routes: ImmutableList<RouteConfig>,
    waitingTime: Int,
    onWaitingTimeChange: (Int) -> Unit,
    needTrunk: ToggleableOptionUiModel?,
    silentMode: ToggleableOptionUiModel?,
    onRouteClick: (order: Int, route: RouteConfig) -> Unit,
    onNeedTrunkChange: (Boolean) -> Unit,
    onSilentModeChange: (Boolean) -> Unit,
    onSubmitClick: () -> Unit,
    onBackPressed: () -> Unit,
    showDiscount: Boolean = false,
    discount: Discount? = null,
    onRestartDiscount: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This column takes the remaining height and scrolls on its own, so the confirm bar below
        // stays pinned at the bottom however long the settings list grows.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GalrotixTopAppBar(type = TopAppBarType.Fixed, state = GalrotixTopAppBarState.Collapsed, onBackPressed = onBackPressed)

            Route(
                data = routes,
                onItemClick = onRouteClick,
                modifier = Modifier.fillMaxWidth()
            )

            GalrotixDivider(type = DividerType.Medium(true, true))


            // The stepper moves in steps of 5 from 0 to 40, giving nine stops (0, 5, …, 40). The
            // range is remembered so the same instance survives recomposition.
            val waitingTimeRange = remember { StepperRange(start = 0, end = 40) }
            GalrotixControlRow(
                leadingContent = RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.alarmClock),
                textFrameContent = TextFrameContent.JustTitle(stringResource(R.string.preview_settings_add_waiting_tim)),
                trailingContent = ControlRowTrailingContent.Stepper(value = waitingTime, range = waitingTimeRange, onValueChange = onWaitingTimeChange, step = 5)
            )


            // A null option hides the silent-mode row entirely rather than showing it disabled.
            if (silentMode != null) {
                // The whole row is tappable, not just the switch. A row tap sends the negated
                // current value, while the switch reports its new state itself. Both reach the
                // same callback. The key includes the model, so a new value rebuilds the lambda.
                val handleSilentModeToggle = remember(onSilentModeChange, silentMode) {
                    {
                        onSilentModeChange(!silentMode.value)
                        Unit
                    }
                }
                GalrotixControlRow(
                    leadingContent = RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.selfImprovement),
                    textFrameContent = silentMode.toTextFrameContent(),
                    trailingContent = ControlRowTrailingContent.Switch(checked = silentMode.value, onCheckedChange = onSilentModeChange, tag = "RIDE_PREVIEW_SETTINGS_SILENT_MODE_TOGGLE"),
                    onClick = handleSilentModeToggle
                )
            }

            // Same pattern as silent mode: null hides the row, and a row tap flips the current
            // value.
            if (needTrunk != null) {
                val handleTheNeedTrunkToggleClick = remember(onNeedTrunkChange, needTrunk) {
                    {
                        onNeedTrunkChange(!needTrunk.value)
                        Unit
                    }
                }

                GalrotixControlRow(
                    leadingContent = RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.luggage),
                    textFrameContent = needTrunk.toTextFrameContent(),
                    trailingContent = ControlRowTrailingContent.Switch(checked = needTrunk.value, onCheckedChange = onNeedTrunkChange, tag = "RIDE_PREVIEW_SETTINGS_NEED_TRUNK_TOGGLE"),
                    onClick = handleTheNeedTrunkToggleClick
                )
            }

            // The discount may still be null here; it is passed on unchanged.
            if (showDiscount) {
                DiscountSettingsRow(discount, onRestartDiscount)
            }
        }

        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction(true) {
                GalrotixButton(
                    type = ButtonType.Primary,
                    content = ButtonContent.Pill(stringResource(R.string.confirm)),
                    modifier = Modifier.fillMaxWidth(),
                    size = ImageSize.Large,
                    onClick = onSubmitClick
                )
            },
        )
    }
}

/**
 * Uses the title-and-description layout only when a description exists; a null description falls
 * back to the title alone.
 */
@Composable
fun ToggleableOptionUiModel.toTextFrameContent(): TextFrameContent = this.description?.let { description -> TextFrameContent.TitleAndDescription(title = title, description = description) } ?: TextFrameContent.JustTitle(title)

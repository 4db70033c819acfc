/*
 * Renders a scrollable developer panel from a DevelopersPanelViewModel.State snapshot. The panel
 * shows a title, a driving-simulator switch, a speed slider for the navigation replayer and the
 * map developer section below them. User input goes back only through callbacks, which call the
 * view model provider when an event happens, so the screen holds no state of its own beyond its
 * scroll position. The slider is enabled by the switch's checked flag, so it becomes usable only
 * after the switch is on and a new state with that flag arrives.
 */
package developerspanel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.bellaza.R
import dev.icerock.moko.resources.StringResource
import app.shapes.CalbevanTheme as AppTheme
import kotlinx.collections.immutable.persistentListOf
import app.designsystem.row2.DividerType
import app.designsystem.row2.GeneralRowLabelUIModel
import app.designsystem.row2.GeneralRow
import panelactions.HandleDevelopersPanelActions
import j5.MapDevelopersPanelScreen as MapDeveloperPanelScreen
import switchbutton.CalbevanSimpleSwitch

@Composable
fun DevelopersPanelScreen(
    state: DevelopersPanelViewModel.State,
    developersPanelViewModel: () -> DevelopersPanelViewModel,
) {
    // Runs first on every composition, before the layout, and gets the same provider that the
    // callbacks below use.
    HandleDevelopersPanelActions(developersPanelViewModel)
    // Remembered so the scroll offset survives recomposition; it drives the verticalScroll
    // modifier on the column.
    val fListScrollState = rememberScrollState()
    // Modifier order matters here: the background and the tap-absorbing clickable come before the
    // inset and IME padding, so they cover the whole screen, including the area behind the system
    // bars, while the children are kept inside the insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(fListScrollState)
            .background(AppTheme.colors.surface.primary)
            // Swallows taps without a ripple
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            )
            .windowInsetsPadding(WindowInsets.systemBars)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = stringResource(R.string.bellaza_developers_panel),
            modifier = Modifier.padding(AppTheme.paddings.p16),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.label.medium,
        )
        Spacer(Modifier.height(16.dp))
        GeneralRow(
            labels = persistentListOf(
                GeneralRowLabelUIModel(
                    text = StringResource(R.string.bellaza_driving_simulator),
                )
            ),
            divider = DividerType.None,
            endContent = {
                CalbevanSimpleSwitch(
                    isOn = state.navigationReplayerSwitch.isChecked,
                    wasOn = state.navigationReplayerSwitch.isLoading,
                    isEnabled = state.navigationReplayerSwitch.isEnable,
                    onValueChanged = remember(
                        developersPanelViewModel,
                        state,
                    ) {
                        {
                            // Sends the negation of the checked flag from the state captured when
                            // this lambda was remembered. Keying remember on state rebuilds the
                            // lambda for each new state; without that key it would keep negating
                            // the first state's flag.
                            developersPanelViewModel().navigationReplayerModeChanged(
                                !state.navigationReplayerSwitch.isChecked
                            )
                        }
                    },
                )
            },
        )
        // A continuous slider over 0 to 5 with no steps, so dragging the thumb to the middle of
        // the track sends 2.5f. Its callback is keyed only on the provider because the speed
        // arrives as the argument. The slider stays disabled while the replayer switch is
        // unchecked.
        Slider(
            value = state.navigationReplayerSpeed,
            onValueChange = remember(developersPanelViewModel) {
                { speed: Float ->
                    developersPanelViewModel().navigationReplayerSpeedChanged(speed)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(AppTheme.paddings.p16),
            enabled = state.navigationReplayerSwitch.isChecked,
            valueRange = 0f..5f,
            colors = SliderDefaults.colors(
                thumbColor = AppTheme.colors.surface.accent,
                disabledThumbColor = AppTheme.colors.surface.accentLight,
                activeTrackColor = AppTheme.colors.surface.accentLight,
                inactiveTrackColor = AppTheme.colors.surface.accentLight,
                disabledActiveTrackColor = AppTheme.colors.surface.accentLight,
                disabledInactiveTrackColor = AppTheme.colors.surface.accentLight,
                activeTickColor = AppTheme.colors.surface.accent,
                inactiveTickColor = AppTheme.colors.surface.accentLight,
                disabledActiveTickColor = AppTheme.colors.surface.accentLight,
                disabledInactiveTickColor = AppTheme.colors.surface.accentLight,
            ),
        )
        // Placed last inside the scrolling column, so it scrolls together with the controls above
        // it.
        MapDeveloperPanelScreen()
    }
}

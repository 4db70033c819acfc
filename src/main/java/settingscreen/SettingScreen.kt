/*
 * Renders the settings screen in Compose. It resolves SettingViewModel through Koin against the
 * nearest ViewModelStoreOwner, reads its state, and lays out a title bar over a scrollable column
 * of voice, plan and theme rows. Each row shows its current value from that state and forwards
 * user changes to the matching view model method. The system back action and the top bar's back
 * button both call backClicked. The system bars are made transparent, and the outer column pads
 * itself by their insets.
 */
package settingscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.ui.viewmodel.state
import app.topappbar.ButtonVariant
import app.topappbar.CalbevanTopAppBar
import app.topappbar.TopAppBarState
import app.shapes.CalbevanTheme
import platform2.BackHandler
import platform.PlatformColors
import setting.ui.component.HandleShouldPopBackSettingScreen
import setting.ui.component.SettingPlans
import setting.ui.component.ThemeSettingRow
import menu2.VoiceSettingRow
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun SettingScreen() {
  // Resolves the view model from the current Koin scope for the local ViewModelStoreOwner
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  // Because the instance lives in the owner's ViewModelStore, later recompositions get the same
  // view model back rather than a new one.
  val viewModel = resolveViewModel(
    SettingViewModel::class,
    viewModelStoreOwner.viewModelStore,
    null,
    defaultExtras(viewModelStoreOwner),
    null,
    currentKoinScope(),
    null
  )
  // The rows below read state.value rather than keeping their own copies, so what they show always
  // comes from the view model.
  val state = viewModel.state()

  // The transparent bars let the surface background show behind them, and the inset padding on the
  // outer column keeps content from being drawn under them.
  PlatformColors(
    statusBarColor = Color.Transparent,
    navigationBarColor = Color.Transparent
  )

  HandleShouldPopBackSettingScreen { viewModel }

  // The system back action goes to the same backClicked as the top bar's button, so both ways back
  // behave the same.
  BackHandler {
    viewModel.backClicked()
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(CalbevanTheme.colors.surface.primary)
      .windowInsetsPadding(WindowInsets.statusBars)
      .windowInsetsPadding(WindowInsets.navigationBars),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The bar sits outside the scrolling column below, so it stays in place while the settings
    // scroll.
    CalbevanTopAppBar(
      behavior = ButtonVariant.Fixed,
      state = TopAppBarState.HiddenState,
      modifier = Modifier.fillMaxWidth(),
      onBackPressed = {
        viewModel.backClicked()
      }

    ) {
      Text(
        text = stringResource(BellazaStrings.bellaza_settings),
        modifier = Modifier.fillMaxWidth(),
        color = CalbevanTheme.colors.content.primary,
        style = CalbevanTheme.typography.label.medium,
      )
    }
    // Only this inner column scrolls. Its rows align to the start edge, while the outer column
    // centres the title bar horizontally.
    Column(
      modifier = Modifier.verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      VoiceSettingRow(
        voiceModeUiModel = state.value.voiceModeUiModel,
        onVoiceModeChange = { viewModel.voiceModeChanged(it) },
        modifier = Modifier.fillMaxWidth()
      )

      // Equal 16dp gaps separate the voice row, the plans block and the theme row.
      Spacer(modifier = Modifier.height(16.dp))

      // SettingPlans takes the traffic and air-pollution plans together. Unlike the rows around
      // it, it gets no modifier.
      SettingPlans(
        trafficSettingPlanUiModel = state.value.trafficSettingPlanUiModel,
        airPollutionSettingPlanUiModel = state.value.airPollutionSettingPlanUiModel,
        onTrafficPlanChange = { viewModel.trafficPlanChanged(it) },
        onAirPollutionPlanChange = { viewModel.airPollutionPlanChanged(it) }

      )
      Spacer(modifier = Modifier.height(16.dp))

      ThemeSettingRow(
        appModeUiModel = state.value.appModeUiModel,
        modifier = Modifier.fillMaxWidth(),
        onAppModeChanged = { viewModel.appModeChanged(it) }
      )
    }
  }
}

/*
 * Shows the crowdsourcing dialog, taking its item list and done flag from the Koin-provided view
 * model state. It picks a portrait or landscape layout based on the current orientation. Pop-back
 * and on-shown handling are set up before the layout, and the system back press calls backClicked.
 */
package crowdsourcing

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import backhandler.BackHandler
import crowdsourceui.CrowdsourcingDialogLandscape
import crowdsourceui.CrowdsourcingDialogPortrait
import crowdsourceui.HandleCrowdsourcingDialogOnShown
import crowdsourceui.HandleCrowdsourcingPopBack
import deviceconfig.Orientation
import localconfig.LocalConfiguration
import org.koin.androidx.compose.koinViewModel
import compose.extension.state

@Composable
fun CrowdsourcingDialog() {
    val viewModel = koinViewModel<CrowdsourcingViewModel>()
    val state = viewModel.state()

    HandleCrowdsourcingPopBack { viewModel }

    HandleCrowdsourcingDialogOnShown { viewModel }

    BackHandler { viewModel.backClicked() }

    when (LocalConfiguration.current.orientation) {
        Orientation.Portrait -> {
            val model = state.value.items
            val model1 = state.value.isDone
            CrowdsourcingDialogPortrait({ viewModel }, model1, model)
        }

        Orientation.Landscape -> {
            val model3 = state.value.items
            val model4 = state.value.isDone
            // Only the landscape layout gets a clickable modifier, so clicking it also calls
            // backClicked, the same as a back press.
            CrowdsourcingDialogLandscape(
                { viewModel },
                model4,
                model3,
                Modifier.clickable { viewModel.backClicked() })
        }
    }
}

/*
 * Shows the crowdsourcing dialog: gets its view model from Koin, reads its UI state, registers the
 * pop-back and on-shown handlers, and sends system back presses to backClicked. It then picks the
 * landscape or portrait layout from the current configuration's orientation.
 */
package crowdsourcingdialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compositionlocal.LocalConfiguration
import app.crowdsourcing.navigation.CrowdsourcingDialogLandscape
import app.crowdsourcing.navigation.CrowdsourcingDialogPortrait
import app.crowdsourcing.navigation.HandleCrowdsourcingDialogOnShown
import app.crowdsourcing.navigation.HandleCrowdsourcingPopBack
import app.screen.ScreenOrientation
import app.ui.viewmodel.state
import org.koin.androidx.compose.koinViewModel

@Composable
fun CrowdsourcingDialog() {
    val viewModel: CrowdsourcingViewModel = koinViewModel()
    val uiState by viewModel.state()
    val screenOrientation = LocalConfiguration.current
    HandleCrowdsourcingPopBack { viewModel }
    HandleCrowdsourcingDialogOnShown { viewModel }

    BackHandler { viewModel.backClicked() }
    when (screenOrientation.orientation) {
        ScreenOrientation.Landscape -> {
            // In landscape, clicks on the layout's modifier area also call backClicked, matching
            // the back button.
            CrowdsourcingDialogLandscape(
                crowdsourcingViewModel = { viewModel },
                isDone = uiState.isDone,
                crowdsourcingItems = uiState.items,
                modifier = Modifier
                    .clickable { viewModel.backClicked() }
            )
        }

        ScreenOrientation.Portrait -> {
            // The portrait layout gets no clickable modifier, and it receives isDone as its
            // isEnabled flag.
            CrowdsourcingDialogPortrait(
                crowdsourcingViewModel = { viewModel },
                isEnabled = uiState.isDone,
                crowdsourcingItems = uiState.items,
            )
        }
    }
}

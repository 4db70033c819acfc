package obtelio

import androidx.navigation.NavHostController
import app.torvavex.navigation.TorvaVexRoute
import torvavex.viewmodel.TorvaVexViewModel

class PrebookAuthListener(
    private val state: TorvaVexViewModel.State,
    private val viewModel: TorvaVexViewModel,
    private val controller: NavHostController
) {
    suspend operator fun invoke() {
        // The callback receives the loaded Boolean result.
        state.needPrebookAuthentication.onLoad {
            onPrebookAuthResult(viewModel, controller, it)
        }
    }

    private fun onPrebookAuthResult(
        viewModel: TorvaVexViewModel,
        controller: NavHostController,
        authenticated: Boolean
    ) {
        // Authenticated users go on to the SSN step; others are sent to the prebook terms and
        // conditions screen.
        if (authenticated) {
            viewModel.updateNeedsSsn(true)
        } else {
            controller.navigate(TorvaVexRoute.PrebookTermsConditionsRoute.route())
        }
    }
}

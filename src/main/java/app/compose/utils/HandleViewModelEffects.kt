package app.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.architecture.StatefulFlowViewModel
import app.architecture.UiEffect
import app.theme2.LocalNavigation
import compose.extension.LaunchOnce
import kotlinx.coroutines.CoroutineScope
import ui.snackbar.localToast as LocalToast

/**
 * A Composable side-effect that collects and handles [UiEffect]s from a [StatefulFlowViewModel].
 *
 * This function launches a coroutine to collect effects emitted by the ViewModel and dispatches
 * them to the appropriate handlers (e.g., showing a toast, navigating).
 *
 * The coroutine is automatically managed by the Composable's lifecycle.
 *
 * @param viewModel The [StatefulFlowViewModel] instance from which to collect effects.
 * @param controller The [NavHostController] for performing navigation actions.
 */
@Composable
fun <STATE> HandleViewModelEffects(
    viewModel: StatefulFlowViewModel<STATE>,
    controller: NavHostController = LocalNavigation.current
) {
    val context = LocalContext.current
    val toast by LocalToast.current
    // Toast is not a key, so the handler keeps the toast read when it was created until the view
    // model, context or controller changes.
    val effectHandler = remember(viewModel, context, controller) {
        // Collection handles one effect at a time, in emission order, and lasts as long as the
        // launching coroutine.
        val callEffect: suspend CoroutineScope.() -> Unit = {
            viewModel.effect.collect { uiEffect ->
                when (uiEffect) {
                    is UiEffect.ShowErrorToast -> {
                        toast.error(uiEffect.text.getString(context))
                    }

                    is UiEffect.ShowInfoToast -> {
                        toast.info(uiEffect.text.getString(context))
                    }

                    is UiEffect.ShowSuccessToast -> {
                        toast.success(uiEffect.text.getString(context))
                    }

                    is UiEffect.ApplyOnNavController -> uiEffect.action(controller)
                    is UiEffect.ShowInverseToast -> {
                        toast.inverse(uiEffect.text.getString(context))
                    }
                }
            }
        }
        callEffect
    }
    // A new handler instance exists only after a key change.
    LaunchOnce(effectHandler)
}

/*
 * Shows the pack feature's root UI under PackTheme with right-to-left layout. A view model built
 * with the passenger token decides between the navigation graph and a splash, and a forced-update
 * prompt is laid over either when its state holds one. A credit view model is refreshed on every
 * lifecycle resume.
 */
package taxi.sollafen.pack.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun PackMain(
	passengerToken: String,
	onExit: () -> Unit = {}
) {
	val viewModel = getViewModel<PackMainViewModel>(parameters = {
		parametersOf(passengerToken)
	})
	PackTheme {
		CompositionLocalProvider(
			LocalLayoutDirection provides LayoutDirection.Rtl
		) {
			// The splash stays until the view model's state reports initialization, and onExit
			// reaches only the navigation graph.
			if (viewModel.state().value.isPackInitialized) {
				MainNavGraph(onExit)
			} else {
				PackSplash()
			}
			viewModel.state().value.forceUpdate?.let { ShowForceUpdate(it) }
		}
	}
	val creditViewModel = getViewModel<CreditViewModel>()
	val lifecycleOwner = LocalLifecycleOwner.current
	DisposableEffect(lifecycleOwner, creditViewModel) {
		val observer = object : LifecycleEventObserver {
			override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
				if (event == Lifecycle.Event.ON_RESUME) {
					creditViewModel.updateCredit()
				}
			}
		}
		lifecycleOwner.lifecycle.addObserver(observer)
		// Removing the observer on dispose stops a replaced lifecycle owner or view model from
		// getting more resume calls.
		onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
	}
	PackInitializer.init(LocalContext.current)
}

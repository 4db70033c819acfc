/*
 * Shows a full-screen loading step while core service data is fetched, then closes itself once the
 * data arrives. When its view is created, the fragment asks the view model to fetch again and sets
 * the shared map screen to Unknown. The Compose content observes the view model's state and shows
 * a loading page, pops this fragment on Loaded, or shows a failure page whose button retries. The
 * back key and the toolbar button follow one rule: pop when loaded, otherwise open the super app.
 */
package taxi.tap30.passenger.feature.loading

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController

import databinding.RequestLoadingScreenBinding

import map.state.Failed
import map.state.Loaded
import map.state.Loading
import loadable.Uninitialized

import mapscreen.MapScreen
import mapscreen.MapScreenStateHolder

import navigation.MainNavigator

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

import pages.FailurePage
import pages.LoadingPage

import stateholder.state

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R

import theme.PassengerOldTheme
import theme.boldTitle
import app.ui.theme.sollafenLightColors

import toolbar.ToolbarBackButton

import taxi.tap30.passenger.extension.viewBound

class CoreServiceLoadingScreen(layoutId: Int = R.layout.request_loading_screen) :
    BaseFragment() {

    val viewModel: CoreServiceLoadingViewModel by viewModel()
    val viewBinding: RequestLoadingScreenBinding by viewBound { RequestLoadingScreenBinding.bind(it) }

    /**
     * Resolved lazily from the root Koin scope rather than this fragment's scope, with
     * synchronized initialization on first use.
     */
    private val mainNavigator: MainNavigator by KoinJavaComponent.getKoin().scopeRegistry.rootScope
        .inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Scoped to the activity, so other screens of the same activity see the Unknown value set
     * here.
     */
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()

    override val layoutId: Int = layoutId

    /**
     * Called from both onViewCreated and onResume, so returning to this screen from another one
     * resets the map screen each time.
     */
    private fun updateMapScreenToUnknown() {
        mapScreenStateHolder.updateScreen(MapScreen.Unknown)
    }

    /**
     * Returning true consumes the back event, so the default back handling never runs after the
     * custom navigation.
     */
    override fun onBackPressed(): Boolean {
        navigateBackOrToSuperApp()
        return true
    }

    override fun onResume() {
        super.onResume()
        updateMapScreenToUnknown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including recreation, so the fetch restarts whenever the
        // view is rebuilt.
        viewModel.retryFetchingData()
        updateMapScreenToUnknown()
        viewBinding.composeView.setContent {
            PassengerOldTheme {
                Box(contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        ToolbarBackButton(
                            Modifier
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            sollafenLightColors.boldTitle,
                            stringResource(R.string.back)
                        ) {
                            navigateBackOrToSuperApp()
                        }
                    }
                    val coreServiceState =
                        state(viewModel).value.coreServiceState
                    // Uninitialized is treated like Loading. For Loaded, the LaunchedEffect keyed
                    // on Unit pops this screen once, when that branch enters composition.
                    when (coreServiceState) {
                        Uninitialized, Loading -> LoadingPage()
                        is Loaded -> LaunchedEffect(Unit) { findNavController().popBackStack() }
                        is Failed -> FailurePage(
                            { viewModel.onRetryButtonClicked() }
                        )

                        else -> Unit
                    }
                }
            }
        }
    }

    fun navigateBackOrToSuperApp() {
        // Reads a snapshot of the current state at the moment of the call, not the value the
        // Compose content observes.
        val coreServiceState = viewModel.currentState.coreServiceState

        if (coreServiceState is Loaded) {
            findNavController().popBackStack()
        } else {
            mainNavigator.navigateToSuperApp(requireActivity())
        }
    }
}

/*
 * Shows a loading or error view for the loyalty home while a view model fetches the data, then
 * navigates once the state points to a next screen. The view model comes from the current Koin
 * scope with the hosting activity as its store owner, so fragments of that activity share one
 * instance and its state. Three navigation fields of the state each lead to one screen when they
 * carry data: the store, the intro with a signup error payload, or the tier upgrade.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.findNavController
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import uk0.LoyaltyHomeLoading
import app.theme2.PassengerTheme
import yk0.LoyaltyHomeViewModel
import compose.extension.LaunchOnce
import dc0.state
import app.resource.Failure
import db0.getActivity
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope

class LoyaltyHomeLoadingScreen : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val scope = currentKoinScope()
            // The cast fails at runtime unless the resolved activity is a ComponentActivity.
            val activity = LocalContext.current.getActivity() as ComponentActivity
            val loyaltyHomeViewModel = koinViewModel<LoyaltyHomeViewModel>(
                viewModelStoreOwner = activity,
                scope = scope,
            )
            val state = loyaltyHomeViewModel.state().value

            LaunchOnce {
                loyaltyHomeViewModel.onLaunchHomeLoading()
            }

            PassengerTheme {
                LoyaltyHomeLoading(
                    isError = state.loyalty is Failure,
                    onClickTryAgain = { loyaltyHomeViewModel.getLoyaltyHome() },
                )
            }

            state.navHome.observe(onData = { findNavController().navigate(LoyaltyHomeDirections.openLoyaltyStoreFromLoading()) })
            state.navIntro.observe(onData = { signupErrorPayload ->
                findNavController().navigate(
                    LoyaltyHomeDirections.openLoyaltyIntro(signupErrorPayload),
                )
            })
            // The pair's first and second values become the two tier-upgrade arguments, in that
            // order.
            state.navSeasonChange.observe(onData = {
                findNavController().navigate(
                    LoyaltyHomeDirections.openLoyaltyTierUpgrade(it.first, it.second),
                )
            })
        }
    }
}

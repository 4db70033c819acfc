/*
 * Hosts the loyalty purchase list as a Compose screen inside a fragment. Points and purchase
 * history come from a view model owned by the hosting activity. The screen's callbacks go back,
 * fetch the history again, or open the detail screen for one purchased item, which receives that
 * item as a bundle.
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
import compose.extension.LaunchOnce
import compose.extension.state
import contextutils.getActivity
import kotlinx.collections.immutable.toImmutableList
import loadable.map
import loyaltybundle.toBundle
import loyaltycompose.LoyaltyPurchaseList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import app.theme2.PassengerTheme
import viewmodel.LoyaltyPurchaseListViewModel

class LoyaltyPurchaseListScreen : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {

            // The view model is scoped to the hosting activity
            val scope = currentKoinScope()
            // The cast throws if the activity found for this Compose context is not a
            // ComponentActivity.
            val activity = LocalContext.current.getActivity() as ComponentActivity
            // Because the activity is the store owner, this view model outlives the fragment, so
            // its state is still there when the user comes back from the item detail screen.
            val viewModel: LoyaltyPurchaseListViewModel =
                koinViewModel(viewModelStoreOwner = activity, scope = scope)

            val viewState = viewModel.state().value

            PassengerTheme {
                LaunchOnce {
                    viewModel.onLaunchPurchaseList()
                }

                LoyaltyPurchaseList(
                    loyaltyPoints = viewState.loyaltyPoints,
                    purchaseHistoryList = viewState
                        .purchaseHistoryList
                        .map { it.toImmutableList() },
                    onHandleBackNavigation = {
                        findNavController().popBackStack()
                    },
                    onHandleRetry = {
                        viewModel.fetchPurchaseHistory()
                    },
                    onHandleShowClickedItem = { loyaltyPurchasedItem ->
                        findNavController().navigate(
                            LoyaltyPurchaseListScreenDirections.openLoyaltyPurchasedItem(
                                toBundle(
                                    loyaltyPurchasedItem
                                )
                            )
                        )
                    })
            }
        }
    }
}

/*
 * Shows the detail of one purchased loyalty item. The item is rebuilt from a bundle in the
 * fragment's navigation arguments. The screen offers back navigation and a jump to the rewards
 * menu through a navigator resolved from Koin.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import appnavigation.TapsiScreenNavigator as Navigator
import loyaltybundle.getLoyaltyPurchasedItem
import loyaltycompose.LoyaltyPurchasedItem
import navargs.LoyaltyPurchasedItemScreenArgs
import org.koin.android.ext.android.getKoinScope
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.theme2.PassengerTheme

class LoyaltyPurchasedItemScreen : LayoutlessBaseFragment() {

    /**
     * The navigator is resolved from the fragment's Koin scope only when it is first used, which
     * is the first rewards click.
     */
    private val navigator: Navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    /**
     * Holds the typed navigation arguments; purchasedItem reads itemBundle from it.
     */
    private val viewModel by navArgs<LoyaltyPurchasedItemScreenArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                LoyaltyPurchasedItem(
                    loyaltyPurchasedItem = purchasedItem,
                    onHandleBackNavigation = {
                        findNavController().popBackStack()
                    },
                    onNavigateToRewards = {
                        navigator.navigateToSollafenScreen(
                            activity = requireActivity(),
                            screen = SollafenScreen.Menu.Rewards
                        )
                    })
            }
        }
    }

    /**
     * The item is decoded from the argument bundle once, on first read during composition, and
     * then reused on every recomposition.
     */
    val purchasedItem by lazy {
        getLoyaltyPurchasedItem(viewModel.itemBundle)
    }
}

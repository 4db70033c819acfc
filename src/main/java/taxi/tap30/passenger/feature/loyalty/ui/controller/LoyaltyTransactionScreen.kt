/*
 * Shows a Compose list of loyalty transactions in a fragment, combining points from an
 * activity-scoped view model with paged season transactions from an injected view model. The
 * list's back, guide and load-more callbacks pop the back stack, open the star guide or request
 * the next page. When the navigation arguments ask for it, the screen watches the season list and
 * opens the star guide itself once, guarded by a flag. The guide receives the seasons copied into
 * navigation objects.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.collections.immutable.toImmutableList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.LoyaltyPointNto
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.SeasonNto
import components.LoyaltyTransactionList
import app.theme2.PassengerTheme
import navargs.LoyaltyTransactionScreenArgs
import viewmodel.LoyaltyTransactionViewModel
import viewmodel.SeasonListViewModel
import compose.extension.state
import resource.map

class LoyaltyTransactionScreen : LayoutlessBaseFragment() {

    private val seasonListViewModel: SeasonListViewModel by inject()

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for it share this
     * instance and its points state.
     */
    private val screenViewModel: LoyaltyTransactionViewModel by activityViewModel()

    private val navArgs: LoyaltyTransactionScreenArgs by navArgs()

    /**
     * Set after the guide opens automatically, so later emissions of the season list don't
     * navigate again; as a plain field it starts false again for a new fragment instance.
     */
    private var starGuideOpened = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val screenState by screenViewModel.state()
                val seasonState by seasonListViewModel.state()

                PassengerTheme {
                    LoyaltyTransactionList(
                        items = seasonState.transactionItems.map { it.toImmutableList() },
                        canLoadMore = seasonState.canLoadMore,
                        point = screenState.loyaltyPoints,
                        onClickBack = { findNavController().popBackStack() },
                        onClickStarGuide = { openStarGuide() },
                        onLoadMore = { seasonListViewModel.loadMore() },
                    )
                }

                if (navArgs.showStarGuide) {
                    // Keyed on Unit, so the observer is registered once when this enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        observeSeasonList()
                    }
                }
            }
        }
    }

    private fun openStarGuide() {
        // Returns without navigating when no season list has been emitted yet or it holds no data,
        // so a tap before loading does nothing.
        val seasonList = seasonListViewModel.getSeasonListLiveData().value ?: return
        val data = seasonList.data ?: return

        // Each season is copied field by field, including its point amount and expiration date,
        // into the types the guide destination takes.
        findNavController().navigate(
            LoyaltyTransactionScreenDirections.openLoyaltyStarGuide(
                LoyaltySeasonsNto(
                    data.map { season ->
                        SeasonNto(
                            title = season.title,
                            endDate = season.endDate,
                            tier = season.tier,
                            id = season.id,
                            point = LoyaltyPointNto(
                                amount = season.point.amount,
                                expirationDate = season.point.expirationDate,
                            ),
                        )
                    },
                ),
            ),
        )
    }

    private fun observeSeasonList() {
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        seasonListViewModel.getSeasonListLiveData().observe(viewLifecycleOwner) { seasonList ->
            seasonList.onLoad {
                // Every later emission reaches this check too; the flag limits automatic opening
                // to the first one.
                if (!starGuideOpened) {
                    starGuideOpened = true
                    openStarGuide()
                }
            }
        }
    }
}

/*
 * Builds the loyalty transaction-history screen from two view models. A screen-scoped transaction
 * view model supplies the item pages and the load-more flag, and an activity-scoped loyalty view
 * model supplies the point balance. All of these feed LoyaltyTransactionList, whose callbacks pop
 * the back stack, open the seasons guide or load the next page. navigateToSeasons copies the
 * season list held by the transaction view model into navigation objects and opens the star guide
 * route.
 */
package app.loyalty.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.designsystem.extension.getActivity
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import compose.extension.state
import kotlinx.collections.immutable.toImmutableList
import app.paging.map
import loyalty.navigation.LoyaltyStarGuideScreenRoute
import loyalty.ui.compose.LoyaltyTransactionList
import loyalty.viewmodel.LoyaltyTransactionViewModel
import loyalty.viewmodel.LoyaltyViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import taxi.tap30.passenger.LoyaltyPointNto
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.SeasonNto

@Composable
fun LoyaltyTransactionScreen() {
    val navController = LocalNavigation.current
    // With no explicit owner, this view model belongs to the current composition's store owner,
    // not the activity.
    val transactionViewModel = koinViewModel<LoyaltyTransactionViewModel>()

    // The loyalty view model is shared with the hosting activity
    val koinScope = currentKoinScope()
    // If the activity found from the context is not a ComponentActivity, this cast throws.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    val loyaltyViewModel = koinViewModel<LoyaltyViewModel>(viewModelStoreOwner = activity, scope = koinScope)

    val loyaltyState = loyaltyViewModel.state().value
    val transactionsState = transactionViewModel.state().value
    PassengerTheme {
        // Arguments are positional, so their order must match LoyaltyTransactionList: items,
        // load-more flag, points, then the back, seasons and load-more callbacks. The items are
        // converted to an immutable list first.
        LoyaltyTransactionList(
            transactionsState
                .transactionItems
                .map { transactions ->
                    transactions.toImmutableList()
                },
            transactionsState
                .canLoadMore,
            loyaltyState
                .loyaltyPoints,
            {
                navController.popBackStack()
            },
            {
                navigateToSeasons(transactionViewModel, navController)
            },
            {
                transactionViewModel.loadMore()
            }
        )
    }
}

/**
 * Opens the star guide using whatever seasons the view model already holds; it does not request
 * them.
 */
fun navigateToSeasons(
    viewModel: LoyaltyTransactionViewModel,
    navController: NavHostController
) {
    // If no season value has been posted yet, or its data is null, the call returns without
    // navigating.
    viewModel.seasonListLiveData.value?.apply {
        data?.let {
            // Each season is copied field by field. The id is unwrapped through its id property,
            // and the point becomes a LoyaltyPointNto with its amount and expiration date.
            navController.navigate(
                LoyaltyStarGuideScreenRoute.getDestination(
                    LoyaltySeasonsNto(
                        seasons = it.map { season ->
                            SeasonNto(
                                title = season.title,
                                endDate = season.endDate,
                                tier = season.tier,
                                id = season.id.id,
                                point = LoyaltyPointNto(
                                    amount = season.point.amount,
                                    expirationDate = season.point.expirationDate
                                )
                            )
                        }
                    )
                )
            )
        }
    }
}

/*
 * Renders the loyalty store in Compose by feeding user points, store categories and a club banner
 * into a single LoyaltyStore call. The loyalty and store view models come from the hosting
 * activity's store, while the banner view model uses the composition's default owner. Each
 * callback does one of these: pops or navigates this fragment's nav graph, reports a banner event
 * before opening an inbox message or a URL, or passes the chosen item and the current points to
 * the purchase screen.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import activityutils.getActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.findNavController
import banner.BannerConfig
import app.theme2.PassengerTheme
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import loyalty.toBundle
import loyaltyui.LoyaltyStore
import loyaltyviewmodel.LoyaltyBannerViewModel
import loyaltyviewmodel.LoyaltyStoreViewModel
import loyaltyviewmodel.LoyaltyViewModel
import navigator.TapsiNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.domain.util.SollafenScreen
import urlutils.openUrl
import compose.extension.state

class LoyaltyStoreScreen : LayoutlessBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Scoped to the hosting activity so the state is shared across loyalty screens
                val loyaltyViewModel: LoyaltyViewModel = koinViewModel(
                    viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
                )
                // Uses the default owner rather than the activity, so this instance is not shared
                // the way the other two view models are.
                val bannerContainerViewModel: LoyaltyBannerViewModel = koinViewModel()
                val loyaltyStoreViewModel: LoyaltyStoreViewModel = koinViewModel(
                    viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
                )
                val bannerConfig: BannerConfig = koinInject()
                val sollafenNavigator: TapsiNavigator = koinInject()

                // Both states are read here, so the callbacks below capture these values; for
                // example, onLoyaltyItemClick passes whatever loyaltyPoints held at the last
                // composition.
                val loyaltyVmState = loyaltyViewModel.state().value
                val loyaltyStoreState = loyaltyStoreViewModel.state().value
                PassengerTheme {
                    // When categoriesList.data is null, an empty persistent list is shown.
                    // onBannerClick records the click before opening the inbox message built from
                    // event.value. onBannerLinkClick records the click before opening event.value
                    // as a URL with this view's context.
                    LoyaltyStore(
                        userLoyaltyPoint = loyaltyVmState.loyaltyPoints,
                        loyaltyClubBanner = bannerContainerViewModel.state().value.loyaltyClubBanner,
                        bannerConfig = bannerConfig,
                        categories = loyaltyStoreState.categoriesList.data?.toImmutableList()
                            ?: persistentListOf(),
                        isLoading = loyaltyStoreState.isLoading,
                        onMenuClick = { this@LoyaltyStoreScreen.findNavController().popBackStack() },
                        onPurchaseListClick = {
                            this@LoyaltyStoreScreen.findNavController().navigate(
                                LoyaltyStoreScreenDirections.openLoyaltyPurchaseList()
                            )
                        },
                        onTransactionClick = {
                            this@LoyaltyStoreScreen.findNavController().navigate(
                                LoyaltyStoreScreenDirections.openLoyaltyTransaction()
                            )
                        },
                        onBannerClick = { event ->
                            bannerContainerViewModel.sendBannerMessageClickEvent(event)
                            sollafenNavigator.navigateToSollafenScreen(
                                context = requireActivity(),
                                sollafenScreen = SollafenScreen.Menu.InboxMessageDetails(event.value)
                            )
                        },
                        onBannerLinkClick = { event ->
                            bannerContainerViewModel.sendBannerLinkCLickEvent(event)
                            this@apply.context.openUrl(event.value)
                        },
                        onBannerSeen = { event -> bannerContainerViewModel.sendBannerSeenEvent(event) },
                        onLoyaltyItemClick = { itemDetail ->
                            this@LoyaltyStoreScreen.findNavController().navigate(
                                LoyaltyStoreScreenDirections.openLoyaltyPurchaseItem(
                                    loyaltyItem = itemDetail.toBundle(),
                                    userLoyaltyPoint = loyaltyVmState.loyaltyPoints
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}

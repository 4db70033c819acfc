package handler

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.auth5.AuthViewModel
import app.navigator.SollafenNavigator
import app.service.AppServiceSelector
import app.superapp.mapper.toServiceTypeOrDefault
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Opens the screen a parsed deep link points at, through the main nav host's navigator. Made per
 * composition of HandleDeepLink with the activity's auth view model and the navigator.
 */
class DeepLinkHandler(
    private val authViewModel: AuthViewModel,
    private val navigator: SollafenNavigator,
    private val appServiceSelector: AppServiceSelector,
) {

    fun handleDeepLink(activity: Activity, deepLinkDefinition: DeepLinkDefinition) {
        when (deepLinkDefinition) {
            // Definitions that carry their destination open it as is.
            is DeepLinkDefinition.MainScreen -> navigator.navigateToScreen(deepLinkDefinition.destination)
            is DeepLinkDefinition.Credit -> navigator.navigateToScreen(deepLinkDefinition.destination)
            is DeepLinkDefinition.Ticketing -> navigator.navigateToScreen(deepLinkDefinition.destination)
            is DeepLinkDefinition.Home -> navigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
            is DeepLinkDefinition.AddFavorite -> navigator.navigateToScreen(
                SollafenScreen.General.AddPresetFavorite(
                    location = deepLinkDefinition.addFavoriteData.location,
                    favoriteType = deepLinkDefinition.addFavoriteData.favoriteType,
                )
            )
            // A ride link opens the cab ride request; the ride service it names (NORMAL, LINE ...) is selected in its preview.
            is DeepLinkDefinition.RideLocationsSelected -> {
                appServiceSelector.execute(AppServiceType.Tile.Cab)
                navigator.navigateToScreen(SollafenScreen.Request.Home(deepLinkDefinition))
            }
            // The logout link: the sign-in state is cleared before the logout screen opens.
            is DeepLinkDefinition.DefaultScreen -> {
                authViewModel.clearLoginState()
                navigator.navigateToScreen(SollafenScreen.General.Logout)
            }
            is DeepLinkDefinition.EmptyScreen -> Unit
            is DeepLinkDefinition.DeepLinkAction.GoToRide ->
                navigator.navigateToScreen(SollafenScreen.Request.HomePopToSuperAppExclusive)
            is DeepLinkDefinition.DeepLinkAction.GoToCalbevan ->
                navigator.navigateToScreen(SollafenScreen.General.Calbevan(deepLinkDefinition.deepLinkUri))
            // A tile's link (superapp?serviceKey=KEY): a ride-flow service (cab, courier, intercity, prebook ...) is selected
            // and its ride request opens; any other key leaves the user on the super-app home.
            is DeepLinkDefinition.DeepLinkAction.Tiles ->
                when (val service = deepLinkDefinition.serviceKey?.toServiceTypeOrDefault()) {
                    is AppServiceType.Tile.Cab, is AppServiceType.Tile.Delivery, is AppServiceType.Tile.InterCity,
                    is AppServiceType.Tile.Prebook, is AppServiceType.Tile.Pakro -> {
                        appServiceSelector.execute(service)
                        navigator.navigateToScreen(SollafenScreen.Request.HomePopToSuperAppExclusive)
                    }
                    else -> navigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
                }
            // The parser gives GoToWallet for superapp/orders links.
            is DeepLinkDefinition.DeepLinkAction.GoToWallet ->
                navigator.navigateToScreen(SollafenScreen.SuperApp.OrdersCenter)
            is DeepLinkDefinition.DeepLinkAction.GoToMenu ->
                navigator.navigateToScreen(SollafenScreen.Menu.MainPage)
            is DeepLinkDefinition.InternalUrl -> navigator.navigateToScreen(
                SollafenScreen.General.WebUrl(deepLinkDefinition.url, deepLinkDefinition.rotationEnabled)
            )
            is DeepLinkDefinition.ExternalUrl -> openExternal(activity, deepLinkDefinition.url)
        }
    }

    private fun openExternal(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

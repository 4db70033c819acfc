/*
 * Turns each SollafenScreen destination into one action: a back-stack pop, a process restart, an
 * activity launch, or a navigation to a route string in navHostController. Most cases build the
 * route string with a route object's navigator() or getDestination and pass it to the private
 * navigate helper. The helper applies one of two back-stack rules: keep the super-app home
 * underneath, or clear the graph to the root. A few cases call navHostController directly because
 * they need options the helper does not set, such as single top or popping the current
 * destination. The request-home cases write selected locations into the DeepLinkDataStore before
 * they navigate, so that write has to come first.
 */
package app.navigator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import app.auth.navigation.AuthNavGraphRoute
import app.navigation.args.AddFavoriteArgs
import app.navigation.args.AddPresetFavoriteScreenRoute
import app.navigation.args.CoreServiceLoadingArgs
import app.navigation.args.DiscountListScreenRoute
import app.navigation.args.SmartCommuteScreenRoute
import app.navigation.args.EditFavoriteScreenRoute
import app.navigation.args.AppStoreRatingArgs
import app.navigation.routes.navigator
import app.navigation.routes2.navigator
import app.navigation.routes3.CancellationNoticeScreenRoute
import app.navigation.routes3.EditDestinationScreenRoute
import app.navigation.routes3.InRideDestination
import app.navigation.routes3.RateByIdScreenRoute
import app.navigation.routes3.RideChatScreenRoute
import app.navigation.routes3.RideSafetyChatScreenRoute
import app.navigation.routes3.RideSafetyChatUnreadMessagePopupRoute
import app.navigation.routes3.SafetyConfirmationScreenRoute
import app.navigation.routes3.RidePaymentDestination
import app.navigation.routes4.ScreenNavigator
import app.view.util.openUrl
import com.jakewharton.processphoenix.ProcessPhoenix
import finance.directdebit.route.navigator
import finding.navigation.navigator
import splashroutes.navigator
import navigation.superapp.navigator
import navigation2.AnnouncementDetailsScreenRoute
import navigation2.ComponentPreviewScreenRoute
import navigation2.PriceLockArgs
import navigation2.FavoritesListScreenRoute
import navigation2.InboxMessageDetailsArgs
import navigation2.InboxScreenRoute
import navigation2.LoyaltyArgs
import navigation2.MainArgs
import navigation2.ProfileArgs
import navigation2.ReferralScreenRoute
import navigation2.RewardsScreenRoute
import navigation2.RideHistoryArgs
import navigation2.SafetySettingScreenRoute
import navigation2.SettingScreenRoute
import navigation2.SollafenScreensListScreenRoute
import navigation2.SupportScreenRoute
import navigation2.SafetyOnboardingArgs
import passenger.block.BNPLHomeScreenRoute
import passenger.block.BlockScreenRoute
import passenger.block.DirectDebitRegistrationScreenRoute
import passenger.block.DirectDebitHubScreenRoute
import request.RequestRoute
import ride.routes2.navigator
import routes.ExploreRoute
import splash3.SplashScreenRoute
import superapp.navigation.SuperappRoute
import superapp.route.SuperAppScreenRoute
import taxi.sollafen.passenger.feature.credit.bankresult.BankResultActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import taxi.tap30.passenger.domain.util.deeplink.PriceLockScreenNto
import taxi.tap30.passenger.domain.util.deeplink.RideChatNto
import taxi.tap30.passenger.feature.purecompose.navigationroute.ride.routes.navigator
import taxi.tap30.passenger.feature.superapp.webview.WebActivity

/**
 * The navigator of the main nav host: a pop goes back in [navHostController] (finishing the
 * activity when nothing is left), a restart restarts the process, a web URL opens in [WebActivity],
 * a bank result in [BankResultActivity], and every screen the main nav graph registers is opened
 * there by its route. Screens the graph does not register are ignored: sending them through the
 * main activity's deep link would only come back here.
 */
class MainSollafenNavigator(
    private val activity: Activity,
    private val navHostController: NavHostController,
    private val screenNavigator: ScreenNavigator,
) : SollafenNavigator {

    /**
     * The when is used as a statement and ends in else -> Unit, so any SollafenScreen subtype that
     * has no branch here does nothing and raises no error.
     */
    override fun navigateToScreen(screen: SollafenScreen) {
        when (screen) {
            SollafenScreen.General.PopBackStack -> {
                // popBackStack returns false when there was nothing to pop. In that case the
                // activity finishes, so the user leaves it instead of staying on an empty host.
                if (!navHostController.popBackStack()) activity.finish()
            }
            // This restarts the whole process through ProcessPhoenix, so every in-memory state,
            // including this navigator, is discarded.
            SollafenScreen.General.RestartApp -> ProcessPhoenix.triggerRebirth(activity)
            is SollafenScreen.General.WebUrl -> WebActivity.start(activity, screen.url, screen.rotationEnabled)
            is SollafenScreen.General.SeniorWebView -> WebActivity.startSeniorMode(activity, screen.url)
            // The maps mini-app runs in its own activity, which the launcher activity starts.
            is SollafenScreen.General.Calbevan -> (activity as? MainActivity)?.openBellazaApp(screen.deepLink)
            // Logout does not log the user out here. It only opens the confirmation route, and
            // that screen is where the user decides.
            SollafenScreen.General.Logout -> navigate(SuperappRoute.ProfileNavRoute.LogoutConfirmationRoute())
            SollafenScreen.General.AppStoreRating -> navigate(AppStoreRatingArgs.navigator())
            SollafenScreen.General.CoreServiceLoading -> navigate(CoreServiceLoadingArgs.navigator())
            SollafenScreen.General.AddFavorite -> navigate(AddFavoriteArgs.navigator())
            is SollafenScreen.General.AddPresetFavorite -> navigate(
                AddPresetFavoriteScreenRoute(screen.location?.latitude, screen.location?.longitude, screen.favoriteType?.name).navigator()
            )
            is SollafenScreen.General.EditFavorite -> navigate(EditFavoriteScreenRoute(screen.data).navigator())
            is SollafenScreen.General.SmartCommute -> navigate(SmartCommuteScreenRoute(screen.commuteToken).navigator())
            is SollafenScreen.General.DiscountList -> navigate(DiscountListScreenRoute(screen.source, screen.goToAddDiscount).navigator())
            // Opens the splash on top of the current back stack. Compare the next branch, which
            // clears the stack first.
            SollafenScreen.Splash.AuthToSplash -> navigate(SplashScreenRoute.INSTANCE.navigator())
            // popToRoot clears the whole graph before the splash opens, so the splash is left as
            // the only entry.
            SollafenScreen.Splash.MainPopupToRouteInclusive -> navigate(SplashScreenRoute.INSTANCE.navigator(), popToRoot = true)
            // This clears the super-app home from the stack along with everything else. navigate
            // puts it back later if a popToSuperApp route follows.
            SollafenScreen.Finding.MainPopUpToRootInclusive -> navigate(ExploreRoute.navigator(), popToRoot = true)
            // Passing null opens auth with no confirmation code. The MainPopUpToSuperAppExclusive
            // branch passes the screen's code instead.
            SollafenScreen.Auth.SplashToAuth -> navigate(AuthNavGraphRoute.getDestination(null))
            is SollafenScreen.Auth.MainPopUpToSuperAppExclusive ->
                navigate(AuthNavGraphRoute.getDestination(screen.confirmationCodeNto), popToSuperApp = true)
            // Same pair as the splash cases: this one stacks the super-app home, and the next one
            // clears the graph first.
            SollafenScreen.SuperApp.SplashToSuperApp -> navigate(SuperAppScreenRoute.INSTANCE.navigator())
            SollafenScreen.SuperApp.MainPopUpToRootInclusive -> navigate(SuperAppScreenRoute.INSTANCE.navigator(), popToRoot = true)
            // The home reads the selected locations from the pending deep link, not from its route: those a screen
            // hands on (a price lock's route, a given-up request's) are made the pending one first.
            SollafenScreen.Request.SplashToHome -> navigate(RequestRoute.navigationRoute())
            is SollafenScreen.Request.Home -> {
                // The store is looked up in Koin's global context on every call, so Koin must
                // already be started. The locations are stored before the navigation is issued.
                org.koin.core.context.GlobalContext.get().get<deeplink.DeepLinkDataStore>().setDeepLink(screen.selectedLocations)
                navigate(RequestRoute.navigationRoute())
            }
            // Both variants share this branch, but only the preview variant carries locations. For
            // HomePopToSuperAppExclusive the safe cast gives null, no deep link is written, and
            // any pending one stays as it was.
            SollafenScreen.Request.HomePopToSuperAppExclusive, is SollafenScreen.Request.PreviewPopToSuperAppExclusive -> {
                (screen as? SollafenScreen.Request.PreviewPopToSuperAppExclusive)?.selectedLocations
                    ?.let { org.koin.core.context.GlobalContext.get().get<deeplink.DeepLinkDataStore>().setDeepLink(it) }
                navigate(RequestRoute.navigationRoute(), popToSuperApp = true)
            }
            // launchSingleTop reuses the request home when it is already at the top instead of
            // stacking a second copy. Because this skips navigate, nothing is popped.
            SollafenScreen.Request.HomeAsSingleTop -> navHostController.navigate(RequestRoute.navigationRoute()) { launchSingleTop = true }
            is SollafenScreen.Ride.EditDestination -> navigate(EditDestinationScreenRoute.getDestination(screen.data))
            is SollafenScreen.Ride.CancellationNotice -> navigate(CancellationNoticeScreenRoute(screen.cancellationArgs).navigator())
            is SollafenScreen.Ride.MainPopToSuperAppExclusive -> navigate(InRideDestination.navigator(), popToSuperApp = true)
            is SollafenScreen.Ride.RideToRatePopToSuperAppExclusive -> navigate(RateByIdScreenRoute(screen.rideId).navigator(), popToSuperApp = true)
            is SollafenScreen.Ride.RateById -> navigate(RateByIdScreenRoute(screen.rideId).navigator())
            SollafenScreen.Ride.RidePayment -> navigate(RidePaymentDestination.navigator())
            SollafenScreen.Ride.SafetyConfirmation -> navigate(SafetyConfirmationScreenRoute.INSTANCE.navigator())
            is SollafenScreen.Ride.RideChat -> with(screen) {
                // The chat route navigates by itself with the controller. rideId is unwrapped to
                // its id before it goes into the RideChatNto.
                RideChatScreenRoute.navigate(
                    navHostController,
                    RideChatNto(rideId.id, chatRoomId, phoneNumber, title, description, plateNumber, focusOnTypingEnabled)
                )
            }
            SollafenScreen.Ride.SafetyChat.UnreadMessagePopup -> navigate(RideSafetyChatUnreadMessagePopupRoute.navigator())
            SollafenScreen.Ride.SafetyChat.ChatScreen -> navigate(RideSafetyChatScreenRoute.INSTANCE.navigator())
            SollafenScreen.Menu.MainPage -> navigate(MainArgs.navigator())
            SollafenScreen.Menu.Profile -> navigate(ProfileArgs.navigator())
            SollafenScreen.Menu.Setting -> navigate(SettingScreenRoute.INSTANCE.navigator())
            SollafenScreen.Menu.Support -> navigate(SupportScreenRoute.INSTANCE.navigator())
            is SollafenScreen.Menu.RideHistory ->
                navHostController.navigate(RideHistoryArgs(screen.rideId, screen.shouldFocusOnSupportShortcuts).navigator()) {
                    // The destination that is current when this call starts is popped inclusive,
                    // so the ride history takes its place. If currentDestination is null, nothing
                    // is popped.
                    if (screen.shouldPopCurrent) navHostController.currentDestination?.let { popUpTo(it.id) { inclusive = true } }
                }
            SollafenScreen.Menu.Inbox -> navigate(InboxScreenRoute.INSTANCE.navigator())
            is SollafenScreen.Menu.InboxMessageDetails -> navigate(InboxMessageDetailsArgs(screen.messageId).navigator())
            SollafenScreen.Menu.Rewards -> navigate(RewardsScreenRoute.INSTANCE.navigator())
            SollafenScreen.Menu.Loyalty -> navigate(LoyaltyArgs.navigator())
            SollafenScreen.Menu.Referral -> navigate(ReferralScreenRoute.INSTANCE.navigator())
            SollafenScreen.Menu.SollafenScreensList -> navigate(SollafenScreensListScreenRoute.INSTANCE.navigator())
            SollafenScreen.Menu.FavoritesList -> navigate(FavoritesListScreenRoute.INSTANCE.navigator())
            SollafenScreen.Menu.ComponentPreview -> navigate(ComponentPreviewScreenRoute.INSTANCE.navigator())
            SollafenScreen.Menu.AnnouncementDetails -> navigate(AnnouncementDetailsScreenRoute.INSTANCE.navigator())
            is SollafenScreen.Menu.BNPLHome -> navigate(BNPLHomeScreenRoute(screen.seenOnBoarding).navigator())
            SollafenScreen.Menu.Safety -> navigate(SafetySettingScreenRoute.INSTANCE.navigator())
            // An empty id opens the safety onboarding.
            SollafenScreen.Menu.SafetyOnboarding -> navigate(SafetyOnboardingArgs("").navigator())
            is SollafenScreen.Menu.SafetyOnboardingDetails -> navigate(SafetyOnboardingArgs(screen.id).navigator())
            is SollafenScreen.Menu.PriceLockOnboarding -> with(screen.data) {
                // The screen reads each coordinate back with Double.fromBits.
                navigate(PriceLockArgs(PriceLockScreenNto(originLat.toRawBits(), originLng.toRawBits(), originName, originDescription, destinationLat.toRawBits(),
                    destinationLng.toRawBits(), destinationName, destinationDescription, fromPreview = fromPreviewPage)).navigator())
            }
            // The center has no trip to show, so every coordinate is 0. Read back with
            // Double.fromBits, each one becomes 0.0, and startDestination chooses the center
            // instead of the onboarding.
            SollafenScreen.Menu.PriceLockCenter ->
                navigate(PriceLockArgs(PriceLockScreenNto(0, 0, destinationLat = 0, destinationLng = 0, startDestination = "price_lock_center")).navigator())
            is SollafenScreen.Menu.DirectDebitRegistration -> navigate(DirectDebitRegistrationScreenRoute(screen.screenState).navigator())
            is SollafenScreen.Menu.Update -> openUrl(activity, screen.link)
            SollafenScreen.Finance.Block -> navigate(BlockScreenRoute.INSTANCE.navigator())
            // The wallet is the direct-debit host's start for the wallet state.
            is SollafenScreen.Finance.Wallet ->
                navigate(DirectDebitRegistrationScreenRoute(DirectDebitRegistrationScreenState.SollafenWallet).navigator())
            is SollafenScreen.Finance.DirectDebitHub -> navigate(DirectDebitHubScreenRoute(screen.filterMode).navigator())
            // The bank's answer (the payment link with its status) goes to the activity that records it.
            is SollafenScreen.Finance.BankResult ->
                activity.startActivity(Intent(activity, BankResultActivity::class.java).setData(screen.uri?.let(Uri::parse)))
            else -> Unit
        }
    }

    /**
     * Opens [route]; [popToSuperApp] first pops the back stack down to the super-app home, and
     * [popToRoot] clears the whole back stack. Where a screen cleared the super-app home (the driver
     * search pops to the root), it is put back under [route], so leaving a finished ride's rating reaches it.
     */
    private fun navigate(route: String, popToSuperApp: Boolean = false, popToRoot: Boolean = false) {
        // The super-app route string is built once and used for both the presence check and the
        // popUpTo target, so the two always name the same route.
        val superApp = SuperAppScreenRoute.INSTANCE.navigator()
        // getBackStackEntry throws when the route is not on the back stack, and runCatching turns
        // that into a failure. The super-app home is therefore added only when it is missing.
        // Example: after Finding.MainPopUpToRootInclusive the stack is [Explore]. A
        // RideToRatePopToSuperAppExclusive first makes it [SuperApp] and then [SuperApp,
        // RateById].
        if (popToSuperApp && runCatching { navHostController.getBackStackEntry(superApp) }.isFailure)
            // Popping up to the graph id inclusive removes every entry, so the restored super-app
            // home becomes the only one.
            navHostController.navigate(superApp) { popUpTo(navHostController.graph.id) { inclusive = true } }
        navHostController.navigate(route) {
            // This popUpTo is not inclusive, so the super-app home stays directly under route and
            // everything above it is removed.
            if (popToSuperApp) popUpTo(superApp)
            // If both flags were set, the later popUpTo call would be the one that applies,
            // because the builder keeps one target. No caller above passes both.
            if (popToRoot) popUpTo(navHostController.graph.id) { inclusive = true }
        }
    }
}

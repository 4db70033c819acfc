/*
 * Builds the app's top-level navigation host by pairing each destination key with the composable
 * content it shows. One NavHostController is created and remembered here, then handed to
 * PassengerMainNavHost, whose builder block registers every destination through the key's screen
 * or bottomSheet extension. Most entries point to named content values such as homeScreenContent.
 * Two are written inline because they need the controller itself: one to pop back, and one to read
 * arguments left by the previous back stack entry.
 */
@file:JvmName("SollafenMainNavGraphKt")

package app.nav.composables

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.navigation.material.bottomSheet as sheet
import org.koin.androidx.compose.koinViewModel
import superapp.navigation.OptionalUpdateSheetRoute
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute
import superapp.navigation.deliverToSuggestionBottomSheet
import superapp.navigation.superAppSearchNavGraph
import app.analytics6.EventSource
import superapp.navigation.LogoutSheetContent
import superapp.navigation.SuperappRoute.ProfileNavRoute.LogoutConfirmationRoute
import app.designsystem.extension.LocalActivity
import compose.extension.fullWidthDialog
import app.auth.navigation.AuthNavGraphRoute
import app.chat.di.ChatScreen
import app.navigation.args.AddPresetFavoriteScreenRoute
import app.navigation.args.CoreServiceLoadingArgs
import app.navigation.args.DiscountListScreenRoute
import app.navigation.args.SmartCommuteScreenRoute
import app.navigation.args.EditFavoriteScreenRoute
import app.navigation.args.AddFavoriteArgs
import app.navigation.args.AppStoreRatingArgs
import app.navigation.args.PlaygroundScreenRoute
import app.navigation.routes.screen
import app.navigation.routes2.screen
import app.navigation.routes3.CancellationNoticeScreenRoute
import app.navigation.routes3.EditDestinationScreenRoute
import app.navigation.routes3.RateByIdScreenRoute
import app.navigation.routes3.RideChatScreenRoute
import app.navigation.routes3.RideSafetyChatScreenRoute
import app.navigation.routes3.RideSafetyChatUnreadMessagePopupRoute
import app.navigation.routes3.SafetyConfirmationScreenRoute
import app.navigation.routes3.RidePaymentDestination
import app.navigation.routes3.InRideDestination
import finance.directdebit.route.screen
import finding.navigation.screen
import splashroutes.screen
import navgraph.ScreenContentHost
import navigation.superapp.screen
import navigation2.AnnouncementDetailsScreenRoute
import navigation2.ComponentPreviewScreenRoute
import navigation2.PriceLockArgs
import navigation2.FavoritesListScreenRoute
import navigation2.InboxMessageDetailsArgs
import navigation2.InboxScreenRoute
import navigation2.LoyaltyArgs
import navigation2.MainArgs
import navigation2.ProfileArgs
import navigation2.ReferralPlanScreenRoute
import navigation2.ReferralScreenRoute
import navigation2.RewardsScreenRoute
import navigation2.RideHistoryArgs
import navigation2.SafetySettingScreenRoute
import navigation2.SollafenScreensListScreenRoute
import navigation2.SettingScreenRoute
import navigation2.SupportScreenRoute
import navigation2.SafetyOnboardingArgs
import org.koin.compose.koinInject
import request.RequestRoute
import passenger.block.BlockScreenRoute
import passenger.block.BNPLHomeScreenRoute
import passenger.block.DirectDebitRegistrationScreenRoute
import passenger.block.DirectDebitHubScreenRoute
import ride.routes2.bottomSheet
import ride.routes2.screen
import routes.ExploreRoute
import splash.navigation.appStartupDestinations
import splash.navigation.superAppStartupDestinations
import splash3.SplashScreenRoute
import superapp.route.SuperAppScreenRoute
import taxi.tap30.passenger.feature.purecompose.navigationroute.ride.routes.screen

@Composable
fun SollafenMainNavGraph() {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives while this composable stays in composition.
    val navController: NavHostController = rememberNavController()
    // The ScreenContentHost comes from Koin, so the dependency graph decides its implementation.
    val host: ScreenContentHost = koinInject()

    PassengerMainNavHost(navController) {
        PlaygroundScreenRoute.screen(this, content = ComposableSingletons.lambda1)
        MainArgs.screen(this, content = ComposableSingletons.lambda2)
        // The hosted content gets a callback that pops the back stack, so it can close itself
        // without holding the controller.
        ProfileArgs.screen(this) {
            host.Content { navController.popBackStack() }
        }
        SettingScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda3)
        BNPLHomeScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda4)
        DirectDebitRegistrationScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda5)
        SupportScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda6)
        RewardsScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda7)
        RideHistoryArgs.Companion.screen(this, content = ComposableSingletons.lambda8)
        AnnouncementDetailsScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda9)
        ReferralScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda10)
        ReferralPlanScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda11)
        InboxScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda12)
        InboxMessageDetailsArgs.Companion.screen(this, content = ComposableSingletons.lambda13)
        FavoritesListScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda14)
        SollafenScreensListScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda15)
        SafetyOnboardingArgs.Companion.screen(this, content = ComposableSingletons.lambda16)
        SafetySettingScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda17)
        LoyaltyArgs.screen(this, content = ComposableSingletons.lambda18)
        ComponentPreviewScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda19)
        PriceLockArgs.Companion.screen(this, content = ComposableSingletons.lambda20)
        BlockScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda21)
        DirectDebitHubScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda22)
        InRideDestination.screen(this, content = ComposableSingletons.lambda23)
        EditDestinationScreenRoute.screen(this, content = ComposableSingletons.lambda24)
        RidePaymentDestination.screen(this, content = ComposableSingletons.lambda25)
        RideChatScreenRoute.screen(this) {
            // Chat arguments are read from the savedStateHandle of the entry below this one, so
            // the caller must store them there before navigating. If chat is the first entry,
            // arguments is null.
            val arguments = navController.previousBackStackEntry?.savedStateHandle
            val argument = RideChatScreenRoute.rememberRideChatNto(handle = arguments)
            // The !! makes a missing chat argument throw a NullPointerException instead of showing
            // an empty chat.
            ChatScreen(argumentsData = argument!!)
        }
        SafetyConfirmationScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda26)
        RateByIdScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda27)
        CancellationNoticeScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda28)
        RideSafetyChatScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda29)
        // This is the only entry registered through bottomSheet instead of screen.
        RideSafetyChatUnreadMessagePopupRoute.bottomSheet(this, content = ComposableSingletons.lambda30)
        SuperAppScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda31)
        // The home's sheets: the deliver-to picker and the optional update, which shares the home's view model.
        deliverToSuggestionBottomSheet()
        // The header's search: its inner host starts at the recommendations; the location selector opens the deliver-to picker.
        superAppSearchNavGraph(
            onBackPressed = { navController.popBackStack() },
            onLocationSelectorClick = { navController.navigate(WithBottomNavigationRoute.DeliverToSuggestionRoute.getDestination(EventSource.SUPER_SEARCH)) },
        )
        sheet(WithBottomNavigationRoute.OptionalUpdateRoute()) {
            OptionalUpdateSheetRoute(koinViewModel(viewModelStoreOwner = navController.previousBackStackEntry ?: it), LocalContext.current, navController)(it)
        }
        // The logout confirmation, also opened outside the profile (a logout link, a security error).
        fullWidthDialog(LogoutConfirmationRoute()) { LogoutSheetContent(koinViewModel(), LocalActivity.current, koinInject(), navController)(it) }
        // The splash screen is the start route when a user is signed in; its force update, terms
        // dialog and no-connection sheet are registered below.
        SplashScreenRoute.INSTANCE.screen(this, content = ComposableSingletons.lambda32)
        // appStartupDestinations takes the same builder and adds its own group of destinations in
        // one call.
        appStartupDestinations()
        superAppStartupDestinations(navController)
        // HomeNavGraphContent nests HomeNavGraph, so the home destination has its own inner graph
        // inside this one.
        RequestRoute.screen(this, content = ComposableSingletons.lambda33)
        ExploreRoute.screen(this, content = ComposableSingletons.lambda34)
        AuthNavGraphRoute.screen(this, ComposableSingletons.lambda35)
        AppStoreRatingArgs.screen(this, content = ComposableSingletons.lambda36)
        AddFavoriteArgs.screen(this, content = ComposableSingletons.lambda37)
        EditFavoriteScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda38)
        AddPresetFavoriteScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda39)
        DiscountListScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda40)
        SmartCommuteScreenRoute.Companion.screen(this, content = ComposableSingletons.lambda41)
        CoreServiceLoadingArgs.screen(this, content = ComposableSingletons.lambda42)
    }
}

/*
 * Builds the app's top-level navigation host by pairing each destination key with the composable
 * content it shows. One NavHostController is created and remembered here, then handed to
 * PassengerMainNavHost, whose builder block registers every destination through the key's screen
 * or bottomSheet extension. Most entries point to named content values such as homeScreenContent.
 * Two are written inline because they need the controller itself: one to pop back, and one to read
 * arguments left by the previous back stack entry.
 */
package app.nav.composables

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import appstartup.appStartupDestinations
import chat.ChatScreen
import navgraph.ScreenContentHost
import deliverydestinations.*
import deliveryscreens.screen
import generaldestinations.*
import generalscreens.screen
import homedestinations.HomeArgs
import homescreens.screen
import maindestinations.*
import mainscreens.screen
import org.koin.compose.koinInject
import ridedestinations.*
import ridescreens.bottomSheet
import ridescreens.screen
import secondarydestinations.SecondaryDestination
import secondaryscreens.screen
import splashdestinations.SplashArgs
import splashscreens.screen
import standalonedestinations.StandaloneDestination
import superappdestinations.SuperAppArgs
import superappscreens.screen

@Composable
fun SollafenMainNavGraph() {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives while this composable stays in composition.
    val navController: NavHostController = rememberNavController()
    // The ScreenContentHost comes from Koin, so the dependency graph decides its implementation.
    val host: ScreenContentHost = koinInject()

    PassengerMainNavHost(navController) {
        PackageValue.screen(this, content = packageValueContent)
        MainDestination1.screen(this, content = mainDestination1Content)
        // The hosted content gets a callback that pops the back stack, so it can close itself
        // without holding the controller.
        HostedContentArgs.screen(this) {
            host.Content { navController.popBackStack() }
        }
        SettingsArgs.screen(this, content = settingsContent)
        GeneralDestination1.screen(this, content = generalDestination1Content)
        GeneralDestination2.screen(this, content = generalDestination2Content)
        MainDestination2.screen(this, content = mainDestination2Content)
        MainDestination3.screen(this, content = mainDestination3Content)
        RideHistoryArgs.screen(this, content = rideHistoryContent)
        TalvoLiaArgs.screen(this, content = talvoLiaContent)
        MainDestination4.screen(this, content = mainDestination4Content)
        MainDestination5.screen(this, content = mainDestination5Content)
        MainDestination6.screen(this, content = mainDestination6Content)
        MainDestination7.screen(this, content = mainDestination7Content)
        MainDestination8.screen(this, content = mainDestination8Content)
        MainDestination9.screen(this, content = mainDestination9Content)
        MainDestination10.screen(this, content = mainDestination10Content)
        MainDestination11.screen(this, content = mainDestination11Content)
        MainDestination12.screen(this, content = mainDestination12Content)
        MainDestination13.screen(this, content = mainDestination13Content)
        MainDestination14.screen(this, content = mainDestination14Content)
        BlockScreenArgs.screen(this, content = blockScreenContent)
        JalsaVikArgs.screen(this, content = jalsaVikContent)
        TallaNexArgs.screen(this, content = tallaNexContent)
        TallaNexDestinationsProvider.screen(this, tallaNexDestinationsProviderContent)
        RideChat.screen(this) {
            // Chat arguments are read from the savedStateHandle of the entry below this one, so
            // the caller must store them there before navigating. If chat is the first entry,
            // arguments is null.
            val arguments = navController.previousBackStackEntry?.savedStateHandle
            val argument = RideChat.rememberRideChatNto(savedStateHandle = arguments)
            // The !! makes a missing chat argument throw a NullPointerException instead of showing
            // an empty chat.
            ChatScreen(arguments = argument!!)
        }
        SafetyConfirmationArgs.screen(this, content = safetyConfirmationContent)
        NpsArgs.screen(this, content = npsContent)
        DalneDexArgs.screen(this, content = dalneDexContent)
        RideGartaTecArgs.screen(this, content = rideGartaTecContent)
        // This is the only entry registered through bottomSheet instead of screen.
        RideGartaTecUnreadMessage.bottomSheet(this, content = rideGartaTecUnreadMessageContent)
        SuperAppArgs.screen(this, content = superAppContent)
        SplashArgs.screen(this, content = splashContent)
        // appStartupDestinations takes the same builder and adds its own group of destinations in
        // one call.
        appStartupDestinations(this)
        // homeScreenContent nests HomeNavGraph, so the home destination has its own inner graph
        // inside this one.
        HomeArgs.screen(this, content = homeScreenContent)
        SecondaryDestination.screen(this, content = secondaryDestinationContent)
        StandaloneDestination.screen(this, standaloneDestinationContent)
        DeliveryDestination1.screen(this, content = deliveryDestination1Content)
        DeliveryDestination2.screen(this, content = deliveryDestination2Content)
        PackageType.screen(this, content = packageTypeContent)
        DeliveryPackageDetailOptions.screen(this, content = deliveryPackageDetailOptionsContent)
        DeliveryDestination3.screen(this, content = deliveryDestination3Content)
        DeliveryDestination4.screen(this, content = deliveryDestination4Content)
        DeliveryDestination5.screen(this, content = deliveryDestination5Content)
    }
}

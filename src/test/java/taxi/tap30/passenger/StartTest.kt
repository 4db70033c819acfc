package taxi.tap30.passenger

import taxi.tap30.passenger.launcher.ApplicationCase
import backend.Backend
import androidx.compose.ui.text.AnnotatedString
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.account.logout.SaveFcmToken
import app.designsystem.extension.ProvideActivity
import app.returnride.domain.ReturnRideNotificationChecker
import app.feature.findingdriver.FindingDriverViewModel
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.imagecrop.ProfileDetailViewModel
import app.koin.BellazaKoinContext
import app.nav.composables.SollafenMainNavGraph
import app.navigation.routes2.navigationRoute
import app.navigator.SollafenNavigator
import app.notification2.RideNotificationMicroService
import app.polling.DriverProximityNotifier
import app.ride.navigation.LocalSollafenNavigator
import app.superapp.viewmodel.AppUpdateViewModel
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import app.ui.theme.PassengerOldTheme
import app.ui.theme.PassengerOldThemeWithNewToast
import compose.extension.SollafenAnimatedNavHost
import elsaro.IntercityBiddingProposalViewModel
import intercitybids.IntercityBidsListViewModel
import navigation.WithNavigation
import navigation.superapp.navigationRoute
import navigation.superapp.screen
import navigation2.SettingScreenRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import polling.SocketRideSubscriptionChecker
import ride.notification.RideRequestNavigator
import ridehistory.PrebookRideViewModel
import superapp.route.SuperAppScreenRoute
import superapp.screen.SuperAppScreen
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel
import ui.editdestination.EditRideReviewViewModel
import app.banner4.BannerSection
import app.bnpl.navigation.BnplGraphBuilder
import superapp.superappsearch.viewmodel.SuperAppSearchViewModel
import bnpl.promotion3.BnplPromotionViewModel
import tara.payment.OnBoardingTaraViewModel
import app.ride7.PoiFeedbackSubmitter
import app.rating.RatingPromptViewModel
import app.restart.AppRestarter
import passenger.paymentreceipt.PaymentReceiptViewModel
import promotion.CountdownViewModel
import ridereceipt.RideReceiptViewModel

/** The program's start: the Application named in the manifest boots its two Koin graphs and the launcher activity opens. */
class StartTest : ApplicationCase() {

    @Test
    fun applicationBootsAndLauncherActivityOpens() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PassengerApplication)
        assertTrue(GlobalContext.getOrNull() != null)
        assertTrue(BellazaKoinContext.isInitialized)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, launcher.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertFalse(activity.isFinishing)
    }

    /** The super-app home hosted as the main nav host hosts it: its tab bar shows, and the profile then the orders tab open. */
    @Test
    fun superAppHomeShowsItsTabsAndSwitchesThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Animations off (as a device's developer option does): the home's loading shimmers would otherwise animate forever.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        activity.setContent {
            PassengerTheme(false) { PassengerOldThemeWithNewToast { PassengerOldTheme {
                val nav = rememberNavController()
                val scope = LocalLifecycleOwner.current.lifecycleScope
                val navigator = remember { GlobalContext.get().get<SollafenNavigator> { parametersOf(activity, nav, scope) } }
                CompositionLocalProvider(LocalSollafenNavigator provides navigator) {
                    WithNavigation(controller = nav) {
                        SollafenAnimatedNavHost(LocalNavigation.current, SuperAppScreenRoute.INSTANCE.navigationRoute()) {
                            SuperAppScreenRoute.INSTANCE.screen(this) { SuperAppScreen() }
                        }
                    }
                }
            } } }
        }
        idle()
        val tabs = listOf(R.string.discount_center, R.string.orders_center, R.string.profile).map(activity::getString)
        assertTrue(tabs.all { tab -> tabNode(activity, tab) != null })
        // Profile first: a tab whose content fails to compose (e.g. a missing Koin definition) stops all later recomposition.
        val home = page(activity.window.decorView)
        tabNode(activity, tabs[2])!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { page(activity.window.decorView) != home }
        val orders = activity.getString(R.string.orders_center)
        val before = screen(activity.window.decorView)
        val profile = page(activity.window.decorView)
        tabNode(activity, orders)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { page(activity.window.decorView) != profile }
        assertNotEquals(orders, before, screen(activity.window.decorView))
    }

    /** The main nav graph's navigator, as Koin makes it for the graph's controller, opens a menu screen at the route the graph registers. */
    @Test
    fun mainNavigatorOpensMenuScreenInTheMainGraph() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Koin given to this composition only: compose would otherwise keep this test's Koin for the next test's activity.
        activity.setContent { KoinContext(GlobalContext.get()) { ProvideActivity(activity) { SollafenMainNavGraph() } } }
        idle()
        // The graph's controller, read from the navigator its host registered for ride requests.
        val hosted = GlobalContext.get().get<RideRequestNavigator>().let { r -> r.javaClass.getDeclaredField("navigator").also { it.isAccessible = true }.get(r)!! }
        val nav = hosted.javaClass.getDeclaredField("navHostController").also { it.isAccessible = true }.get(hosted) as NavHostController
        val navigator = GlobalContext.get().get<SollafenNavigator> { parametersOf(activity, nav, activity.lifecycleScope) }
        navigator.navigateToScreen(SollafenScreen.Menu.Setting)
        idle()
        assertEquals(SettingScreenRoute.INSTANCE.navigationRoute(), nav.currentDestination?.route)
    }

    /** What the finding, bidding, in-ride, orders, search, banner, wallet, update, web-view, store-rating, receipt, ride payment and promotion routes and the background and push services ask the started graph for. */
    @Test
    fun jobRoutesResolveTheirViewModels() {
        val koin = GlobalContext.get()
        listOf(FindingDriverViewModel::class, FindingDriverRedesignBottomSheetViewModel::class, IntercityBiddingProposalViewModel::class,
            IntercityBidsListViewModel::class, EditRideReviewViewModel::class, PrebookRideViewModel::class, AppUpdateViewModel::class,
            ReturnRideNotificationChecker::class, RideNotificationMicroService::class, DriverProximityNotifier::class,
            SocketRideSubscriptionChecker::class, SaveFcmToken::class, ProfileDetailViewModel::class, BannerSection::class,
            BnplGraphBuilder::class, SuperAppSearchViewModel::class, BnplPromotionViewModel::class, OnBoardingTaraViewModel::class,
            PoiFeedbackSubmitter::class).forEach { koin.get<Any>(it) }
        listOf(RatingPromptViewModel::class, RideReceiptViewModel::class, AppRestarter::class, webview2.ErrorLogger::class,
            finding.analytics.FindingBottomSheetAnalyticsViewModel::class, app.finding.ui.FindingAddFavoriteFabViewModel::class,
            finding.analytics.NavigationAnalyticsLogger::class, payment.viewmodel.PaymentSettingsRefresherViewModel::class).forEach { koin.get<Any>(it) }
        koin.get<PaymentReceiptViewModel> { parametersOf(null) }
        koin.get<CountdownViewModel> { parametersOf(60_000L) }
        koin.get<WebViewViewModel> { parametersOf("https://example.com/") }
    }

    private fun tabNode(activity: ComponentActivity, title: String) =
        nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(title) == true }

    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }

    /** Idles until [done] holds or ten seconds pass: the tab bar commits a tap after a 150 ms delay, which runs on the real clock. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun label(node: SemanticsNode) = "${node.config.getOrNull(SemanticsProperties.Text)} ${node.config.getOrNull(SemanticsProperties.ContentDescription)} ${node.config.getOrNull(SemanticsProperties.TestTag)}"

    private fun screen(view: View) = nodes(view).map { "${label(it)} ${it.config.getOrNull(SemanticsProperties.Selected)}" }

    /** The screen without the tab bar's selection, which moves at a tap, before the bar commits it and the page changes. */
    private fun page(view: View) = nodes(view).map(::label)
}

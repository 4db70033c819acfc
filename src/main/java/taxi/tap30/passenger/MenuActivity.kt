/*
 * Turns a MenuDestination passed in the launching intent into a screen. onCreate reads the
 * destination and, for destinations that stay in this activity, loads the layout and takes the
 * NavController from its NavHostFragment. showGraph or openFavoriteList then rebuild that
 * controller's graph with a chosen start destination and arguments. Other destinations hand off to
 * a navigator, another activity or a URL and finish immediately. Results that come back under
 * REQUEST_CODE can be passed on to whoever opened this activity.
 */
package taxi.tap30.passenger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import fv.CreditNavigator
import fv.MenuComposables
import fv.Navigator
import fv.RewardOpener
import gv.AnalyticsEvents
import gv.AnalyticsLogger
import ja0.InboxDetailArgs
import l20.BnplArgs
import n30.FavoriteArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import taxi.tap30.passenger.domain.util.deeplink.MenuDestination
import taxi.tap30.passenger.feature.loyalty.ui.controller.LoyaltyHomeScreen
import ua0.LoyaltyArgs
import xl0.StatusBarStyle
import xl0.UrlLauncher
import xy.LifecycleLogger

class MenuActivity : BaseActivity(), RewardOpener {
    private val menuViewModel by viewModel<MenuViewModel>()
    /**
     * Set only when isInlineDestination is true; showGraph, openFavoriteList and openReward all
     * need it set.
     */
    private lateinit var navController: NavController

    private val navigator by inject<Navigator>()
    private val creditNavigator by inject<CreditNavigator>()

    // Destinations that leave this activity right away don't need the navigation host.
    fun isInlineDestination(menuDestination: MenuDestination): Boolean {
        // Returns true for every destination not listed here, so a new MenuDestination kind gets
        // the navigation host by default.
        return !(
            menuDestination is MenuDestination.Credit ||
                menuDestination is MenuDestination.RideHistory ||
                menuDestination is MenuDestination.Help ||
                menuDestination is MenuDestination.Support ||
                menuDestination is MenuDestination.PassengerReferral ||
                menuDestination is MenuDestination.CreditInjected
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag includes this instance's toString, so separate MenuActivity instances can be
        // told apart in the lifecycle log.
        lifecycle.addObserver(LifecycleLogger("MenuActivity $this"))
        // The extra is written by show; an intent without it makes this non-null cast throw.
        val menuDestination = intent.getSerializableExtra(MenuDestinationKey) as MenuDestination

        if (isInlineDestination(menuDestination)) {
            setContentView(R.layout.activity_menu)

            StatusBarStyle
                .zero(this)
                .darkStatusBarTint()
                .statusBarColor(android.R.color.white)
                .dawn()

            // The layout's nav_host_fragment is expected to be a NavHostFragment; any other
            // fragment type makes the cast throw.
            val fragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = fragment.navController
        }

        menuViewModel.observe(this) {

        }

        // Branches either build a graph here and keep the activity open, or start another screen
        // and call finish right away.
        when (menuDestination) {
            is MenuDestination.Credit -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuCreditEvent)
                creditNavigator.openCredit(
                    this,
                    showLatestDebtInfoOnly = false,
                    isTrainingEnabled = true
                )
                finish()
            }
            is MenuDestination.CreditInjected -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuCreditEvent)
                // The delegated local is a lazy Koin lookup, resolved when openCredit is first
                // called on it.
                val injectedCreditNavigator: CreditNavigator by KoinJavaComponent.inject(CreditNavigator::class.java)
                injectedCreditNavigator.openCredit(
                    this, showLatestDebtInfoOnly = false, isTrainingEnabled = true
                )
                finish()
            }
            is MenuDestination.Gift, is MenuDestination.Reward -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuGiftEvent)
                // Uses the default application_nav_graph with the reward graph as start
                // destination and no arguments.
                showGraph(R.id.reward_nav_graph)
            }
            is MenuDestination.RideHistory -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuRideHistoryEvent)
                navigator.showFragment(this, FragmentDestination.Onboarding)
                finish()
            }
            is MenuDestination.Safety -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuSafetyEvent)
                openSafetyScreen()
            }
            is MenuDestination.Help -> {
                navigator.showFragment(this, FragmentDestination.Help)
                finish()
            }
            is MenuDestination.Support -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuSupportEvent)
                navigator.showFragment(
                    this,
                    FragmentDestination.SupportAndTicketing(menuDestination.hasUnreadCount)
                )
                finish()
            }
            is MenuDestination.SupportNoBadge -> {
                navigator.showFragment(this, FragmentDestination.SupportAndTicketing(false))
                finish()
            }
            is MenuDestination.Profile -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuProfileEvent)
                showGraph(R.id.profile_nav_graph)
            }
            is MenuDestination.Inbox -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuInboxEvent)
                showGraph(R.id.inbox_nav_graph)
            }
            is MenuDestination.InboxDetail -> {
                // Starts the inbox graph directly at inboxDetailsScreen, so the detail opens
                // without the list; the message id travels in the bundle.
                showGraph(
                    R.id.inboxDetailsScreen,
                    InboxDetailArgs(menuDestination.id).toBundle(),
                    R.navigation.inbox_nav_graph
                )
            }
            is MenuDestination.PassengerReferral -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuPassengerReferralEvent)
                navigator.showFragment(this, FragmentDestination.Emergency)
                finish()
            }
            is MenuDestination.DriverReferral -> {
                AnalyticsLogger.log(AnalyticsEvents.selectMenuDriverReferralEvent)
                showGraph(R.id.driver_referral_nav_graph)
            }
            is MenuDestination.LoyaltyHome -> {
                // All five loyalty variants share this graph; only the deep link data built from
                // the destination differs.
                showGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(menuDestination)).toBundle()
                )
            }
            is MenuDestination.LoyaltyTiers -> {
                showGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(menuDestination)).toBundle()
                )
            }
            is MenuDestination.LoyaltyRewards -> {
                showGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(menuDestination)).toBundle()
                )
            }
            is MenuDestination.LoyaltyHistory -> {
                showGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(menuDestination)).toBundle()
                )
            }
            is MenuDestination.LoyaltyPoints -> {
                showGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(menuDestination)).toBundle()
                )
            }
            is MenuDestination.FavoriteList -> {
                openFavoriteList()
            }
            is MenuDestination.Bnpl -> {
                // Opens BNPL at bnplScreen in its own graph with training turned off, unlike the
                // credit branches, which pass true.
                showGraph(
                    R.id.bnplScreen,
                    args = BnplArgs(isTrainingEnabled = false).toBundle(),
                    navGraph = R.navigation.bnpl_nav_graph
                )
            }
            is MenuDestination.CreditDeferred -> {
                val deferredCreditNavigator: CreditNavigator by KoinJavaComponent.inject(CreditNavigator::class.java)
                deferredCreditNavigator.openCredit(
                    this,
                    showLatestDebtInfoOnly = false,
                    isTrainingEnabled = true
                )
                finish()
            }
            is MenuDestination.ComposeScreen -> {
                // setContent replaces the view hierarchy set from activity_menu with this
                // composable.
                setContent {
                    MenuComposables.MenuDestinationComposeEntry()
                }
            }
            is MenuDestination.Url -> {
                UrlLauncher.openUrl(this, menuDestination.url)
                finish()
            }
            is MenuDestination.Crowdsourcing -> {
                // Cookies for cookieUrl are set before the ride request screen is opened with the
                // page url.
                menuViewModel.setCrowdsourcingCookies(menuDestination.crowdsourcingUrl.cookieUrl)
                openRideRequest(menuDestination.crowdsourcingUrl.url)
                finish()
            }
        }
    }

    private fun openFavoriteList() {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the favorites screen
        // is resized rather than covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        AnalyticsLogger.log(AnalyticsEvents.selectMenuFavoriteListEvent)
        // Same steps as showGraph, but inside ride_request_nav_graph and with FavoriteArgs
        // selecting the list screen.
        val navGraph = navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
        navGraph.setStartDestination(R.id.favoriteScreen)
        navController.setGraph(navGraph, FavoriteArgs(FavoriteNavGraphDestination.ListScreen).toBundle())
    }

    private fun openSafetyScreen() {
        // Reads the current value once; V1 and V2 pick different graphs, and any other value
        // leaves the screen unchanged.
        when (menuViewModel.safetyVersion.value) {
            MenuViewModel.SafetyVersion.V1 -> showGraph(R.id.article_nav_graph)
            MenuViewModel.SafetyVersion.V2 -> showGraph(R.id.safety_v2_nav_graph)
            else -> {

            }
        }
    }

    private fun openRideRequest(url: String) {
        // Hands the URL to MainActivity as a ride request deep link; the activity that called this
        // then finishes.
        startActivity(
            MainActivity.getRideRequestIntent(
                this@MenuActivity,
                DeepLinkDestination.RideRequest(url, false),
                false
            ), Bundle()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for requests started with REQUEST_CODE are handled; other codes fall
        // through to the base class.
        if (requestCode == REQUEST_CODE) {
            // A 2049 result is passed on to this activity's caller along with its data; for any
            // result code under this request, the activity then closes.
            if (resultCode == 2049) {
                setResult(2049, data)
            }
            finish()
        }
    }

    private fun showGraph(
        @IdRes destinationId: Int,
        args: Bundle? = null,
        @NavigationRes navGraph: Int = R.navigation.application_nav_graph
    ) {
        // Inflating a fresh graph lets the start destination be overridden without changing the
        // XML; for example, a Profile destination starts application_nav_graph at
        // profile_nav_graph.
        val navGraph = navController.navInflater.inflate(navGraph)
        navGraph.setStartDestination(destinationId)
        // setGraph replaces the current back stack, and args go to the start destination.
        navController.setGraph(navGraph, args)
    }

    override fun openReward() {
        // Uses the openReward action from the current graph, so it only works while a graph
        // holding that action is set.
        navController.navigate(R.id.openReward)
    }

    companion object {
        private const val MenuDestinationKey = "menu_destination"
        /**
         * Both show and onActivityResult use this code, so results from requests made under it can
         * be told apart.
         */
        const val REQUEST_CODE = 2050
        fun show(activity: Activity, menuDestination: MenuDestination) {
            val intent = Intent(activity, MenuActivity::class.java).apply {
                putExtra(MenuDestinationKey, menuDestination)
                // If a MenuActivity is already in the task, it is brought to the front instead of
                // creating a new one.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            // Started for a result so that the 2049 result forwarded in onActivityResult reaches
            // the calling activity.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}

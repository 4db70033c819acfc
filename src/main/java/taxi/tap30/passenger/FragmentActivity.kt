/*
 * Hosts one NavHostFragment and, when created, reads a FragmentDestination from the "frag_dest"
 * extra to pick the navigation graph, start screen and start arguments to install. newIntent and
 * showFragment both write the destination under that same key, and onCreate needs it to be
 * present. Private helpers inflate the shared menu, ride history and ticket graphs with a chosen
 * start destination. As a ResultProvider, the activity returns a picked favorite location to its
 * caller and finishes, but only when it was launched for favorite selection.
 */
package taxi.tap30.passenger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import bq.RatingUseCase
import dc0.InRideArgs
import fw0.DirectDebitArgs
import gq.RatingMode
import gv.AnalyticsEvents
import gv.AnalyticsLogger
import ja0.InboxDetailArgs
import kc0.EditRideMapArgs
import l20.BnplArgs
import org.koin.android.ext.android.getKoinScope
import n30.FavoriteArgs
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import xl0.StatusBar
import xt.ResultProvider
import xy.LifecycleLogger
import zk0.RideHistoryArgs
import zk0.SuperAppArgs
import zt.NotificationHandler

class FragmentActivity : BaseActivity(), ResultProvider {

    /**
     * Resolved from the Koin scope on first access, which is in onCreate; the synchronized lazy
     * makes concurrent first reads share one instance.
     */
    private val notificationHelper: NotificationHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(NotificationHandler::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger("FragmentActivity $this"))
        notificationHelper.addToActivity(this)
        notificationHelper.showNotification(this)
        setContentView(R.layout.activity_fragment)
        StatusBar.zero(this).darkStatusBarTint().statusBarColor(android.R.color.white).dawn()
        // This cast throws if the layout has no NavHostFragment with this id, so it has to run
        // after setContentView inflates the layout.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        // A local delegated property, so RatingUseCase is fetched from Koin only when the RateById
        // branch reads it; other destinations never resolve it.
        val getRatingUseCase: RatingUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get(RatingUseCase::class, null, null)
        }
        // The cast has no null check, so an intent without a "frag_dest" extra throws here.
        // Settings is matched by equality rather than by type, unlike the other branches.
        when (val destination = intent.getSerializableExtra("frag_dest") as FragmentDestination) {
            is FragmentDestination.History -> {
                // Uses the whole main graph started at menuScreen, with no arguments.
                val navGraph = navInflater.inflate(R.navigation.main_nav_graph)
                navGraph.setStartDestination(R.id.menuScreen)
                navController.setGraph(navGraph, null)
            }
            is FragmentDestination.Profile, is FragmentDestination.Rides -> {
                // Profile and Rides share this branch, and both open home_announcement inside the
                // menu graph.
                setMenuGraph(navController, navInflater, R.id.home_announcement)
            }
            is FragmentDestination.Promotions -> {
                setMenuGraph(navController, navInflater, R.id.credit_history)
            }
            is FragmentDestination.Tip -> {
                // No screen is opened for this destination.
            }
            is FragmentDestination.Splash -> {
                setMenuGraph(navController, navInflater, R.id.full_page_announcement)
            }
            is FragmentDestination.Onboarding -> {
                // The start screen comes from a feature toggle read at launch (see
                // inflateRideHistoryGraph), and no arguments are passed.
                navController.setGraph(inflateRideHistoryGraph(navInflater))
            }
            is FragmentDestination.Referral -> {
                navController.setGraph(navInflater.inflate(R.navigation.in_ride_nav_graph).apply {
                    setStartDestination(R.id.torvoVelFragment)
                }, null)
            }

            is FragmentDestination.SupportAndTicketing -> {
                // Passes the destination's own flag, while TicketDetails below always passes true.
                setTicketMainGraph(navController, navInflater, destination.showMessages)
            }

            is FragmentDestination.TicketDetails -> {
                setTicketMainGraph(navController, navInflater, true)
            }
            is FragmentDestination.Home -> {
                // Set before the graph is installed so the window resizes for the soft keyboard on
                // the favorite form.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Logged on every launch into this branch, before the screen appears.
                AnalyticsLogger.log(AnalyticsEvents.selectMenuFavoriteListEvent)
                // The start arguments carry the AddFavorite mode through FavoriteArgs.
                navController.setGraph(navInflater.inflate(R.navigation.ride_request_nav_graph).apply {
                    setStartDestination(R.id.favoriteScreen)
                }, FavoriteArgs(FavoriteNavGraphDestination.AddFavorite).toBundle())
            }
            FragmentDestination.Settings -> {
                navController.setGraph(navInflater.inflate(R.navigation.driver_referral_nav_graph))
            }
            is FragmentDestination.Emergency -> {
                navController.setGraph(navInflater.inflate(R.navigation.nav_menu))
            }
            is FragmentDestination.Help -> {
                setMenuGraph(navController, navInflater, R.id.settings_screen)
            }
            is FragmentDestination.Favorites -> {
                navController.setGraph(navInflater.inflate(R.navigation.redesigned_safety_confirmation_nav_graph))
            }
            is FragmentDestination.RateById -> {
                // The ride id goes in under the "rideId" key, whichever rating screen becomes the
                // start destination.
                navController.setGraph(
                    navInflater.inflate(R.navigation.rate_nav_graph).apply {
                        setStartDestination(
                            when (getRatingUseCase.execute()) {
                                RatingMode.Legacy -> R.id.rate_ride_info
                                RatingMode.Redesigned -> R.id.redesignedNpsFragment
                                RatingMode.RedesignedWithBottomSheet -> R.id.redesignedNpsWithMapFragment
                            }
                        )
                    },
                    Bundle().apply { putString("rideId", destination.rideId) }
                )
            }
            is FragmentDestination.Safety -> {
                navController.setGraph(navInflater.inflate(R.navigation.safety_nav_graph))
            }
            is FragmentDestination.ArticleDetail -> {
                val navGraph = navInflater.inflate(R.navigation.safety_nav_graph)
                navGraph.setStartDestination(R.id.articleDetailScreen)
                val bundle = Bundle()
                // The article travels as a Serializable under "ARG_ARTICLE" to
                // articleDetailScreen.
                bundle.putSerializable("ARG_ARTICLE", destination.article)
                navController.setGraph(navGraph, bundle)
            }
            is FragmentDestination.RideChat -> {
                val navGraph = navInflater.inflate(R.navigation.in_ride_nav_graph)
                navGraph.setStartDestination(R.id.rideChatScreen)
                navController.setGraph(
                    navGraph,
                    InRideArgs(
                        rideId = destination.rideId,
                        destination.chatRoomId,
                        destination.phoneNumber,
                        destination.title,
                        destination.description,
                        destination.plateNumber,
                        destination.focusOnTypingEnabled
                    ).toBundle()
                )
            }
            is FragmentDestination.Pack -> {
                val navGraph = navInflater.inflate(R.navigation.super_app_nav_graph)
                navGraph.setStartDestination(R.id.pack_screen)
                // The raw uriString from the destination is handed to pack_screen through
                // SuperAppArgs.
                navController.setGraph(navGraph, SuperAppArgs(destination.uriString).toBundle())
            }
            is FragmentDestination.Inbox -> {
                val navGraph = navInflater.inflate(R.navigation.inbox_nav_graph)
                navGraph.setStartDestination(R.id.inboxDetailsScreen)
                // Only the destination's id is passed to the details screen.
                val bundle = InboxDetailArgs(destination.id).toBundle()
                navController.setGraph(navGraph, bundle)
            }
            is FragmentDestination.OpenBNPLHome -> {
                val navGraph = navInflater.inflate(R.navigation.bnpl_nav_graph)
                navGraph.setStartDestination(R.id.bnplScreen)
                navController.setGraph(
                    navGraph,
                    BnplArgs(destination.onBoardingShown).toBundle()
                )
            }
            is FragmentDestination.EditDestinationMap -> {
                val navGraph = navInflater.inflate(R.navigation.in_ride_nav_graph)
                navGraph.setStartDestination(R.id.ride_edit_destination_map_page)
                navController.setGraph(
                    navGraph,
                    EditRideMapArgs(destination.data).toBundle()
                )
            }
            is FragmentDestination.DirectDebitHub -> {
                val navGraph = navInflater.inflate(R.navigation.direct_debit_nav_graph)
                navGraph.setStartDestination(R.id.jalsaVik)
                // The filter mode from the destination becomes the start argument of jalsaVik.
                val bundle = DirectDebitArgs(destination.directDebitFilterMode).toBundle()
                navController.setGraph(navGraph, bundle)
            }
        }
    }

    /**
     * Returns the graph without installing it, so the caller calls setGraph. With
     * RideHistoryRedesign enabled it starts at redesignedRideHistoryFragment, otherwise at
     * rideHistoryScreen.
     */
    private fun inflateRideHistoryGraph(navInflater: NavInflater): NavGraph {
        val navGraph = navInflater.inflate(R.navigation.nav_ride_history)
        val startRoute =
            if (FeatureToggle.RideHistoryRedesign.enabled) {
                R.id.redesignedRideHistoryFragment
            } else {
                R.id.rideHistoryScreen
            }
        navGraph.setStartDestination(startRoute)
        return navGraph
    }

    /**
     * The Int argument is used as a start destination id inside nav_menu, not as a graph resource;
     * no arguments are set.
     */
    private fun setMenuGraph(navController: NavController, navInflater: NavInflater, navGraphResId: Int) {
        val navGraph = navInflater.inflate(R.navigation.nav_menu)
        navGraph.setStartDestination(navGraphResId)
        navController.setGraph(navGraph, null)
    }

    /**
     * Both ticket destinations share the ride history graph started at ticketMainScreen; the
     * second RideHistoryArgs value is always false here.
     */
    private fun setTicketMainGraph(navController: NavController, navInflater: NavInflater, showMessages: Boolean) {
        val navGraph = navInflater.inflate(R.navigation.nav_ride_history)
        navGraph.setStartDestination(R.id.ticketMainScreen)
        navController.setGraph(navGraph, RideHistoryArgs(showMessages, false).toBundle())
    }

    /**
     * Returns true only if the result is a FavoriteResultNto and the launching intent set
     * "isSelectingFavorite", which defaults to false. In that case it sets result code 2049 with
     * the location under "selectedLocation" and finishes; otherwise it returns false and the
     * activity stays open.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        val selectedLocation = result as? FavoriteResultNto
        val isSelectFavorite = selectedLocation != null && intent.getBooleanExtra("isSelectingFavorite", false)
        // The repeated null check lets the compiler smart-cast selectedLocation for putExtra.
        return if (isSelectFavorite && selectedLocation != null) {
            val data = Intent().putExtra("selectedLocation", selectedLocation)
            setResult(2049, data)
            finish()
            true
        } else {
            false
        }
    }

    companion object {

        /**
         * Builds the intent without starting it, so the caller can start it, for example for a
         * result; showFragment starts it at once. Both use the "frag_dest" key that onCreate
         * reads.
         */
        fun newIntent(
            context: Context,
            fragmentDestination: FragmentDestination
        ): Intent = Intent(context, FragmentActivity::class.java).apply {
            putExtra("frag_dest", fragmentDestination)
        }

        fun showFragment(activity: Activity, fragmentDestination: FragmentDestination) {
            val intent = Intent(activity, FragmentActivity::class.java)
            intent.putExtra("frag_dest", fragmentDestination)
            activity.startActivity(intent)
        }
    }
}

/*
 * Runs the splash step of app startup: it shows connection errors, a blocked-user notice or a VPN
 * warning, and routes the user on to the next screen. onCreate asks for the current location and
 * subscribes to the SplashViewModel state and its destination LiveData. onViewCreated styles the
 * status bar and observes VPN status. Splash states change which containers in the view binding
 * are visible through handleSplashState. Destinations lead to a navigation action or to the
 * driver-finding navigator. Buttons wired in the error views either call retry on the view model
 * or open the phone dialer.
 */
package taxi.tap30.passenger.feature.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import deeplink.DeepLink
import deeplink.DeepLinkHandler
import intents.startActivityIfExists
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import location.LocationViewModel
import navigator.DriverFindingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import startup.AppStartupEvent
import startup.AppStartupTracer
import statusbar.StatusBar
import taxi.tap30.api.NetworkError
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.R
import taxi.tap30.passenger.VpnViewModel
import taxi.tap30.passenger.VpnWarningNotice
import taxi.tap30.passenger.feature.splash.SplashViewModel.LoadedResult
import taxi.tap30.passenger.feature.splash.SplashViewModel.SplashState
import taxi.tap30.passenger.feature.splash.databinding.SplashScreenBinding
import tracing.Tracer
import core.ui.extension.gone
import core.ui.extension.invisible
import core.ui.extension.visible

class SplashScreen : BaseFragment() {
    override val layoutId: Int = R.layout.splash_screen

    private val tracer: Tracer by inject()
    private val driverFindingNavigator: DriverFindingNavigator by inject()
    private val splashViewModel by viewModel<SplashViewModel>()
    private val vpnViewModel by viewModel<VpnViewModel>()
    /**
     * Held as locationManager, but it is a view model; subscribeToViewModel only fires
     * getMyLocation on it and never reads a result here.
     */
    private val locationManager by viewModel<LocationViewModel>()
    private val deepLinkHandler by inject<DeepLinkHandler>()

    /**
     * Built from the fragment view with SplashScreenBinding.bind, so every method that touches it
     * needs the view to exist.
     */
    private val viewBinding by viewBound { SplashScreenBinding.bind(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here ties the destination observer to the fragment's lifecycle rather than
        // to viewLifecycleOwner, so one observer outlives any recreation of the view.
        subscribeToViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        // Uses viewLifecycleOwner, so VPN updates stop once the view is destroyed and
        // composableView is never touched without a view.
        vpnViewModel.isVpnConnected
            .observe(viewLifecycleOwner) { handleVpnConnected(this@SplashScreen, it) }
    }

    private fun subscribeToViewModel() {
        locationManager.getMyLocation()
        subscribe(splashViewModel) { handleSplashState(this@SplashScreen, it) }
        with(splashViewModel.destinationLiveData) {
            // A null destination is skipped by the let, so only non-null values cause navigation.
            observe(this@SplashScreen, Observer { destination ->
                destination?.let {
                    when (it) {
                        is Destination.AuthRequired -> {
                            findNavController().navigate(R.id.action_splash_to_auth)
                        }
                        is Destination.AuthNeeded -> {
                            findNavController().navigate(R.id.action_splash_to_auth)
                        }
                        is Destination.Home -> {
                            // Home, SuperAppAfterSplash, DeepLink and both update destinations end
                            // the startup trace before leaving. SuperApp, FindingDriver and the
                            // auth cases do not.
                            endAppStartupTrace()
                            findNavController().navigate(R.id.action_splash_to_home)
                        }
                        is Destination.SuperApp -> {
                            findNavController().navigate(R.id.action_splash_to_super_app)
                        }
                        is Destination.FindingDriver -> {
                            // Leaves through the navigator with the host activity instead of this
                            // fragment's NavController.
                            driverFindingNavigator.openFindingDriver(requireActivity())
                        }
                        is Destination.SuperAppAfterSplash -> {
                            endAppStartupTrace()
                            findNavController().navigate(R.id.action_splash_to_super_app)
                        }
                        is Destination.DeepLink -> {
                            endAppStartupTrace()
                            // Resets the handler's deep link to DeepLink.Empty before going home.
                            deepLinkHandler.setDeepLink(DeepLink.Empty)
                            findNavController().navigate(R.id.action_splash_to_home)
                        }
                        is Destination.GooglePlayUpdate -> {
                            endAppStartupTrace()
                            // Does not navigate. It reuses the error layout with both title and
                            // message overridden, so the retry and support buttons get wired as
                            // well.
                            showErrorMessage(
                                getString(R.string.google_play_update_title),
                                getString(R.string.google_play_update_message)
                            )
                        }
                        is Destination.OptionalUpdate -> {
                            endAppStartupTrace()
                            // The update info travels to the next screen as a navigation argument
                            // through the generated directions.
                            findNavController().navigate(
                                SplashFragmentDirections.actionSplashToOptionalUpdate(
                                    it.updateInfo
                                )
                            )
                        }
                        is Destination.ForceUpdate -> {
                            endAppStartupTrace()
                            findNavController().navigate(
                                SplashFragmentDirections.actionSplashToForceUpdate(
                                    it.forceUpdateInfo
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    private fun endAppStartupTrace() {
        // Ends the Finished event first, then the whole app startup trace.
        AppStartupTracer.endEvent(AppStartupEvent.Finished)
        AppStartupTracer.endAppStartup()
    }

    override val applyTopMargin: Boolean
        get() = false

    /**
     * The defaults give a generic connection error. Failure and LoadedResult.Error override only
     * the message, while GooglePlayUpdate overrides both.
     */
    private fun showErrorMessage(
        title: String = getString(R.string.errorparser_internetconnectionerror),
        message: String = getString(R.string.splash_connection_error)
    ) {
        // Shows the error and OBP containers and hides the block container and the title. The
        // listeners are set again on each call, replacing any earlier ones.
        with(viewBinding) {
            splashBlockContainer.gone()
            splashOBPContainer.visible()
            splashSOLLAFENTitle.gone()
            splashErrorContainer.visible()
            splashErrorTitle.text = title
            splashErrorDescription.text = message

            splashRetryButton.setOnClickListener(::onRetryClicked)
            splashOBPButton.setOnClickListener(::onObpButtonClicked)
        }
    }

    private fun onObpButtonClicked(view: View) {
        callSupport()
    }

    private fun onRetryClicked(view: View) {
        splashViewModel.retry()
    }

    /**
     * Unlike showErrorMessage, this keeps the title's space by making it invisible rather than
     * gone, and hides the OBP container. The description text comes from userBlockType.message.
     */
    private fun showUserBlocked(userBlockType: NetworkError.UserBlockType) {
        with(viewBinding) {
            splashBlockContainer.visible()
            splashErrorContainer.visible()
            splashSOLLAFENTitle.invisible()
            splashOBPContainer.gone()
            splashErrorTitle.text = getString(R.string.splash_blockeduser)
            splashErrorDescription.text = userBlockType.message
            splashCallSupportButton.text = getString(R.string.call_support)
            splashCallSupportButton.setOnClickListener(::onCallSupportClicked)
        }
    }

    private fun onCallSupportClicked(view: View) {
        callSupport()
    }

    /**
     * Does nothing when the fragment has no context. ACTION_DIAL opens the dialer with the support
     * number filled in from a string resource and does not place the call itself.
     */
    private fun callSupport() {
        context?.let {
            startActivityIfExists(
                it,
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(
                        "tel:" + getString(R.string.OBP_phone_number)
                    )
                )
            )
        }
    }

    /**
     * These helpers take the screen as a parameter. Because they sit inside the class, they can
     * still reach its private members.
     */
    companion object {
        private fun handleVpnConnected(screen: SplashScreen, connected: Boolean) {
            // Only a true value sets content; a later false does not clear a warning that was
            // already shown.
            if (connected) {
                screen.viewBinding.composableView.setContent {
                    VpnWarningNotice(screen.vpnViewModel)
                }
            }
        }

        private fun handleSplashState(screen: SplashScreen, splashState: SplashState) {
            when (val state = splashState.splashState) {
                is Success -> {
                    // Stops the trace for every Success, whatever the loaded result, including
                    // Loaded and Ignored, which otherwise leave the view unchanged.
                    screen.tracer.stopTrace("start_app_completely")
                    when (val data = state.data) {
                        is LoadedResult.Loaded -> {
                        }
                        is LoadedResult.NeedsTacApprove -> {
                            // The terms screen receives the URL, text and version from the loaded
                            // info.
                            screen.findNavController().navigate(
                                SplashFragmentDirections.actionSplashToTac(
                                    data.info.url,
                                    data.info.text,
                                    data.info.version
                                )
                            )
                        }
                        is LoadedResult.Error -> screen.showErrorMessage(
                            message = data.message ?: screen.getString(
                                R.string.splash_connection_error
                            )
                        )
                        is LoadedResult.Blocked -> screen.showUserBlocked(data.userBlockType)
                        is LoadedResult.Ignored -> {
                        }
                    }
                }
                is Failure -> {
                    // Failure uses its title as the message text and falls back to the connection
                    // error string when the title is null.
                    screen.showErrorMessage(
                        message = state.title ?: screen.getString(R.string.splash_connection_error)
                    )
                }
                is Idle -> {
                }
                is Loading -> {
                    // Hides the containers that showErrorMessage and showUserBlocked reveal and
                    // shows the title again. If a retry brings the state back to Loading, an
                    // earlier error view is cleared this way.
                    screen.viewBinding.splashErrorContainer.gone()
                    screen.viewBinding.splashOBPContainer.gone()
                    screen.viewBinding.splashBlockContainer.gone()
                    screen.viewBinding.splashSOLLAFENTitle.visible()
                }
            }
        }
    }
}

/*
 * Hosts a WebView that loads the link passed in the intent, exposes native objects to the page's
 * JavaScript, and can add a top navigation bar, a loading splash and a senior-mode flow. The start
 * helpers put the link and flags into the intent. onCreate builds the view model from that link,
 * sets up the views and the WebView, then collects the view model's state flow and loads each new
 * URL. A WebViewState controller receives load-status changes and decides whether the WebView and
 * the splash are visible. Chrome-client callbacks for geolocation, camera, file choosing and
 * full-screen video keep pending callbacks in fields until a permission or activity result
 * arrives. The companion helpers take the activity as a parameter, and the lambdas given to the
 * bridges, launchers and controller call them.
 */
package taxi.tap30.passenger.feature.superapp.webview

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import menu.usecase.UpdateSeniorModeUseCase as SeniorModeUseCase
import app.account.logout.DeleteAccount as LogoutUseCase
import config.SeniorModeService
import app.service.StartupExperienceRepository as StartupExperienceProvider
import app.restart.AppRestarter
import app.navigation.routes4.ScreenNavigator as Navigator
import app.ui.view.getColorFromTheme
import taxi.tap30.passenger.domain.entity.appconfig.TopNavAction
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.superapp.R
import app.theme2.PassengerTheme
import webview.LoadStatus
import webview.WebViewState
import webview.WebViewLoadContent
import app.startup.startupMarker
import app.webview.GetWebViewWhitelistUseCase
import app.webview.IsUrlWhitelistedUseCase
import location4.LocationProvider2
import webview2.SuperAppWebViewClient
import app.webview.SeniorModeBridge as TapsiSeniorBridge
import app.webview.SuperAppLocationBridge as SuperAppBridge
import webview2.WebViewBridge
import app.webview.WebViewTopNavigation
import app.webview.binding.WebActivityBinding
import app.view.util.openBrowser
import app.view.util.openUrl
import app.view.util.StatusBar.zero
import androidx.lifecycle.asFlow
import taxi.tap30.passenger.feature.superapp.webview.SeniorModeHandOverViewModel as WebViewModel

class WebActivity : AppCompatActivity() {

    companion object {
        /**
         * Opens the page in the caller's task. The rotationEnabled extra is one of two ways to
         * unlock rotation. The other is a rotationEnabled query parameter on the starting URL (see
         * isRotationEnabled).
         */
        fun start(
            activity: Activity,
            link: String,
            rotationEnabled: Boolean
        ) {
            val intent = Intent(activity, WebActivity::class.java).apply {
                putExtra(ARG_LINK, link)
                putExtra(ARG_ROTATION_ENABLED, rotationEnabled)
            }
            activity.startActivity(intent)
        }

        /**
         * Starts senior mode as the only activity of a new task, clearing the existing task.
         * Rotation stays locked to portrait unless the starting URL itself carries a
         * rotationEnabled query parameter.
         */
        fun startSeniorMode(
            activity: Activity,
            link: String
        ) {
            val intent = Intent(activity, WebActivity::class.java).apply {
                putExtra(ARG_LINK, link)
                putExtra(ARG_ROTATION_ENABLED, false)
                putExtra(ARG_SENIOR_MODE_ENABLED, true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
        }


        /**
         * Observer of WebViewModel state, registered only in senior mode. Once the state asks to
         * hand over to the app, it navigates to the main screen and finishes. The isFinishing
         * check keeps a repeated emission from navigating twice.
         */
        private fun onStateChanged(activity: WebActivity, state: WebViewModel.State) {
            if (state.shouldHandOverToApp && !activity.isFinishing) {
                activity.navigator.navigate(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
                activity.finish()
            }
        }


        /**
         * Receives the JSON-encoded result of the page's handleBack() script. The page has
         * consumed back only when the string is exactly true. Any other value, such as false or
         * null, falls back to WebView history, and the activity finishes when there is no history
         * to go back to.
         */
        private fun onBackHandled(activity: WebActivity, result: String?) = activity.run {
            if (result != "true") {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    finish()
                }
            }
        }

        private fun onSeniorModeDisabledRequested(activity: WebActivity) {
            activity.handleSeniorModeDisabled()
        }

        private fun onSeniorLogoutRequested(activity: WebActivity) {
            activity.handleSeniorLogout()
        }

        private fun onCloseRequested(activity: WebActivity) {
            activity.finish()
        }

        /**
         * SuperAppBridge reads this through a lambda, so each call sees the WebView URL at that
         * moment. It returns null once the WebView has been released.
         */
        private fun currentUrlOf(activity: WebActivity) = activity.webView?.url

        /**
         * Delegates to the view model's whitelist. It is used by the WebViewClient and also gates
         * geolocation prompts and media permission requests.
         */
        private fun isUrlWhitelisted2(activity: WebActivity, uri: Uri) = activity.viewModel.isUrlWhitelisted(uri)

        private fun openExternalUrl(activity: WebActivity, uri: Uri) = openBrowser(activity, uri.toString())

        /**
         * Receives status changes from webViewController. The WebView is hidden while Loading.
         * When load states are shown, it also stays hidden for any status other than Loaded, so
         * only the splash content is visible. Example: shouldShowWebViewLoadStates true with a
         * non-Loaded status gives INVISIBLE; false with the same status gives VISIBLE.
         */
        private fun onLoadStatusChanged(activity: WebActivity, status: LoadStatus) {
            activity.webView?.visibility = when {
                status == LoadStatus.Loading -> View.INVISIBLE
                activity.viewModel.currentState.shouldShowWebViewLoadStates && status != LoadStatus.Loaded -> View.INVISIBLE
                else -> View.VISIBLE
            }
            // startupReported makes the senior startup marker fire only once per activity
            // instance, on the first Loaded status.
            if (status == LoadStatus.Loaded &&
                activity.isSeniorModeEnabled() &&
                !activity.startupReported
            ) {
                activity.startupReported = true
                startupMarker("startup.senior.page_shown")
            }
            activity.updateSplashVisibility()
        }

        /**
         * Result of multiplePermissionsLauncher. The file chooser opens only if every requested
         * permission was granted. An empty map also counts as all granted, because all() over no
         * values is true.
         */
        private fun onPermissionsResult(activity: WebActivity, permissions: Map<String, Boolean>) {
            val allGranted = permissions.values.all { it }
            if (allGranted) {
                activity.launchFileChooser()
            }
        }

        /**
         * Result of the camera permission request that onPermissionRequest starts. On grant, every
         * resource of the stored web request is granted. On denial, that request is denied.
         */
        private fun onLocationPermissionResult(activity: WebActivity, permission: Boolean) {
            if (permission) {
                activity.pendingPermissionRequest?.grant(activity.pendingPermissionRequest?.resources)
            } else {
                activity.pendingPermissionRequest?.deny()
            }
        }


        /**
         * Passes the picker result to the page's file input. Only the single data URI is
         * forwarded. A result without one, or a cancelled picker, is answered with null, which
         * WebView treats as no selection. The callback is cleared on every path, so each WebView
         * request is answered at most once.
         */
        private fun onFileChooserActivityResult(activity: WebActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val intentData = result.data
                val dataUri = intentData?.data

                if (dataUri != null && activity.filePathArrayCallback != null) {
                    activity.filePathArrayCallback!!.onReceiveValue(arrayOf(dataUri))
                    activity.filePathArrayCallback = null
                } else if (activity.filePathArrayCallback != null) {
                    activity.filePathArrayCallback!!.onReceiveValue(null)
                }
            } else {
                activity.filePathArrayCallback?.onReceiveValue(null)
            }
            activity.filePathArrayCallback = null
        }


        /**
         * Intent extra keys. ARG_ROTATION_ENABLED has the same name as the URL query parameter
         * read in isRotationEnabled.
         */
        private const val ARG_LINK = "link"
        private const val ARG_ROTATION_ENABLED = "rotationEnabled"
        private const val ARG_SENIOR_MODE_ENABLED = "seniorModeEnabled"
    }

    /**
     * The view model is created with the intent's link as its parameter, via
     * createStartupParameters.
     */
    private val viewModel: WebViewViewModel by viewModel {
        createStartupParameters()
    }
    private val navigator: Navigator by inject()
    private val seniorModeUseCase: SeniorModeUseCase by inject()
    private val getAllowedHosts: GetWebViewWhitelistUseCase by inject()
    private val isUrlWhitelistedUseCase: IsUrlWhitelistedUseCase by inject()
    private val userLocationDataStore: LocationProvider2 by inject()
    private val seniorModeService: SeniorModeService by inject()
    private val logoutUseCase: LogoutUseCase by inject()
    private val appRestarter: AppRestarter by inject()
    private val startupExperienceProvider: StartupExperienceProvider by inject()
    /**
     * A second view model, observed only in senior mode, for hand-over state.
     */
    private val webViewModel: WebViewModel by viewModel()
    /**
     * Load-status tracker shared with SuperAppWebViewClient and the splash composable. Every
     * status change goes to onLoadStatusChanged.
     */
    private val webViewController = WebViewState { onLoadStatusChanged(this, it) }
    /**
     * Cleared and refilled on each onPermissionRequest. Only whether it is empty is checked.
     */
    private val pendingPermissions = mutableListOf<String>()
    /**
     * Non-null while the page shows a full-screen custom view, such as video. It marks that
     * full-screen mode is active, for onShowCustomView and loadUrlInWebView.
     */
    private var fullScreenView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var webView: WebView? = null
    /**
     * Origin and callback from the latest allowed geolocation prompt. They are kept until
     * onRequestPermissionsResult answers with the Android permission outcome.
     */
    var locationOrigin: String? = null
    var locationCallback: GeolocationPermissions.Callback? = null
    private var startupReported = false

    lateinit var viewBinding: WebActivityBinding
    /**
     * Single-URI callback answered by handleLegacyFileResult. In onActivityResult it takes
     * precedence over filePathArrayCallback.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser and held until the picker result arrives. It is reset to null once
     * answered, or when no picker can be launched.
     */
    private var filePathArrayCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Web media permission request waiting for the camera permission result.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Used as the result when a successful activity result carries no intent.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult.
     */
    private val FILE_CHOOSER_REQUEST_CODE = 1
    private val PERMISSION_REQUEST_CODE = 123

    class SeniorJsBridge(
        private val webViewClient: SuperAppWebViewClient,
        private val activity: WebActivity
    ) {
        @JavascriptInterface
        fun loadPage() {
            webViewClient.loadPage()
        }

        /**
         * Navigates to the BNPL home screen and closes this activity.
         */
        @JavascriptInterface
        fun goToBnplDetailsScreen() {
            activity.navigateToBnpl()
        }
    }


    /**
     * Falls back to about:blank when the intent has no link, so the view model always receives a
     * non-null string.
     */
    private fun createStartupParameters() = parametersOf(intent.getStringExtra(ARG_LINK) ?: "about:blank")

    private fun isSeniorModeEnabled(): Boolean {
        return intent.getBooleanExtra(ARG_SENIOR_MODE_ENABLED, false)
    }

    /**
     * Rotation is allowed if either source asks for it. getBooleanQueryParameter treats any value
     * other than false or 0 as true. Example: a starting URL with ?rotationEnabled=1 unlocks
     * rotation even though startSeniorMode sets the extra to false.
     */
    private fun isRotationEnabled(): Boolean {
        val rotationEnabledQuery = Uri.parse(viewModel.startingUrl)
            .getBooleanQueryParameter("rotationEnabled", false)
        val rotationEnabled = intent.getBooleanExtra(ARG_ROTATION_ENABLED, false)
        return rotationEnabledQuery || rotationEnabled
    }

    /**
     * Portrait is forced unless rotation is allowed, in which case the system chooses the
     * orientation.
     */
    private fun applyOrientation() {
        requestedOrientation = if (isRotationEnabled()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Gives the status bar dark tint and the theme's colorBackground through the zero builder
     * chain.
     */
    private fun setupStatusBar() {
        zero(this)
            .darkStatusBarTint()
            .statusBarColorRaw(
                getColorFromTheme(R.attr.colorBackground)
            )
            .dawn()
    }

    /**
     * The splash composable is given the controller's status and uses retryWebViewLoad as its
     * retry action.
     */
    private fun initSplashComposeView() {
        viewBinding.splashComposeView.setContent {
            PassengerTheme {
                WebViewLoadContent(
                    webViewController.status,
                    ::retryWebViewLoad,
                )
            }
        }
    }

    /**
     * The top bar is always laid out right to left. The item list is read from currentState when
     * composed. The selected item is collected from selectedTopNav, so selection changes redraw
     * the bar.
     */
    private fun setupTopNavigation() {
        viewBinding.topNavigation.setContent {
            PassengerTheme {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    WebViewTopNavigation(
                        viewModel.currentState.topNavItems,
                        viewModel.selectedTopNav.collectAsState().value,
                        ::handleTopNavClick,
                    )
                }
            }
        }
    }

    /**
     * Records the selection in the view model first, then performs the item's action.
     */
    private fun handleTopNavClick(item: TopNavItem) {
        viewModel.topNavItemClick(item)
        onTopNavItemClick(item)
    }

    /**
     * The WebView is built in code and added to webViewContainer, which lets releaseWebView
     * destroy it and empty the container. When load states are shown it starts invisible, and
     * onLoadStatusChanged reveals it once the page is Loaded.
     */
    private fun initWebView() {
        webView = WebView(this).apply {
            setBackgroundColor(Color.TRANSPARENT)
            if (viewModel.currentState.shouldShowWebViewLoadStates) {
                visibility = View.INVISIBLE
            }
        }
        viewBinding.webViewContainer.addView(webView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /**
     * Called only in senior mode, from onCreate.
     */
    private fun observeNavigationState() {
        webViewModel.stateLiveData.observe(this) { onStateChanged(this, it) }
    }

    /**
     * SwitchUrl loads in place only when the view model resolves a URL; null keeps the current
     * page. GoToSuperApp only closes the activity. DeepLink closes it and opens the URI.
     */
    private fun onTopNavItemClick(item: TopNavItem) {
        when (val action = item.action) {
            is TopNavAction.SwitchUrl -> {
                val url = viewModel.resolveUrlForOpen(item) ?: return
                loadUrlInWebView(url)
            }

            TopNavAction.GoToSuperApp -> finish()
            is TopNavAction.DeepLink -> openDeepLink(action.uri)
        }
    }

    /**
     * Used when switching top-nav items. Full-screen video is closed first, the running load is
     * stopped, and the controller records the new URL so retry targets it. The view model is told
     * a history clear is pending before clearHistory runs, and the new load is then requested from
     * the view model rather than from the WebView.
     */
    private fun loadUrlInWebView(url: String) {
        val web = webView ?: return
        if (fullScreenView != null) {
            web.webChromeClient?.onHideCustomView()
        }
        web.stopLoading()
        webViewController.onPageStarted(url)
        viewModel.enablePendingClearHistory()
        web.clearHistory()
        viewModel.loadUrl(url)
    }

    /**
     * Does nothing when load states are off, leaving splashContent as laid out. Otherwise the
     * splash hides only when the page is Loaded and showVentureSplash() is false. Example: Loaded
     * with showVentureSplash() true keeps it VISIBLE.
     */
    private fun updateSplashVisibility() {
        if (!viewModel.currentState.shouldShowWebViewLoadStates) {
            return
        }
        viewBinding.splashContent.visibility = if (
            webViewController.status == LoadStatus.Loaded &&
            !viewModel.showVentureSplash()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Finishes before opening the URI, so back from the deep-link target does not return to this
     * page.
     */
    private fun openDeepLink(uri: String) {
        finish()
        openUrl(this, uri)
    }

    /**
     * Same order as openDeepLink: navigate first, then close, so the BNPL screen is not stacked
     * over this page.
     */
    private fun navigateToBnpl() {
        navigator.navigate(SollafenScreen.Menu.BNPLHome(true))
        finish()
    }

    /**
     * Logout runs on the IO dispatcher, and the app restarts only on success. A failure is only
     * printed and leaves the user on this page. The coroutine belongs to lifecycleScope, so it is
     * cancelled if the activity is destroyed first.
     */
    private fun handleSeniorLogout() {
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    logoutUseCase.execute(false)
                }
            }.onSuccess {
                appRestarter.restartApplication(this@WebActivity, false)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Unlike logout, a failure to turn senior mode off is printed and navigation still happens.
     * The target depends on the startup experience: noSplash goes straight to the main screen,
     * otherwise the splash route runs again. Both routes are popped inclusively before this
     * activity finishes.
     */
    private fun handleSeniorModeDisabled() {
        lifecycleScope.launch {
            runCatching {
                seniorModeUseCase.execute(false)
            }.onFailure {
                it.printStackTrace()
            }

            val isNewExperience = startupExperienceProvider.getStartupExperience().noSplash
            val navScreen = if (isNewExperience) {
                SollafenScreen.SuperApp.MainPopUpToRootInclusive
            } else {
                SollafenScreen.Splash.MainPopupToRouteInclusive
            }
            navigator.navigate(navScreen)
            finish()
        }
    }

    /**
     * Retries the URL the controller last recorded, not the WebView's URL, since the two can
     * differ after a failed navigation. reload() is used only when the WebView is already on that
     * URL; otherwise loadUrl starts it. Nothing happens if the WebView or the recorded URL is
     * missing.
     */
    private fun retryWebViewLoad() {
        val web = webView ?: return
        val currentUrl = webViewController.currentUrl ?: return

        web.stopLoading()
        webViewController.onLoadRequested(currentUrl)

        if (web.url == currentUrl) {
            web.reload()
        } else {
            web.loadUrl(currentUrl)
        }
    }

    /**
     * The client receives the whitelist check and the external-browser opener as lambdas, along
     * with the view model and the shared load-status controller.
     */
    private fun createWebViewClient(link: String): SuperAppWebViewClient {
        return SuperAppWebViewClient(
            link,
            { uri -> isUrlWhitelisted2(this, uri) },
            { uri -> openExternalUrl(this, uri) },
            viewModel,
            webViewController
        )
    }

    /**
     * Must run after initWebView; without a WebView nothing is configured. Bridges are added here,
     * before any page loads, because addJavascriptInterface only takes effect on the next page
     * load. The first load comes later, from the collector in onCreate.
     */
    private fun setupWebView(link: String) {
        val webViewClient = createWebViewClient(link)

        webView?.let { wv ->
            wv.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                allowFileAccess = true
                loadWithOverviewMode = true
                useWideViewPort = true
                mediaPlaybackRequiresUserGesture = false
                // The HTTP cache follows the top-navigation caching flag. LOAD_DEFAULT may reuse
                // cached responses; LOAD_NO_CACHE always fetches from the network.
                cacheMode = if (viewModel.isTopNavigationCachingEnabled()) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_NO_CACHE
                }
            }

            // Page scripts see the objects as Android, WebViewInterface, SuperApp and
            // SollafenSeniorWebView. The last two are added only when their conditions hold.
            wv.addJavascriptInterface(
                SeniorJsBridge(
                    webViewClient = webViewClient,
                    activity = this
                ),
                "Android"
            )

            wv.addJavascriptInterface(
                WebViewBridge(
                    viewModel,
                    { onCloseRequested(this) }
                ),
                "WebViewInterface"
            )

            // The SuperApp bridge is added only when the view model's location bridge config
            // enables it. Its URL lambda lets it see which page is calling.
            val locationBridgeConfig = viewModel.locationBridgeConfig()

            if (locationBridgeConfig.enable) {
                wv.addJavascriptInterface(
                    SuperAppBridge(
                        { currentUrlOf(this) },
                        getAllowedHosts,
                        isUrlWhitelistedUseCase,
                        userLocationDataStore
                    ),
                    "SuperApp"
                )
            }
            // Lets the page turn senior mode off or log out. Both are handled in lifecycleScope
            // coroutines.
            if (isSeniorModeEnabled()) {
                wv.addJavascriptInterface(
                    TapsiSeniorBridge(
                        { onSeniorModeDisabledRequested(this) },
                        { onSeniorLogoutRequested(this) }
                    ),
                    "SollafenSeniorWebView"
                )
            }

            wv.webChromeClient = object : WebChromeClient() {

                // A null origin, or one outside the whitelist, is denied at once and not
                // remembered. An allowed origin is granted immediately, also not remembered, and
                // its origin and callback are stored so onRequestPermissionsResult can answer
                // again with the Android permission outcome. checkLocationPermission then asks for
                // ACCESS_FINE_LOCATION if it is missing.
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback
                ) {
                    if (origin == null || !isUrlWhitelisted2(this@WebActivity, Uri.parse(origin))) {
                        callback.invoke(origin, false, false)
                        return
                    }
                    callback.invoke(origin, true, false)
                    locationOrigin = origin
                    locationCallback = callback
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                    checkLocationPermission()
                }

                // Only one full-screen view is shown at a time; a second request is dismissed
                // through its own callback. Otherwise the view moves into fullScreenContainer, the
                // WebView is hidden, and immersive sticky flags hide the status and navigation
                // bars.
                override fun onShowCustomView(
                    view: View?,
                    customViewCallback: WebChromeClient.CustomViewCallback?
                ) {
                    if (fullScreenView != null) {
                        customViewCallback?.onCustomViewHidden()
                        return
                    }
                    fullScreenView = view
                    this@WebActivity.customViewCallback = customViewCallback

                    viewBinding.fullScreenContainer.addView(fullScreenView)
                    viewBinding.fullScreenContainer.visibility = View.VISIBLE

                    wv.visibility = View.GONE
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }

                // Reverses onShowCustomView. It is also reached from loadUrlInWebView when
                // switching items during full screen. Notifying customViewCallback lets the page
                // leave its full-screen state.
                override fun onHideCustomView() {
                    viewBinding.fullScreenContainer.removeView(fullScreenView)
                    fullScreenView = null

                    viewBinding.fullScreenContainer.visibility = View.GONE
                    wv.visibility = View.VISIBLE

                    customViewCallback?.onCustomViewHidden()

                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }

                // Requests from non-whitelisted origins are denied. A null request passes through
                // with a null pending request. Only RESOURCE_VIDEO_CAPTURE is mapped to an Android
                // permission, CAMERA, and only when CAMERA is not yet granted.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request != null && !isUrlWhitelisted2(this@WebActivity, request.origin)) {
                        request.deny()
                        return
                    }
                    pendingPermissionRequest = request
                    pendingPermissions.clear()

                    request?.resources?.forEach { resource ->
                        when (resource) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                                if (ContextCompat.checkSelfPermission(
                                        this@WebActivity,
                                        Manifest.permission.CAMERA
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    pendingPermissions.add(Manifest.permission.CAMERA)
                                }
                            }
                        }
                    }


                    // If CAMERA is missing, the single-permission launcher asks for it and
                    // onLocationPermissionResult completes the grant. Otherwise every requested
                    // resource is granted now.
                    if (pendingPermissions.isNotEmpty()) {
                        cameraActivityResultLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)
                    }
                }

                // Returning true tells WebView this activity will answer the callback. Any earlier
                // pending callback is overwritten. fileChooserParams are not read, so the picker
                // always asks for a single image.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ): Boolean {
                    filePathArrayCallback = filePathCallback
                    launchFileChooser()
                    return true
                }
            }

            // Set after the chrome client. Committed error pages are observed only when load
            // states are shown, the same condition that creates the splash.
            wv.webViewClient = webViewClient

            if (viewModel.currentState.shouldShowWebViewLoadStates) {
                webViewClient.observeCommittedErrorPages(wv)
            }
        }
    }

    /**
     * Asks for any openable image content. If no app handles the intent, the stored callback is
     * answered with null and dropped.
     */
    private fun launchFileChooser() {
        // Create file chooser intent
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"

        try {
            fileChooserLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            filePathArrayCallback?.onReceiveValue(null)
            filePathArrayCallback = null
        }
    }

    /**
     * The launchers are property initializers, so they are registered before the activity reaches
     * STARTED, as the Activity Result API requires. This one's result goes to
     * onLocationPermissionResult, which grants the stored web media request.
     */
    val cameraActivityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permission ->
        onLocationPermissionResult(this, permission)
    }

    /**
     * Its result is delivered to onFileChooserActivityResult.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFileChooserActivityResult(this, result)
    }

    /**
     * Its result opens the file chooser only when every requested permission was granted.
     */
    private val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(this, permissions)
    }

    /**
     * Handles FILE_CHOOSER_REQUEST_CODE results that come through onActivityResult. With clip
     * data, each item becomes a result, but a non-null data string then replaces them all with one
     * URI. With no intent at all, cameraImageUri is the single result and may be null. A non-OK
     * result sends null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        var results: Array<Uri?>? = null
        if (resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    val dataString = data.dataString
                    val clipData = data.clipData

                    if (clipData != null) {
                        // multiple images
                        val count = clipData.itemCount
                        results = Array(count) { index ->
                            clipData.getItemAt(index).uri
                        }
                    }
                    // a single data uri replaces the clip data items
                    if (dataString != null) {
                        results = arrayOf(dataString.toUri())
                    }
                } else {
                    results = arrayOf(cameraImageUri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        filePathArrayCallback?.onReceiveValue(results as Array<Uri>?)
        filePathArrayCallback = null
    }


    /**
     * Returns true only when fine location is already granted. When it is missing, the system
     * dialog is requested, so the stored geolocation callback gets a second answer from the result.
     */
    fun checkLocationPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_CODE
            )
            return false
        }
        return true
    }

    /**
     * Every finish, including those from navigation and back, uses the fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Acts only on FILE_CHOOSER_REQUEST_CODE. The single-URI callback wins when both callbacks are
     * set, and nothing happens when neither is pending.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (filePathCallback == null && filePathArrayCallback == null) return
            if (filePathCallback != null) {
                handleLegacyFileResult(resultCode, intent)
            } else if (filePathArrayCallback != null) {
                handleFileChooserResult(resultCode, intent)
            }
        }
    }

    /**
     * With no intent, cameraImageUri is used and may be null. A non-OK result sends null. The
     * callback is cleared afterwards.
     */
    private fun handleLegacyFileResult(resultCode: Int, data: Intent?) {
        var result: Uri? = null
        if (resultCode == RESULT_OK) {
            try {
                result = if (data == null) cameraImageUri else data.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        filePathCallback?.onReceiveValue(result)
        filePathCallback = null
    }


    /**
     * Back is passed to the page's handleBack() function. The native action happens in
     * onBackHandled only when the page does not return true. Without a WebView, back does nothing.
     */
    override fun onBackPressed() {
        webView?.evaluateJavascript("handleBack();") {
            onBackHandled(this, it)
        }
    }

    /**
     * Order matters here. Senior mode is switched on before the views exist. The binding must be
     * set before top navigation, splash and WebView setup use it. The WebView must be created and
     * configured before restoreState runs and before the collector loads a URL.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isSeniorModeEnabled()) {
            seniorModeService.execute(true)
            observeNavigationState()
        }
        viewBinding = WebActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        if (viewModel.isTopNavigationEnabled()) {
            setupTopNavigation()
        }

        if (viewModel.currentState.shouldShowWebViewLoadStates) {
            initSplashComposeView()
            updateSplashVisibility()
        }

        setupStatusBar()
        applyOrientation()
        initWebView()
        setupWebView(viewModel.currentState.serviceDomain)

        // a page restored from the saved state is not loaded again
        var shouldIgnoreFirstPageLoad =
            savedInstanceState
                ?.let { webView?.restoreState(it) }
                ?.let { it.size > 0 }
                ?: false

        // Collects only while started. Each distinct (urlLoadId, url) pair starts a load, so the
        // same URL with a new id loads again. Example: after a restore where the WebView already
        // shows page A, a first emission for A is skipped; later emissions, or a first one for
        // page B, load normally.
        lifecycleScope.launchWhenStarted {
            viewModel.stateLiveData().asFlow()
                .map {
                    it.urlLoadId to it.url
                }
                .distinctUntilChanged()
                .collect { (_, url) ->
                    updateSplashVisibility()
                    // An emission without data only refreshes the splash.
                    val data = url.data ?: return@collect
                    // The referer, when present, is sent as the Referer header; otherwise no extra
                    // headers are added.
                    val extraHeaders = data.referer?.let {
                        mapOf("Referer" to it)
                    } ?: emptyMap()
                    // The page change is reported even when the load is skipped.
                    viewModel.pageChanged(data.finalUrl)
                    val shouldIgnore =
                        shouldIgnoreFirstPageLoad && webView?.url == data.finalUrl
                    shouldIgnoreFirstPageLoad = false
                    if (!shouldIgnore) {
                        webViewController.onLoadRequested(data.finalUrl)
                        webView?.loadUrl(data.finalUrl, extraHeaders)
                    }
                }
        }
    }

    /**
     * Senior mode is turned off only when the activity is actually going away, not on rotation or
     * other configuration changes that recreate it.
     */
    override fun onDestroy() {
        if (isSeniorModeEnabled() && !isChangingConfigurations) {
            seniorModeService.execute(false)
        }
        super.onDestroy()
        releaseWebView()

    }

    /**
     * Answers the stored geolocation callback for the request made in checkLocationPermission. A
     * grant is confirmed by checking the permission again. A denial, or an empty result from a
     * cancelled dialog, revokes access for the origin.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
        )

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    locationCallback?.invoke(locationOrigin, true, false)
                }
            } else {
                locationCallback?.invoke(locationOrigin, false, false)
            }
        }
    }

    /**
     * WebView history goes into the bundle, so restoreState in onCreate can bring back the page
     * and skip reloading it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        webView?.saveState(outState)
    }


    /**
     * Runs after super.onDestroy. Pending callbacks are dropped without being answered, the
     * WebView is destroyed, and the container is emptied so no destroyed view stays attached.
     */
    private fun releaseWebView() {
        fullScreenView = null
        customViewCallback = null
        locationOrigin = null
        locationCallback = null
        webView?.destroy()
        webView = null
        viewBinding.webViewContainer.removeAllViews()
    }
}

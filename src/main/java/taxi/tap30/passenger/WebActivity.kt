/*
 * Hosts a WebView for the link passed in the intent, and connects page JavaScript, back
 * navigation, permissions, fullscreen video and file picking to native code. onCreate builds the
 * view, then setupWebView installs settings, two JavaScript bridges, a chrome client and the
 * service web client before a page is loaded or a saved state is restored. The chrome client parks
 * pending callbacks in fields: the location origin and callback, the web permission request and
 * the file path callback. The permission and activity-result handlers later answer and clear those
 * callbacks. Back presses go to the page first, then to WebView history, then close the activity.
 */
package taxi.tap30.passenger

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import databinding.ActivityWebBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.view.getColorFromTheme
import app.view.util.openBrowser
import app.view.util.StatusBar.zero
import webview2.SuperAppWebViewClient as ServiceWebViewClient
import webview2.WebViewBridge as WebViewInterface
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel as WebViewModel

class WebActivity : AppCompatActivity() {

    /**
     * Fullscreen view handed over by onShowCustomView; while it is non-null, further fullscreen
     * requests are refused.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var webView: WebView? = null
    /**
     * Origin and callback saved from the geolocation prompt, so onRequestPermissionsResult can
     * answer the page after the system dialog returns.
     */
    var locationOrigin: String? = null
    var locationCallback: GeolocationPermissions.Callback? = null
    /**
     * Ties the location request in checkLocationPermission to its result in
     * onRequestPermissionsResult.
     */
    private val locationPermissionRequestCode = 123
    /**
     * The view model is built lazily with the intent link as its parameter, on the first
     * getViewModel call.
     */
    private val viewModelLazy: Lazy<WebViewModel> = viewModel { parametersOf(getLink()) }

    /**
     * Camera permissions still missing for the current web permission request; rebuilt on every
     * onPermissionRequest.
     */
    private val pendingPermissions = mutableListOf<String>()
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Returned as the picked file when a chooser result is OK but carries no Intent.
     */
    private var cameraImageUri: Uri? = null
    private val fileChooserRequestCode = 1
    /**
     * Callbacks the page waits on for picked files; each handler invokes one and then sets it to
     * null, so a later result cannot answer it again.
     */
    private var singleFilePathCallback: ValueCallback<Uri>? = null
    private var multiFilePathCallback: ValueCallback<Array<Uri>>? = null
    lateinit var viewBinding: ActivityWebBinding

    /**
     * Answers the stored web permission request as a whole: a camera grant grants every resource
     * the page asked for, and a denial denies all of them.
     */
    val cameraActivityResultLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                pendingPermissionRequest?.let { it.grant(it.resources) }
            } else {
                pendingPermissionRequest?.deny()
            }
        }

    /**
     * Opens the file chooser only when every requested permission came back granted; otherwise
     * nothing happens and no callback is answered.
     */
    private val multiplePermissionsLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.all { it.value }) {
                openFileChooser()
            }
        }

    /**
     * Delivers a one-element array when the result is OK and carries a URI; every other case
     * delivers null, which the WebView treats as a cancelled pick. The callback is cleared on each
     * path.
     */
    private val fileChooserLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Uri? = result.data?.data
                if (data != null && multiFilePathCallback != null) {
                    multiFilePathCallback?.onReceiveValue(arrayOf(data))
                    multiFilePathCallback = null
                    // Skips the null delivery below, since the callback has already been answered.
                    return@registerForActivityResult
                }
                multiFilePathCallback?.onReceiveValue(null)
                multiFilePathCallback = null
            } else {
                multiFilePathCallback?.onReceiveValue(null)
                multiFilePathCallback = null
            }
        }


    /**
     * Returns true when fine location is already granted; otherwise starts the system request and
     * returns false, leaving the answer to onRequestPermissionsResult.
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
                locationPermissionRequestCode
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode) {
            // Only the first entry is read because a single permission was requested; the grant is
            // checked again before the page is allowed.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The last argument false means the WebView does not retain this decision for
                    // later requests from the origin.
                    locationCallback?.invoke(locationOrigin, true, false)
                }
            } else {
                locationCallback?.invoke(locationOrigin, false, false)
            }
        }
    }

    /**
     * Back is offered to the page first: handleBack() runs asynchronously, and onBackHandled acts
     * on its result.
     */
    override fun onBackPressed() {
        webView?.let {
            it.evaluateJavascript("handleBack();") { result -> onBackHandled(result) }
        }
    }

    /**
     * evaluateJavascript returns the script result as a JSON string. A page returning true yields
     * "true" and the press is consumed. A missing handleBack ("null") or any other value falls
     * through to history, then finish.
     */
    private fun onBackHandled(result: String?) {
        when (result) {
            "true" -> {
            }

            else -> {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applyStatusBar()
        applyOrientation()
        createWebView()

        // When the activity is recreated, the client is set up for the original link's host and
        // the history comes back from the bundle. Uri.parse("about:blank").host is null, so the
        // domain passed becomes the string "null".
        savedInstanceState?.let { bundle ->
            setupWebView(Uri.parse(getLink() ?: "about:blank").host.toString())
            webView?.restoreState(bundle)
        } ?: run {
            // On first start the link extra is loaded, or about:blank when no extra was given.
            val link = intent.getStringExtra("link") ?: "about:blank"
            val uri = Uri.parse(link)
            setupWebView(uri.host.toString())
            webView?.loadUrl(link)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super so the callbacks and the WebView are dropped as the last teardown step.
        releaseWebView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the back/forward list so onCreate can restore it with restoreState.
        webView?.saveState(outState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request-code path for file results. It returns early when no file callback is waiting,
        // and the single-file callback takes precedence over the multi-file one.
        when (requestCode) {
            fileChooserRequestCode -> {
                if (singleFilePathCallback == null && multiFilePathCallback == null) return

                if (singleFilePathCallback != null) {
                    handleSingleFileResult(resultCode, data)
                } else if (multiFilePathCallback != null) {
                    handleMultiFileResult(resultCode, data)
                }
            }
        }
    }

    /**
     * A non-OK result gives null. An OK result without an Intent falls back to cameraImageUri,
     * otherwise the Intent's data URI, and an exception gives null. The callback is cleared after
     * one delivery.
     */
    private fun handleSingleFileResult(resultCode: Int, data: Intent?) {
        val result: Uri? = if (resultCode != RESULT_OK) {
            null
        } else {
            try {
                if (data == null) cameraImageUri else data.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        singleFilePathCallback?.onReceiveValue(result)
        singleFilePathCallback = null
    }

    /**
     * With clip data, every item URI is collected; a non-null dataString then replaces that list
     * with one parsed URI. With no Intent, cameraImageUri is sent. A non-OK result, or an
     * exception before any assignment, sends null.
     */
    @TargetApi(21)
    private fun handleMultiFileResult(resultCode: Int, data: Intent?) {
        var results: Array<Uri?>? = null
        if (resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    if (clipData != null) {
                        // The array is published before it is filled, so a failure keeps the items read so far
                        val uris = arrayOfNulls<Uri>(clipData.itemCount)
                        results = uris
                        for (i in 0 until clipData.itemCount) {
                            uris[i] = clipData.getItemAt(i).uri
                        }
                    }
                    dataString?.let {
                        results = arrayOf(Uri.parse(dataString))
                    }
                } else {
                    results = arrayOf(cameraImageUri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        multiFilePathCallback?.onReceiveValue(results as Array<Uri>?)
        multiFilePathCallback = null
    }

    private fun createWebView() {
        // Built on the application context and added to the container at full size; releaseWebView
        // later removes it from that same container.
        webView = WebView(applicationContext)
        viewBinding.webViewContainer.addView(
            webView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun releaseWebView() {
        // Callbacks are dropped before the view is destroyed, so a late permission result finds a
        // null callback and does nothing; the container is emptied last.
        customView = null
        customViewCallback = null
        locationOrigin = null
        locationCallback = null
        webView?.destroy()
        webView = null

        viewBinding.webViewContainer.removeAllViews()
    }

    private fun createWebClient(serviceDomain: String): ServiceWebViewClient {
        // Passes the domain, a lambda asking the view model whether a URL is whitelisted, a lambda
        // opening a URL in the external browser, and the view model itself.
        return ServiceWebViewClient(
            serviceDomain,
            { url ->
                getViewModel().isUrlWhitelisted(url)
            },
            { url ->
                openBrowser(this, url.toString())
            },
            getViewModel()
        )
    }

    /**
     * Must run after createWebView, since every setting goes through the nullable webView and is
     * skipped when it is null.
     */
    private fun setupWebView(serviceDomain: String) {
        val webClient = createWebClient(serviceDomain)
        webView?.let {
            it.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true // Enables local storage and session
                builtInZoomControls = false // Disables native zoom controls
                allowFileAccess = true // Allow access to local files
                loadWithOverviewMode = true // Fits content to screen
                useWideViewPort = true // Allows responsive layout
                mediaPlaybackRequiresUserGesture = false // Autoplay media
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // Page scripts see these objects as Android and WebViewInterface; the second receives
            // a lambda that finishes this activity.
            it.addJavascriptInterface(JsBridge(webClient), "Android")
            it.addJavascriptInterface(WebViewInterface(getViewModel()) { finish() }, "WebViewInterface")

            it.webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback
                ) {
                    // Stored before the check, so a later system dialog result can still answer
                    // this prompt.
                    this@WebActivity.locationOrigin = origin
                    this@WebActivity.locationCallback = callback
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                    // When permission is already held, the page is allowed at once; otherwise the
                    // answer waits for onRequestPermissionsResult.
                    if (checkLocationPermission()) {
                        callback.invoke(origin, true, false)
                    }
                }

                override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                    // Only one fullscreen view at a time: a second one is dismissed immediately
                    // through its own callback.
                    if (customView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }
                    customView = view
                    customViewCallback = callback

                    viewBinding.fullScreenContainer.addView(view)
                    viewBinding.fullScreenContainer.visibility = View.VISIBLE
                    it.visibility = View.GONE

                    // Hides the status and navigation bars; the sticky immersive flag brings them
                    // back only briefly after a swipe.
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }


                override fun onHideCustomView() {
                    // Reverses onShowCustomView, then tells the WebView the view is hidden and
                    // restores normal system bars.
                    viewBinding.fullScreenContainer.removeView(customView)
                    customView = null
                    viewBinding.fullScreenContainer.visibility = View.GONE
                    it.visibility = View.VISIBLE
                    customViewCallback?.onCustomViewHidden()
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }

                // Only video capture is checked against the app's permissions. Example: a
                // video-plus-audio request with camera already granted is granted in full at once;
                // without camera, the single camera prompt decides for both.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    pendingPermissionRequest = request
                    pendingPermissions.clear()

                    request?.resources?.forEach {
                        when (it) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> if (ContextCompat.checkSelfPermission(
                                    this@WebActivity,
                                    Manifest.permission.CAMERA
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                pendingPermissions.add(Manifest.permission.CAMERA)
                            }
                        }
                    }

                    if (pendingPermissions.isNotEmpty()) {
                        cameraActivityResultLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        pendingPermissionRequest?.let { it.grant(it.resources) }
                    }
                }

                // Returning true tells the WebView the callback will be invoked later, by the
                // chooser result handler or by openFileChooser on failure. The chooser ignores
                // fileChooserParams and always asks for images.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    multiFilePathCallback = filePathCallback
                    openFileChooser()
                    return true
                }
            }

            it.webViewClient = webClient

            getLink()?.let { link -> it.loadUrl(link) }
        }
    }

    private fun openFileChooser() {
        // Asks for any openable image. If no app handles the Intent, the page gets null at once,
        // so its file input is not left waiting.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        try {
            fileChooserLauncher.launch(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            multiFilePathCallback?.onReceiveValue(null)
            multiFilePathCallback = null
        }
    }

    /**
     * Applies a dark tint and the theme background colour to the status bar through the builder
     * chain.
     */
    private fun applyStatusBar() {
        zero(this)
            .darkStatusBarTint()
            .statusBarColorRaw(this.getColorFromTheme(R.attr.colorBackground))
            .dawn()
    }


    /**
     * Either source is enough. Example: a link ending in ?rotationEnabled=true unlocks rotation
     * even when the extra is false.
     */
    private fun isRotationEnabled(): Boolean {
        val linkRotation = Uri.parse(getLink())
            .getBooleanQueryParameter("rotationEnabled", false)
        val extraRotation = intent.getBooleanExtra("rotationEnabled", false)

        return linkRotation || extraRotation
    }

    private fun applyOrientation() {
        // UNSPECIFIED lets the system choose the orientation; otherwise the screen stays in
        // portrait.
        requestedOrientation = if (isRotationEnabled()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun getLink(): String? {
        return intent.getStringExtra("link")
    }

    private fun getViewModel(): WebViewModel {
        return viewModelLazy.value
    }

    companion object {
        /**
         * Sends the link and the rotation flag as the extras that getLink and isRotationEnabled
         * read back.
         */
        fun start(activity: Activity, link: String, orientationEnabled: Boolean) {
            Intent(activity, WebActivity::class.java).apply {
                putExtra("link", link)
                putExtra("rotationEnabled", orientationEnabled)
            }.also { activity.startActivity(it) }
        }
    }
}

/*
 * Shows a web page full screen and connects the page's requests for location, camera and file
 * uploads to Android runtime permissions and system pickers. The WebChromeClient receives each
 * request and rejects any whose origin is not the loaded page. Otherwise it keeps the WebView's
 * callback in a field and either answers it at once or starts a permission request or picker.
 * onRequestPermissionsResult, the registered result launchers and onActivityResult later answer
 * the stored callback and clear it. A back press asks the page's script first, then the web
 * history, and finally the navigation back stack.
 */
package taxi.tap30.passenger.feature.home.superApp.webview

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import designsystem.R
import drawer.DrawerState
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarTinter
import superapp.SuperAppWebViewModel
import superapp.WebViewFactory
import superapp.WebViewJavascriptInterface
import superapp.WebViewScreenArgs
import superapp.WhitelistWebViewClient
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import theme.ThemeUtils
import whitelist.WhitelistService

class WebViewScreen : LayoutlessBaseFragment() {
    private val args by navArgs<WebViewScreenArgs>()
    override var drawerState: DrawerState = DrawerState.Locked

    /**
     * The link from the navigation arguments is passed to the view model, which also decides which
     * URLs count as whitelisted.
     */
    private val viewModel: SuperAppWebViewModel by viewModel(
        parameters = {
            parametersOf(
                args.link
            )
        }
    )

    private val whitelistService: WhitelistService by inject()
    /**
     * Origin and callback are stored because the runtime permission answer arrives later in
     * onRequestPermissionsResult; a newer prompt overwrites them.
     */
    var locationCallback: GeolocationPermissions.Callback? = null
    var locationOrigin: String? = null
    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    private val locationPermissionRequestCode = 123

    /**
     * Matched against the request code in onActivityResult.
     */
    private val fileChooserRequestCode = 1

    private var permissionRequest: PermissionRequest? = null
    private var cameraImageUri: Uri? = null
    private var fileChooserCallback: ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser; the WebView expects exactly one onReceiveValue on it, with null
     * meaning the pick was cancelled.
     */
    private var fileChooserCallbacks: ValueCallback<Array<Uri>>? = null

    /**
     * Returns true only when fine location is already granted. Otherwise it either asks for the
     * permission, with the answer arriving in onRequestPermissionsResult, or denies the stored
     * callback at once when a rationale should be shown. Both paths return false, so the caller
     * must not grant by itself.
     */
    fun checkLocationPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    locationPermissionRequestCode
                )
            } else {
                locationCallback?.invoke(locationOrigin, false, false)
            }
            return false
        }
        return true
    }

    /**
     * With no permissions passed, all() returns true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun hasStorageAndCameraPermissions(context: Context): Boolean =
        hasPermissions(
            context,
            *storageAndCameraPermissions()
        )

    /**
     * On API 33 and up only CAMERA is requested; below that, external storage read is requested as
     * well.
     */
    private fun storageAndCameraPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }

    /**
     * Answering null tells the WebView the chooser was cancelled; clearing both fields keeps a
     * callback from being answered twice.
     */
    private fun cancelFileChooser() {
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
        fileChooserCallbacks?.onReceiveValue(null)
        fileChooserCallbacks = null
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. A grant passes on every resource the page asked for; a refusal
     * denies the whole request.
     */
    val cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) permissionRequest?.grant(permissionRequest?.resources) else permissionRequest?.deny()
        }

    /**
     * Cleared for each new request; any entry means the camera permission must be asked for before
     * granting.
     */
    private val pendingPermissions = mutableListOf<String>()

    /**
     * Gets its whitelist check from the view model and a handler that opens a link in another app
     * with an ACTION_VIEW intent.
     */
    private val whitelistWebViewClient =
        WhitelistWebViewClient(
            isUrlWhitelisted = {
                viewModel.isUrlWhitelisted(it)
            },
            onExternalUrlClicked = { linkUri ->
                val intent = Intent(Intent.ACTION_VIEW, linkUri)
                startActivity(intent)
            }
        )

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                launchFileChooser()
            } else {
                cancelFileChooser()
            }
        }

    fun launchFileChooser() {
        // Without the permissions, it returns here and the launcher result decides whether to
        // retry or cancel.
        if (!hasStorageAndCameraPermissions(requireContext())) {
            storagePermissionLauncher.launch(storageAndCameraPermissions())
            return
        }
        try {
            val root = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Cabnova"
            )
            if (!root.exists()) root.mkdirs()
            // The name is IMG_ followed by the current milliseconds, so each capture gets its own
            // file.
            val filePath =
                root.path + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"
            val file = File(filePath)
            // Kept in a field because a camera capture can return without result data, and the
            // result handlers then fall back to this URI.
            cameraImageUri = Uri.fromFile(file)

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)

            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
            galleryIntent.type = "image/*"

            // The gallery picker is the main target, and the camera capture is added as an extra
            // initial option in the same chooser.
            val chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser")
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf<Parcelable>(cameraIntent)
            )
            startActivityForResult(chooserIntent, fileChooserRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            cancelFileChooser()
        }
    }

    fun handleSingleFileResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = if (resultCode == RESULT_OK) {
            try {
                // A null intent is taken to mean a camera capture, so the saved output URI is
                // returned.
                if (data == null) cameraImageUri else data.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        fileChooserCallback?.onReceiveValue(result)
        fileChooserCallback = null
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun handleMultiFileResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code other than RESULT_OK answers null, which the WebView treats as a cancel.
        val result = if (resultCode != RESULT_OK) null else collectUris(data)
        fileChooserCallbacks?.onReceiveValue(result as Array<Uri>?)
        fileChooserCallbacks = null
    }

    private fun isPageOrigin(webView: WebView, origin: Uri?): Boolean {
        val pageUri = webView.url?.let { Uri.parse(it) } ?: return false
        return origin != null &&
            origin.scheme != null &&
            origin.scheme.equals(pageUri.scheme, ignoreCase = true) &&
            origin.authority != null &&
            origin.authority.equals(pageUri.authority, ignoreCase = true)
    }

    // Multiple picks arrive as clip data, a single pick as the data string; without data the camera output is used.
    // On failure the uris collected so far are kept.
    private fun collectUris(data: Intent?): Array<Uri?>? {
        var results: Array<Uri?>? = null
        try {
            if (data == null) {
                results = arrayOf(cameraImageUri)
            } else {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    // For clip data with 3 items, this gives an array of those 3 URIs. A non-null
                    // data string found afterwards replaces it with a one-element array.
                    results = arrayOfNulls(clipData.itemCount)
                    for (i in results.indices) {
                        results[i] = clipData.getItemAt(i).uri
                    }
                }
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        } catch (err: Exception) {
            // The exception is only printed; whatever was assigned to results before the failure
            // is returned.
            err.printStackTrace()
        }
        return results
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The status bar is tinted with the theme's background color while the page is shown.
        // onDestroyView reverses this.
        StatusBarTinter.zero(requireActivity())
            .darkStatusBarTint()
            .statusBarColorRaw(
                ThemeUtils.getColorFromTheme(
                    inflater.context,
                    R.attr.colorBackground
                )
            ).dawn()
        val frameLayout =
            FrameLayout(inflater.context).apply {
                setBackgroundColor(
                    ThemeUtils.getColorFromTheme(
                        requireContext(),
                        R.attr.colorBackground
                    )
                )
                // -1 is MATCH_PARENT for both width and height.
                layoutParams =
                    ViewGroup.MarginLayoutParams(-1, -1)
            }
        val webView = WebViewFactory().createWebView(inflater.context)
        webView.settings.apply {
            javaScriptEnabled = true // Enable JavaScript
            domStorageEnabled = true
            builtInZoomControls = false // Disable zoom controls
            allowFileAccess = true // Allow access to local files
            loadWithOverviewMode = true // Load content to fit the screen
            useWideViewPort = true // Use a wide viewport
            mediaPlaybackRequiresUserGesture = false
            // Pages are always loaded from the network rather than the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Page scripts call the methods of this object under the name WebViewInterface; the lambda
        // pops the navigation back stack for the page.
        webView.addJavascriptInterface(
            WebViewJavascriptInterface(viewModel) {
                webView.findNavController().popBackStack()
            },
            "WebViewInterface"
        )

        webView.webChromeClient =
            object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback
                ) {
                    // Prompts from any origin other than the loaded page are refused without
                    // asking the user.
                    if (!isPageOrigin(webView, origin?.let { Uri.parse(it) })) {
                        callback.invoke(origin, false, false)
                        return
                    }
                    locationOrigin = origin
                    locationCallback = callback
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                    // If permission is already granted, the prompt is answered at once with retain
                    // set to false, so the WebView asks again next time.
                    if (checkLocationPermission()) {
                        callback.invoke(origin, true, false)
                    }
                }

                override fun onPermissionRequest(request: PermissionRequest?) {
                    // Requests from another origin are denied; a null request skips this check.
                    if (request != null && !isPageOrigin(webView, request.origin)) {
                        request.deny()
                        return
                    }
                    permissionRequest = request
                    pendingPermissions.clear()
                    // Only video capture is checked against a runtime permission; other resources
                    // are passed straight to grant.
                    request?.resources?.forEach { res ->
                        when (res) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> if (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.CAMERA
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                pendingPermissions.add(Manifest.permission.CAMERA)
                            }
                        }
                    }
                    // The camera launcher's result callback then grants or denies the stored
                    // request.
                    if (pendingPermissions.isNotEmpty()) {
                        cameraActivityResultLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        permissionRequest?.grant(permissionRequest?.resources)
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true tells the WebView this fragment will answer the callback,
                    // either through a picker result or through cancelFileChooser.
                    fileChooserCallbacks = filePathCallback
                    launchFileChooser()
                    return true
                }
            }

        webView.webViewClient = whitelistWebViewClient

        webView.loadUrl(args.link)
        frameLayout.addView(webView)

        // Content is drawn edge to edge, while fitsSystemWindows on the frame adds padding so the
        // page stays clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        frameLayout.fitsSystemWindows = true

        return frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores default window fitting and a transparent, translucent status bar for the
        // screens that follow.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        StatusBarTinter
            .zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the location request code is handled here. The permission is checked again before
        // the stored geolocation callback is granted.
        if (requestCode == locationPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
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

    private fun handleBackResult(
        webView: WebView,
        screen: WebViewScreen,
        s: String?
    ) {
        // evaluateJavascript returns the result as JSON, so "true" means the page handled back
        // itself. Any other value, including "null" when handleBack does not exist, leads to web
        // history or else leaving the screen.
        if (s != "true") {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                screen.findNavController().popBackStack()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            fileChooserRequestCode -> {
                // A result that arrives with no pending callback is ignored.
                if (fileChooserCallback == null && fileChooserCallbacks == null) {
                    return
                }
                when {
                    // If both callbacks are set, the single-URI callback takes precedence.
                    fileChooserCallback != null -> handleSingleFileResult(requestCode, resultCode, data)
                    fileChooserCallbacks != null -> handleMultiFileResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Relies on the WebView being the first child of the frame, as added in onCreateView.
        val webView = (requireView() as FrameLayout).getChildAt(0) as WebView
        webView.evaluateJavascript("handleBack();") { s ->
            handleBackResult(webView, this@WebViewScreen, s)
        }
        // The back press is always consumed here; the actual navigation happens later in the
        // JavaScript result callback.
        return true
    }
}

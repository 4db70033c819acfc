/*
 * Hosts a web page in a WebView and connects the page's requests for geolocation, camera and file
 * upload to Android runtime permissions and activity results. onCreateView builds a FrameLayout
 * holding the WebView. Its chrome client stores pending callbacks in fields, and the permission
 * launchers, onRequestPermissionsResult and onActivityResult later answer and clear them. Back
 * presses go first to the page through JavaScript, then to WebView history, then to navigation.
 * Window inset and status bar styling are set when the view is created and reset in onDestroyView.
 */
package taxi.tap30.passenger.feature.superapp.webview

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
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
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.location.LocationSettingsStatusCodes

import dependency.DependencyTypeE

import drawer.DrawerState

import extensions.getColorFromTheme

import java.io.File

import kotlinx.coroutines.launch

import location.LocationService

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

import theme.ThemeAttrs

import utils.BrowserUtils
import utils.StatusBar

import webcontent.ScreenArgs
import webcontent.UrlHandler
import webcontent.WebViewFactory
import webcontent.WebViewJsInterface
import webcontent.WebViewViewModel

class WebViewScreen : LayoutlessBaseFragment() {

    /**
     * Saved by onGeolocationPermissionsShowPrompt so that onRequestPermissionsResult can answer
     * the same origin again once the Android location permission is decided.
     */
    var locationOrigin: String? = null
    var locationCallback: GeolocationPermissions.Callback? = null
    /**
     * The page's pending media request. It is granted at once when no Android permission is
     * missing, otherwise it is granted or denied later by cameraActivityResultLauncher.
     */
    private var permissionRequest: PermissionRequest? = null
    /**
     * Target file for a camera capture. It is returned to the page when the chooser finishes with
     * RESULT_OK but no result Intent.
     */
    private var cameraImageUri: Uri? = null
    /**
     * When both callbacks are set, onActivityResult uses this single-file callback first.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser. Every path that answers it also nulls it, so the page gets one
     * reply per chooser request.
     */
    private var filePathCallbacks: ValueCallback<Array<Uri?>>? = null
    /**
     * Used only for the location permission request and matched again in
     * onRequestPermissionsResult.
     */
    private val requestCode = 123
    val screenArgs: ScreenArgs by navArgs()

    private val locationService by inject<LocationService>()

    override var drawerState: DrawerState = DrawerState.Locked

    /**
     * The page link is passed to the view model as its constructor parameter.
     */
    private val webViewViewModel: WebViewViewModel by viewModel {
        parametersOf(screenArgs.link)
    }

    /**
     * Cleared on every page permission request. Only CAMERA is ever added, so a non-empty list
     * means the camera permission is missing.
     */
    private val pendingPermissions = mutableListOf<String>()

    private fun hasFineLocationPermission(): Boolean = ContextCompat.checkSelfPermission(
        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCode
        )
    }

    /**
     * On RESULT_OK a null Intent means the camera path was taken, so cameraImageUri is returned,
     * otherwise the picked data URI. Any other result code delivers null.
     */
    fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var results: Uri? = null

        if (resultCode == Activity.RESULT_OK) {
            try {
                results = if (data == null) cameraImageUri else data.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * Builds the URI array for the multi-file callback. The camera case gives a one-element array
     * holding cameraImageUri.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun handleMultiFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var results: Array<Uri?>? = null

        if (resultCode == Activity.RESULT_OK) {
            try {
                if (data == null) {
                    // No data returned: the picture was taken with the camera
                    results = arrayOf(cameraImageUri)
                } else {
                    val dataString = data.dataString
                    val clipData = data.clipData

                    // A multi-selection arrives as clip data. Three picked images give an array of
                    // three URIs.
                    if (clipData != null) {
                        results = Array(clipData.itemCount) { i ->
                            val item = clipData.getItemAt(i)
                            item.uri
                        }
                    }

                    // This check runs after the clip data branch, so a non-null data string
                    // replaces any clip data array with a single URI.
                    if (dataString != null) results = arrayOf(Uri.parse(dataString))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The callback is answered even when results is null (cancelled or failed), then cleared.
        filePathCallbacks?.onReceiveValue(results)
        filePathCallbacks = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Matches the status bar color to the theme background while this screen is shown.
        StatusBar.zero(requireActivity()).darkStatusBarTint()
            .statusBarColorRaw(inflater.context.getColorFromTheme(ThemeAttrs.colorBackground))
            .dawn()

        // onBackPressed depends on this root being a FrameLayout whose child at index 0 is the
        // WebView.
        return FrameLayout(inflater.context).apply {
            setBackgroundColor(requireContext().getColorFromTheme(ThemeAttrs.colorBackground))
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val webView = WebViewFactory().createWebView(inflater.context).apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    builtInZoomControls = false
                    allowFileAccess = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    mediaPlaybackRequiresUserGesture = false
                    // Pages are always loaded from the network and never from the HTTP cache.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }

                // WebView calls JavaScript interface methods off the UI thread, so the close
                // action posts popBackStack onto the view's thread.
                addJavascriptInterface(
                    WebViewJsInterface(
                        webViewViewModel,
                        {
                            post {
                                findNavController().popBackStack()
                            }
                        }
                    ),
                    "WebViewInterface"
                )

                webChromeClient = object : WebChromeClient() {
                    override fun onGeolocationPermissionsShowPrompt(
                        origin: String?, callback: GeolocationPermissions.Callback
                    ) {
                        // The WebView origin is granted location at once, without retaining the
                        // choice. The Android permission and location settings are then checked
                        // separately, and the stored callback is answered again once the
                        // permission is decided.
                        super.onGeolocationPermissionsShowPrompt(origin, callback)
                        locationOrigin = origin
                        locationCallback = callback
                        callback.invoke(origin, true, false)
                        checkAndRequestLocationPermissions()
                    }

                    override fun onPermissionRequest(request: PermissionRequest?) {
                        permissionRequest = request
                        pendingPermissions.clear()

                        // Only video capture is checked against an Android permission. Any other
                        // requested resource is granted along with it without a check.
                        request?.resources?.forEach { resource ->
                            when (resource) {
                                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        pendingPermissions.add(Manifest.permission.CAMERA)
                                    }
                                }
                            }
                        }

                        if (pendingPermissions.isNotEmpty()) {
                            cameraActivityResultLauncher.launch(Manifest.permission.CAMERA)
                        } else {
                            permissionRequest?.grant(permissionRequest?.resources)
                        }
                    }

                    // Returning true tells the WebView this screen will answer the callback
                    // itself, which launchImageChooser and the result handlers do.
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri?>>,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        this@WebViewScreen.filePathCallbacks = filePathCallback
                        launchImageChooser()
                        return true
                    }
                }

                // The UrlHandler is given the view model's whitelist check and a lambda that opens
                // a URL in the external browser.
                webViewClient = urlHandler

                loadUrl(screenArgs.link)
            }
            addView(webView)

            // Turns off the window's system window fitting and lets this root fit system windows
            // itself. onDestroyView turns the window's fitting back on.
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            fitsSystemWindows = true
        }
    }

    /**
     * When permissions are missing, it asks for them and returns, and permissionsResultLauncher
     * calls it again after a full grant. Otherwise it creates Pictures/Quillride/IMG_<millis>.jpg
     * as the camera output and opens a chooser.
     */
    private fun launchImageChooser() {
        val context = requireContext()
        if (!hasStoragePermissions(context)) {
            permissionsResultLauncher.launch(chooserPermissions())
            return
        }

        try {
            val imageDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Quillride"
            )
            if (!imageDir.exists()) {
                imageDir.mkdirs()
            }
            val file = File(imageDir.path + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg")
            cameraImageUri = Uri.fromFile(file)

            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            }

            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
            // The chooser offers image pickers for GET_CONTENT and adds the camera capture as an
            // extra initial option.
            val chooserIntent = Intent.createChooser(contentSelectionIntent, "Image Chooser").apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(captureIntent))
            }

            // Request code 1 is the value onActivityResult checks for.
            startActivityForResult(chooserIntent, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            // If any step fails, the page gets a null reply so its file chooser request is
            // answered.
            filePathCallbacks?.onReceiveValue(null)
            filePathCallbacks = null
        }
    }

    /**
     * From API 33 only CAMERA is requested. Below that, READ_EXTERNAL_STORAGE is requested as
     * well.
     */
    private fun chooserPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.CAMERA)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    private fun hasStoragePermissions(context: Context): Boolean {
        return hasAllPermissions(context, *chooserPermissions())
    }

    /**
     * Returns true only when every listed permission is granted. An empty list counts as granted.
     */
    private fun hasAllPermissions(context: Context, vararg permissions: String): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * A full grant retries the chooser. Any denial answers the page with null and clears the
     * callback.
     */
    private val permissionsResultLauncher = registerForActivityResult(
        RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.all { it.value }) {
            launchImageChooser()
        } else {
            filePathCallbacks?.onReceiveValue(null)
            filePathCallbacks = null
        }
    }

    val cameraActivityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            permissionRequest?.grant(permissionRequest?.resources)
        } else {
            permissionRequest?.deny()
        }
    }

    /**
     * Results are routed to a handler only for request code 1 and only while a file callback is
     * pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && (filePathCallback != null || filePathCallbacks != null)) {
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else if (filePathCallbacks != null) {
                handleMultiFileChooserResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The page's handleBack() result comes back as a JSON string, so a returned boolean true
     * arrives as "true". Any other value, such as "null" when the function is missing, falls back
     * to WebView history and then to popping the back stack. Returning true always consumes the
     * press, because the JavaScript answer arrives later.
     */
    override fun onBackPressed(): Boolean {
        val webView = requireView() as FrameLayout
        val wv = webView.getChildAt(0) as WebView
        // The page reports "true" when it handled the back press itself
        wv.evaluateJavascript("handleBack();") { result ->
            if (result != "true") {
                if (wv.canGoBack()) {
                    wv.goBack()
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the window settings changed in onCreateView and returns the status bar to a
        // translucent, transparent style.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        StatusBar.zero(activity).darkStatusBarTint().translucent(true)
            .statusBarColor(android.R.color.transparent).dawn()
    }

    private val serviceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DependencyTypeE>() }
    private val urlHandler = UrlHandler(
        { url -> webViewViewModel.isUrlWhitelisted(url) },
        { url -> BrowserUtils.openBrowser(context, url.toString()) }
    )

    /**
     * Only the first grant result is read, because requestLocationPermission asks for one
     * permission. A grant rechecks the permission and then answers the saved origin with true,
     * while a denial or an empty result answers with false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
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
     * With fine location granted, it reads the location settings status and, when
     * RESOLUTION_REQUIRED, starts the system resolution dialog with request code 234. runCatching
     * swallows any failure. Without the permission, it requests it.
     */
    fun checkAndRequestLocationPermissions() {
        if (hasFineLocationPermission()) {
            lifecycleScope.launch {
                runCatching {
                    val statusLS =
                        locationService.getLocationSettingsResultStatus()
                    if (statusLS.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        statusLS.startResolutionForResult(requireActivity(), 234)
                    }
                }
            }
        } else {
            requestLocationPermission()
        }
    }
}

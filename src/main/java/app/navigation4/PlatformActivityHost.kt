/*
 * Implements the platform bridge on a single ComponentActivity. It launches system intents for
 * email, dialing, URLs and other apps, copies to the clipboard, controls picture-in-picture, and
 * sets the night mode. Four listener lists hold subscribers for user distraction, screen state,
 * picture-in-picture changes and deep links; the on/update methods loop over the matching list.
 * The last deep link is kept in a state flow so it can still be read through lastDeepLink after
 * delivery. Most intent launches catch their failures and report them as false, through a
 * callback, or not at all.
 */
package app.navigation4

import android.app.PictureInPictureParams
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import app.analytics.clarity.ClarityTracker
import app.bridge.PlatformBridge
import app.flags.FeatureFlag
import app.flags.isFeatureEnabled
import app.bellaza.presentation.ui.MainActivity
import app.container.DeepLinkListener
import app.container.PictureInPictureListener
import app.container.ScreenStateListener
import app.container.UserDistractionListener
import app.toggle.ToggleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import map.state.CalbevanDeepLink
import appmode.SettingAppMode
import kotlin.system.exitProcess

class PlatformActivityHost(
    private val activity: ComponentActivity
) : PlatformBridge {
    /**
     * Each listener list is read-only and replaced on every add or remove, so a dispatch loop
     * works on a snapshot even if a listener subscribes or unsubscribes during its callback. A
     * listener added twice fires twice, and each remove drops one occurrence.
     */
    private var userDistractListeners: List<UserDistractionListener> = listOf()

    private var screenStateListeners: List<ScreenStateListener> = listOf()

    private var pipModeListeners: List<PictureInPictureListener> = listOf()

    private var deepLinkListeners: List<DeepLinkListener> = listOf()

    private val lastDeepLinkState = MutableStateFlow<CalbevanDeepLink?>(null)

    fun isPipSupported(): Boolean {
        // The && chain short-circuits, so hasPipFeature, which needs API 24, runs only after the
        // API 26 check passes.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && isFeatureEnabled(FeatureFlag.PipMode)
                && hasPipFeature()
    }


    @RequiresApi(Build.VERSION_CODES.N)
    fun hasPipFeature(): Boolean {
        return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    override fun addOnDeepLinkReceived(onDeepLinkReceive: DeepLinkListener) {
        deepLinkListeners = deepLinkListeners + onDeepLinkReceive
    }

    override fun addOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange: PictureInPictureListener) {
        pipModeListeners = pipModeListeners + onPictureInPictureModeStateChange
    }

    override fun addOnScreenStateChange(onScreenStateChange: ScreenStateListener) {
        screenStateListeners = screenStateListeners + onScreenStateChange
    }

    override fun addOnUserDistracted(onUserDistract: UserDistractionListener) {
        userDistractListeners = userDistractListeners + onUserDistract
    }

    override fun closeApplication(forceStop: Boolean) {
        // finish alone closes only this activity; with forceStop set, the whole process then exits
        // with status 0.
        activity.finish()
        if (forceStop) {
            exitProcess(0)
        }
    }

    override fun copyToClipboard(text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }

    override fun enterPipMode(): Boolean {
        return if (isPipSupported()) {
            runCatching {
                val pipBuilder = PictureInPictureParams.Builder()
                // A ratio of 2:3 requests a portrait window, two units wide by three tall.
                pipBuilder.setAspectRatio(Rational(2, 3))

                activity.enterPictureInPictureMode(pipBuilder.build())
                true
            }.getOrElse {
                false
            }
        } else {
            false
        }
    }

    override fun exitPipMode(): Boolean {
        return if (isPipSupported()) {
            runCatching {
                val intent = Intent(activity, MainActivity::class.java)
                // REORDER_TO_FRONT brings an already running MainActivity forward instead of
                // stacking a new instance.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
                activity.startActivity(intent)
                true
            }.getOrElse {
                false
            }
        } else {
            false
        }
    }

    override val lastDeepLink: CalbevanDeepLink? get() = lastDeepLinkState.value

    override fun initClarity(projectId: String) {
        ClarityTracker.init(activity, projectId)
    }

    override fun onNewDeepLinkReceived(deepLink: CalbevanDeepLink?) {
        // The state is overwritten even with null, so a null call clears lastDeepLink. Listeners
        // are notified only for a non-null link.
        lastDeepLinkState.update { deepLink }
        deepLink?.let { link ->
            deepLinkListeners.forEach { it.onDeepLinkReceived(link) }
        }
    }

    override fun onScreenStateChanged(screenState: ToggleState) {
        screenStateListeners.forEach { it.onScreenStateChange(screenState) }
    }

    override fun onUserDistracted() {
        userDistractListeners.forEach { it.onUserDistracted() }
    }

    override fun openEmail(email: String, onEmailOpenError: () -> Unit) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")

        // resolveActivity returns null when no installed app handles mailto. In that case the
        // error callback runs instead of startActivity throwing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            onEmailOpenError()
        }
    }

    override fun openOtherApplication(deepLink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, deepLink.toUri())
            // The chooser lets the user pick the target app. With no handler, the
            // ActivityNotFoundException is caught and the call does nothing.
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    null
                )
            )
        } catch (_: ActivityNotFoundException) {
        }
    }

    override fun openPhoneCall(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and, unlike ACTION_CALL, needs no
        // call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = "tel:$phoneNumber".toUri()
        activity.startActivity(intent)
    }

    override fun openUrl(url: String) {
        // Any failure to parse or launch the URL is discarded silently.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            activity.startActivity(intent)
        }
    }

    override fun removeOnDeepLinkReceived(onDeepLinkReceive: DeepLinkListener) {
        deepLinkListeners = deepLinkListeners - onDeepLinkReceive
    }

    override fun removeOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange: PictureInPictureListener) {
        pipModeListeners = pipModeListeners - onPictureInPictureModeStateChange
    }

    override fun removeOnScreenStateChange(onScreenStateChange: ScreenStateListener) {
        screenStateListeners = screenStateListeners - onScreenStateChange
    }

    override fun removeOnUserDistracted(onUserDistract: UserDistractionListener) {
        userDistractListeners = userDistractListeners - onUserDistract
    }

    override fun updatePipMode(isPipMode: Boolean) {
        // Nothing is stored here, so a listener added later does not learn the current mode.
        pipModeListeners.forEach {
            it.onPictureInPictureModeStateChange(isPipMode)
        }
    }

    override fun updateSystemAppMode(settingAppMode: SettingAppMode) {
        // The exhaustive when maps each setting onto an AppCompat night-mode constant; AUTO
        // follows the system theme.
        val mode = when (settingAppMode) {
            SettingAppMode.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            SettingAppMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            SettingAppMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        }
        // setDefaultNightMode applies app-wide and can recreate running activities to show the new
        // theme.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}

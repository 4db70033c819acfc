/*
 * Implements PlatformBridge for a ComponentActivity by forwarding nearly every call to a
 * PlatformActivityHost, which by default is built from the same activity. Two calls are handled
 * here instead. closeApplication runs the onExit callback. exitPipMode restarts the activity's own
 * class with a reorder-to-front flag. Listener registration, deep-link state, clipboard and
 * outside intents all pass through unchanged, so their rules are the delegate's.
 */
package app.navigation4

import android.content.Intent
import androidx.activity.ComponentActivity
import app.bridge.PlatformBridge
import app.container.DeepLinkListener
import app.container.PictureInPictureListener
import app.container.ScreenStateListener
import app.container.UserDistractionListener
import appmode.SettingAppMode
import app.toggle.ToggleState
import map.state.CalbevanDeepLink

class ActivityHost(
    private val activity: ComponentActivity,
    private val onExit: () -> Unit,
    private val delegate: PlatformActivityHost = PlatformActivityHost(activity),
) : PlatformBridge {
    override fun addOnDeepLinkReceived(onDeepLinkReceive: DeepLinkListener) = delegate.addOnDeepLinkReceived(onDeepLinkReceive)

    override fun addOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange: PictureInPictureListener) = delegate.addOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange)

    override fun addOnScreenStateChange(onScreenStateChange: ScreenStateListener) = delegate.addOnScreenStateChange(onScreenStateChange)

    override fun addOnUserDistracted(onUserDistract: UserDistractionListener) = delegate.addOnUserDistracted(onUserDistract)

    /**
     * The immediate flag is not read, so both true and false just run onExit.
     */
    override fun closeApplication(immediate: Boolean) = onExit()

    override fun copyToClipboard(text: String) = delegate.copyToClipboard(text)

    override fun enterPipMode(): Boolean = delegate.enterPipMode()

    // Brings the running activity back to the front instead of creating a new one.
    override fun exitPipMode(): Boolean =
        runCatching {
            // Targeting activity.javaClass resolves to this exact activity class. With
            // REORDER_TO_FRONT, an instance already in the task is moved forward rather than
            // stacked again.
            val intent = Intent(activity, activity.javaClass).apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
            // runCatching turns any exception from startActivity into false. True only means the
            // start request returned without throwing, not that picture-in-picture has ended.
            activity.startActivity(intent)
        }.isSuccess

    /**
     * The getter reads the delegate on every access, so the value is never cached in this class.
     */
    override val lastDeepLink: CalbevanDeepLink? get() = delegate.lastDeepLink

    override fun initClarity(projectId: String) = delegate.initClarity(projectId)

    override fun onNewDeepLinkReceived(deepLink: CalbevanDeepLink?) = delegate.onNewDeepLinkReceived(deepLink)

    override fun onScreenStateChanged(screenState: ToggleState) = delegate.onScreenStateChanged(screenState)

    override fun onUserDistracted() = delegate.onUserDistracted()

    override fun openEmail(
        email: String,
        onEmailOpenError: () -> Unit,
    ) = delegate.openEmail(email, onEmailOpenError)

    override fun openOtherApplication(deepLink: String) = delegate.openOtherApplication(deepLink)

    override fun openPhoneCall(phoneNumber: String) = delegate.openPhoneCall(phoneNumber)

    override fun openUrl(url: String) = delegate.openUrl(url)

    /**
     * Removal goes to the same delegate that received the matching add call.
     */
    override fun removeOnDeepLinkReceived(onDeepLinkReceive: DeepLinkListener) = delegate.removeOnDeepLinkReceived(onDeepLinkReceive)

    override fun removeOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange: PictureInPictureListener) = delegate.removeOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange)

    override fun removeOnScreenStateChange(onScreenStateChange: ScreenStateListener) = delegate.removeOnScreenStateChange(onScreenStateChange)

    override fun removeOnUserDistracted(onUserDistract: UserDistractionListener) = delegate.removeOnUserDistracted(onUserDistract)

    override fun updatePipMode(isInPipMode: Boolean) = delegate.updatePipMode(isInPipMode)

    override fun updateSystemAppMode(settingAppMode: SettingAppMode) = delegate.updateSystemAppMode(settingAppMode)
}

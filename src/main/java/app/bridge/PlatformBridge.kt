package app.bridge

import app.container.DeepLinkListener
import app.container.PictureInPictureListener
import app.container.ScreenStateListener
import app.container.UserDistractionListener
import app.toggle.ToggleState
import appmode.SettingAppMode
import map.state.CalbevanDeepLink

/**
 * Listener registration comes in add/remove pairs; remove a listener with the same object that was
 * added.
 */
interface PlatformBridge {
    fun openOtherApplication(packageName: String)
    fun closeApplication(releaseResources: Boolean)
    fun onScreenStateChanged(toggleState: ToggleState)
    fun addOnScreenStateChange(listener: ScreenStateListener)
    fun removeOnScreenStateChange(listener: ScreenStateListener)
    fun openPhoneCall(phoneNumber: String)

    /**
     * onError is the callback this method takes for when the email cannot be opened.
     */
    fun openEmail(to: String, onError: () -> Unit)
    fun addOnUserDistracted(listener: UserDistractionListener)
    fun removeOnUserDistracted(listener: UserDistractionListener)
    fun onUserDistracted()

    fun addOnDeepLinkReceived(listener: DeepLinkListener)
    fun removeOnDeepLinkReceived(listener: DeepLinkListener)
    val lastDeepLink: CalbevanDeepLink?
    fun onNewDeepLinkReceived(deepLink: CalbevanDeepLink?)
    fun initClarity(clarityProjectId: String)
    fun addOnPictureInPictureModeStateChange(listener: PictureInPictureListener)
    fun removeOnPictureInPictureModeStateChange(listener: PictureInPictureListener)

    /**
     * Both return a boolean result; callers should read it instead of assuming the mode changed.
     */
    fun enterPipMode(): Boolean
    fun exitPipMode(): Boolean
    fun updateSystemAppMode(settingAppMode: SettingAppMode)
    fun copyToClipboard(text: String)
    fun openUrl(url: String)
    fun updatePipMode(isRtl: Boolean)
}

/*
 * Passes each PlatformBridge call straight to the wrapped bridge and adds bookkeeping only for the
 * four listener kinds. Every add or remove first reassigns a read-only list field, then forwards
 * the call. destroy then replays removal for whatever those lists still hold. Listeners registered
 * on the wrapped bridge directly, not through this wrapper, are never recorded, so they survive
 * destroy.
 */
package app.container

import appmode.SettingAppMode
import app.bridge.PlatformBridge
import map.state.CalbevanDeepLink as DeepLink
import app.toggle.ToggleState

/**
 * Forwards every call to [container] and remembers the listeners registered through it,
 * so that [destroy] can unregister them again.
 */
class DelegatingApplicationContainer(
    val container: PlatformBridge
) : PlatformBridge {
    /**
     * On every add or remove, each list is replaced with a new one rather than changed in place.
     * This lets a loop in destroy keep walking the list it started with while the remove it calls
     * reassigns this field.
     */
    private var userDistractedListeners: List<UserDistractionListener> = emptyList()
    private var pictureInPictureListeners: List<PictureInPictureListener> = emptyList()
    private var screenStateListeners: List<ScreenStateListener> = emptyList()
    private var deepLinkListeners: List<DeepLinkListener> = emptyList()

    /**
     * Read from the wrapped bridge on every access; nothing is cached here.
     */
    override val lastDeepLink: DeepLink?
        get() {
            return container.lastDeepLink
        }

    override fun copyToClipboard(text: String) {
        container.copyToClipboard(text)
    }

    override fun openUrl(url: String) {
        container.openUrl(url)
    }

    override fun openEmail(email: String, onEmailOpenError: () -> Unit) {
        container.openEmail(email, onEmailOpenError)
    }

    override fun openOtherApplication(deepLink: String) {
        container.openOtherApplication(deepLink)
    }

    override fun openPhoneCall(phoneNumber: String) {
        container.openPhoneCall(phoneNumber)
    }

    override fun addOnUserDistracted(onUserDistract: UserDistractionListener) {
        // List plus appends a listener even if it is already present: adding A twice gives [A, A],
        // one remove leaves [A], and destroy then forwards a second remove for A. Removing a
        // listener that was never added leaves the list as is, but the remove is still forwarded.
        userDistractedListeners = userDistractedListeners + onUserDistract
        container.addOnUserDistracted(onUserDistract)
    }

    override fun onUserDistracted() {
        container.onUserDistracted()
    }

    override fun removeOnUserDistracted(onUserDistract: UserDistractionListener) {
        userDistractedListeners = userDistractedListeners - onUserDistract
        container.removeOnUserDistracted(onUserDistract)
    }

    override fun updateSystemAppMode(settingAppMode: SettingAppMode) {
        container.updateSystemAppMode(settingAppMode)
    }

    override fun addOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange: PictureInPictureListener) {
        pictureInPictureListeners = pictureInPictureListeners + onPictureInPictureModeStateChange
        container.addOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange)
    }

    override fun updatePipMode(isPipMode: Boolean) {
        container.updatePipMode(isPipMode)
    }

    /**
     * The wrapped bridge's result is returned unchanged.
     */
    override fun enterPipMode(): Boolean = container.enterPipMode()

    override fun exitPipMode(): Boolean = container.exitPipMode()

    override fun removeOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange: PictureInPictureListener) {
        pictureInPictureListeners = pictureInPictureListeners - onPictureInPictureModeStateChange
        container.removeOnPictureInPictureModeStateChange(onPictureInPictureModeStateChange)
    }

    override fun addOnScreenStateChange(onScreenStateChange: ScreenStateListener) {
        screenStateListeners = screenStateListeners + onScreenStateChange
        container.addOnScreenStateChange(onScreenStateChange)
    }

    override fun onScreenStateChanged(screenState: ToggleState) {
        container.onScreenStateChanged(screenState)
    }

    override fun closeApplication(shouldClose: Boolean) {
        container.closeApplication(shouldClose)
    }

    override fun initClarity(projectId: String) {
        container.initClarity(projectId)
    }

    override fun removeOnScreenStateChange(onScreenStateChange: ScreenStateListener) {
        screenStateListeners = screenStateListeners - onScreenStateChange
        container.removeOnScreenStateChange(onScreenStateChange)
    }

    override fun addOnDeepLinkReceived(onDeepLinkReceive: DeepLinkListener) {
        deepLinkListeners = deepLinkListeners + onDeepLinkReceive
        container.addOnDeepLinkReceived(onDeepLinkReceive)
    }

    override fun onNewDeepLinkReceived(deepLink: DeepLink?) {
        container.onNewDeepLinkReceived(deepLink)
    }

    override fun removeOnDeepLinkReceived(onDeepLinkReceive: DeepLinkListener) {
        deepLinkListeners = deepLinkListeners - onDeepLinkReceive
        container.removeOnDeepLinkReceived(onDeepLinkReceive)
    }

    fun destroy() {
        // Goes through the wrapper's own remove methods, so each entry is both unregistered from
        // the wrapped bridge and dropped from its list. Afterwards all four lists are empty, and
        // later adds are tracked again.
        userDistractedListeners.forEach { removeOnUserDistracted(it) }
        pictureInPictureListeners.forEach { removeOnPictureInPictureModeStateChange(it) }
        screenStateListeners.forEach { removeOnScreenStateChange(it) }
        deepLinkListeners.forEach { removeOnDeepLinkReceived(it) }
    }
}

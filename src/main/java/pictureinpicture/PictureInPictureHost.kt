package pictureinpicture

import android.content.ComponentName
import app.bridge.PlatformBridge

/**
 * Holds the single [PlatformBridge] that receives the host activity's picture-in-picture callbacks.
 */
object PictureInPictureHost {

    /**
     * Stays null until setHostActivityComponent is first called.
     */
    private var hostComponent: ComponentName? = null

    private var container: PlatformBridge? = null

    fun getHostActivityComponent(): ComponentName? = hostComponent

    fun setHostActivityComponent(component: ComponentName) {
        hostComponent = component
    }

    /**
     * Makes [container] the active bridge, replacing any previous one.
     */
    fun register(container: PlatformBridge) {
        this.container = container
    }

    /**
     * Clears the registration only if [container] is the currently registered bridge.
     */
    fun unregister(container: PlatformBridge) {
        // Identity check, so a stale bridge that unregisters after a newer one has registered
        // doesn't clear the newer registration.
        if (this.container === container) {
            this.container = null
        }
    }

    /**
     * Forwards the new PiP mode to the active bridge; no-op when none is registered.
     */
    fun onHostPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        container?.updatePipMode(isInPictureInPictureMode)
    }

    /**
     * Tells the active bridge that the user is leaving; no-op when none is registered.
     */
    fun onHostUserLeaveHint() {
        container?.onUserDistracted()
    }
}

/*
 * Returns the controller's current host activity as a ViewModelStoreOwner on each call; a null or
 * non-owner activity makes the cast throw.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import com.bluelinelabs.conductor.Controller

class ActivityStoreProvider(private val controller: Controller) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = controller.activity as ViewModelStoreOwner
}

/*
 * Hosts the splash screen by returning a Compose-backed view from onCreateView instead of
 * inflating an XML layout.
 */
package taxi.tap30.passenger.feature.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import composeview.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SplashFragment : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider { SplashScreen() }
}

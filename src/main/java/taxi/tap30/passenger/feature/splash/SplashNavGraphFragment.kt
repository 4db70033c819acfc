/*
 * Hosts the splash navigation graph in a fragment with no layout file, returning
 * pureComposeProvider's view that wraps SplashNavGraph.
 */
package taxi.tap30.passenger.feature.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import composeprovider.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SplashNavGraphFragment : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No inflater, container or saved state is used; the view comes entirely from the
        // composable.
        return pureComposeProvider { SplashNavGraph() }
    }
}

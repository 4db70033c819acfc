/*
 * Hosts the home navigation graph in a fragment with no layout file; pureComposeProvider builds
 * the whole view from Compose content.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import home.nav.HomeNavGraph

class HomeNavGraphFragment : LayoutlessBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return pureComposeProvider { HomeNavGraph() }
    }
}

/*
 * Hosts the super-app screen in a fragment whose view comes from Compose, not an inflated layout.
 */
package taxi.tap30.passenger.feature.superapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import superapp.screen.SuperAppScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SuperAppFragment : LayoutlessBaseFragment() {
    /**
     * Ignores the inflater, container and saved state; pureComposeProvider builds the returned
     * View with SuperAppScreen as its content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pureComposeProvider {
            SuperAppScreen()
        }
}

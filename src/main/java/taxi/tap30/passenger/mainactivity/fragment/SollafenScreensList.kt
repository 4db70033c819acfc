/*
 * Shows the Sollafen screens list inside a fragment with no XML layout. onCreateView returns the
 * view that pureComposeProvider builds around the SollafenScreensListScreen composable.
 */
package taxi.tap30.passenger.mainactivity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.passenger.screens.SollafenScreensListScreen
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SollafenScreensList : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider {
        SollafenScreensListScreen()
    }
}

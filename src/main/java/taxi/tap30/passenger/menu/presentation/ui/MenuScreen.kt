/*
 * Shows the menu inside a fragment with no XML layout. onCreateView returns the view that
 * pureComposeProvider builds around the MenuNavGraph composable, which handles the menu's own
 * navigation.
 */
package taxi.tap30.passenger.menu.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di6.MenuNavGraph
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class MenuScreen : LayoutlessBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = pureComposeProvider {
        MenuNavGraph()
    }
}

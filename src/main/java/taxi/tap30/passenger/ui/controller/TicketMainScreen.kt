/*
 * Shows the ticket screen with no XML layout: onCreateView returns the View that
 * pureComposeProvider builds around the TicketScreen composable, so all content comes from
 * Compose.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sollania.ui.TicketScreen
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class TicketMainScreen : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider {
            TicketScreen()
        }
    }
}

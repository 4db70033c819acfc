/*
 * Wraps the inbox messages Compose screen in a fragment with no XML layout; onCreateView returns
 * the view built by pureComposeProvider, and no arguments are passed to the screen.
 */
package taxi.tap30.passenger.feature.inbox.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import inbox2.InboxMessagesScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class InboxMessagesFragment : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider { InboxMessagesScreen() }
    }
}

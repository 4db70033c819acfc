/*
 * Shows the Compose screen for one inbox message inside a fragment with no XML layout, passing it
 * the message id read from the fragment's navigation arguments.
 */
package taxi.tap30.passenger.feature.inbox.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import inbox.attachment.MessageDetailArgs
import inbox.details.screen.InboxMessageDetailsScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class InboxMessageDetailsFragment : LayoutlessBaseFragment() {
    /**
     * Read lazily on first access, so the arguments are parsed only once the composed screen asks
     * for messageId.
     */
    private val args by navArgs<MessageDetailArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider {
        InboxMessageDetailsScreen(messageId = args.messageId)
    }
}

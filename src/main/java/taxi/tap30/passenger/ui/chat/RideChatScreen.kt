/*
 * Fragment with no XML layout that draws the ride chat screen in Compose. It passes the data from
 * its navigation arguments to the screen.
 */
package taxi.tap30.passenger.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.chat.di.ChatScreen
import app.chat.di.RideChatScreenArgs
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class RideChatScreen : LayoutlessBaseFragment() {
    /**
     * The arguments are read lazily from the fragment's bundle on first use, here when the
     * composable reads navArgs.data.
     */
    private val navArgs by navArgs<RideChatScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider {
            ChatScreen(
                navArgs.data
            )
        }
    }
}

package messagesimpl

import android.content.Context
import messages.MessageProvider

/**
 * The [MessageProvider] that reads message texts from the app's resources.
 */
class ResourceMessageProvider(
    private val context: Context,
) : MessageProvider

/*
 * Handles each redirect URL by dismissing the screen and opening the URL.
 */
package directdebit.ui2

import android.content.Context
import app.view.util.openUrl
import kotlinx.coroutines.flow.FlowCollector

class RedirectUrlCollector(
    private val onDismiss: () -> Unit,
    private val context: Context,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // While a migration runs, dismissal does nothing, but the URL still opens.
        onDismiss()
        openUrl(context, value)
    }
}

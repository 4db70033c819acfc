/*
 * Opens each URL string emitted into it by a flow, passing it with the stored context to openUrl.
 */
package riderequest.navgraph

import android.content.Context
import app.view.util.openUrl
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToUrlCollector(
    private val context: Context
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        openUrl(context, value)
    }
}

/*
 * Passes each emitted URL string to openUrl with the held Context, leaving navigation unchanged.
 */
package payment.ui.graph

import android.content.Context
import app.view.util.openUrl
import kotlinx.coroutines.flow.FlowCollector

class OpenUrlCollector(val context: Context): FlowCollector<String> {
    override suspend fun emit(value: String) {
        openUrl(context, value)
    }

}

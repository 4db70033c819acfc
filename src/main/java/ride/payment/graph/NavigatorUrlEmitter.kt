/*
 * Opens each emitted URL from the context directly, without checking or popping any navigation
 * destination first.
 */
package ride.payment.graph

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import app.view.util.openUrl

internal class NavigatorUrlEmitter(private val context: Context) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        openUrl(context, value)
    }
}

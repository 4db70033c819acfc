/*
 * Starts the web activity in senior mode with each emitted string; when the activity is null, the
 * value is dropped.
 */
package superapp.navigation

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.feature.superapp.webview.WebActivity

class SeniorWebViewNavigator(private val activity: Activity?) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity?.let { WebActivity.startSeniorMode(it, value) }
    }
}

/*
 * Sends each emitted URL to the general web screen through the navigator, with false as its second
 * argument.
 */
package app.bnplsettings

import app.navigator.SollafenNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen
import kotlinx.coroutines.flow.FlowCollector

class WebUrlCollector(private val navigator: SollafenNavigator) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        navigator.navigateToScreen(SollafenScreen.General.WebUrl(value, false))
    }
}

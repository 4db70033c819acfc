/*
 * A suspending effect that reports the credit screen as opened each time it is invoked.
 */
package credit.navigation

import credit.screen.CreditScreenEvents
import kotlinx.coroutines.CoroutineScope

class CreditPageOpenedEffect(private val events: CreditScreenEvents) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        events.screenOpened()
    }
}

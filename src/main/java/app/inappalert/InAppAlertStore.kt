package app.inappalert

import inappalert.GetInAppAlertUseCase
import inappalert.InAppAlert
import inappalert.SetInAppAlertUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class InAppAlertStore : GetInAppAlertUseCase, SetInAppAlertUseCase {

    /**
     * Rendezvous channel: send suspends until a collector takes the alert, and each alert reaches
     * only one collector.
     */
    val alerts = Channel<InAppAlert>()

    override fun getInAppAlert(): Flow<InAppAlert> {
        return alerts.receiveAsFlow()
    }

    override suspend fun setInAppAlert(inAppAlert: InAppAlert) {
        alerts.send(inAppAlert)
    }
}

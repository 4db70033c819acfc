package app.renvator

import renvator.GetRenvaTorUseCase
import renvator.RenvaTor
import renvator.SetRenvaTorUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class RenvaTorStore : GetRenvaTorUseCase, SetRenvaTorUseCase {

    /**
     * Rendezvous channel: send suspends until a collector takes the alert, and each alert reaches
     * only one collector.
     */
    val alerts = Channel<RenvaTor>()

    override fun getRenvaTor(): Flow<RenvaTor> {
        return alerts.receiveAsFlow()
    }

    override suspend fun setRenvaTor(renvaTor: RenvaTor) {
        alerts.send(renvaTor)
    }
}

package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import wallet.WalletService

internal class KoinGetWalletService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WalletService {
    /**
     * Each invocation looks WalletService up again in the scope taken from the component
     * callbacks.
     */
    override fun invoke(): WalletService =
        callbacks.getKoinScope().get(WalletService::class, qualifier, parameters)
}

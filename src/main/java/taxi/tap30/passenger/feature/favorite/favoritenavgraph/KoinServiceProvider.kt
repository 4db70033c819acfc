package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import service.InjectedService

class KoinServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InjectedService> {
    /**
     * Lookup happens on each invoke, not at construction; a null qualifier or null parameters
     * resolves the default definition without parameters.
     */
    override fun invoke(): InjectedService {
        return callbacks.getKoinScope().get<InjectedService>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import kp.a_2
import repositories.OriginRepository
import ro.getDefaultScope

class OriginRepositoryResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginRepository {
    /**
     * Resolves on every invocation; this class caches nothing, so store the result.
     */
    override fun invoke(): OriginRepository {
        return callbacks.getDefaultScope().get(OriginRepository::class, qualifier, parameters)
    }
}

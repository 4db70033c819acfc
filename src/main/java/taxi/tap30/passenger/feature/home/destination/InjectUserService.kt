package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import userservice.UserService

/**
 * Defers the UserService lookup to invoke; qualifier and parameters reach the scope exactly as
 * given.
 */
internal class InjectUserService(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<UserService> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): UserService {
        return callbacks.getKoinScope().get(UserService::class, qualifier, parameters as () -> Nothing)
    }
}

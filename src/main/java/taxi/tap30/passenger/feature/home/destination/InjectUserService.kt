package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import userservice.UserService

/**
 * Defers the UserService lookup to invoke; qualifier and parameters reach the scope exactly as
 * given.
 */
internal class InjectUserService(private val callbacks: ComponentCallbacks, private val qualifier: ep.a_2, private val parameters: () -> Any?) : Function0<UserService> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): UserService {
        return callbacks.getKoinScope().get(UserService::class, qualifier, parameters as () -> Nothing)
    }
}

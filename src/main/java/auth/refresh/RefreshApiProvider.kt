/*
 * Gives the refresh-token API factory a Koin scope, so each create() call resolves a
 * RefreshTokenApi from it.
 */
package auth.refresh

import app.passenger.session.RefreshTokenApi
import app.passenger.session.RefreshTokenApi.RefreshTokenApiFactory
import org.koin.core.scope.Scope

class RefreshApiProvider(private val scope: Scope): RefreshTokenApiFactory {
    override fun create(): RefreshTokenApi {
        return scope.get()
    }
}

/*
 * Wraps the submitter resolved under the ApiSession alias in a SubmitCsatUseCase. The lookup uses
 * the aliased class, so the scope must bind that exact type.
 */
package app.di3

import csat.SubmitCsatUseCase
import csat.domain.TripCsatSubmitter as ApiSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ItemStoreFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val apiSession = p1.get<Any>(ApiSession::class, null, null) as ApiSession
        return SubmitCsatUseCase(apiSession)
    }
}

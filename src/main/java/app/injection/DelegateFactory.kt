/*
 * Wraps the DelegateRepository held by the scope in a new DelegateService; the repository is its
 * only dependency, so no other binding is read.
 */
package app.injection

import delegate.DelegateRepository
import delegate.DelegateService
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope

class DelegateFactory : TwoArgFunction<KoinScope, InjectionParameters, DelegateService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): DelegateService {
        return DelegateService(
            delegateRepository = scope.get(
                DelegateRepository::class, null, null)
        )
    }
}

package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.banner2.GroupMoreRepository
import usecase.ObserveGroupMoreStateUseCase

/** Koin factory definition. */
class ContentWrapperFactory :
    Function2<Scope, ParametersHolder, ObserveGroupMoreStateUseCase> {
    /**
     * Reads GroupMoreRepository through the same unqualified lookup used for
     * MarkSeniorModeBannerShownUseCase. params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ObserveGroupMoreStateUseCase {
        return ObserveGroupMoreStateUseCase(
            scope.get(clazz = GroupMoreRepository::class, qualifier = null, parameters = null)
        )
    }
}

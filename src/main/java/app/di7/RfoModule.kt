/*
 * Registers how Koin builds RfoRepository, ShouldShowRiderNoShowUpWarningUseCase and
 * RiderShowUpViewModel. defineRfoDependencies can add these to an existing module, and rfoModule
 * wraps them in a new one. Every constructor argument comes from scope.get(), so Koin picks each
 * dependency by parameter type when the instance is requested.
 */
package app.di7

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.state4.RfoRepository
import rfo.ui.RiderShowUpViewModel
import app.ride8.ShouldShowRiderNoShowUpWarningUseCase

fun Module.defineRfoDependencies() {

    // single keeps one RfoRepository for the whole container, so every consumer shares its state.
    single<RfoRepository> {
        createRfoStore(this, it)
    }

    // factory builds a new use case on each request, and each of its four arguments needs a
    // matching definition in the loaded modules.
    factory {
        createRfoController(this, it)
    }

    viewModel {
        createRfoViewState(this, it)
    }
}

private fun createRfoStore(scope: Scope, params: ParametersHolder): RfoRepository {
    return RfoRepository()
}

private fun createRfoController(scope: Scope, params: ParametersHolder): ShouldShowRiderNoShowUpWarningUseCase {
    return ShouldShowRiderNoShowUpWarningUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}

private fun createRfoViewState(scope: Scope, params: ParametersHolder): RiderShowUpViewModel {
    return RiderShowUpViewModel(
        scope.get(),
        scope.get(),
    )
}

fun rfoModule(): Module {
    return module {
        defineRfoDependencies()
    }
}

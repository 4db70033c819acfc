/*
 * Wires the pre-booking feature into Koin. The Retrofit-built API and the repository that wraps it
 * are singles, while the use cases and the view model are factories rebuilt on each lookup.
 * Dependencies are resolved by type through the scope at first use, so registration order does not
 * matter, but every requested type must be bound in the same graph. None of the creators read
 * their parameters.
 */
@file:JvmName("PrebookModuleKt")

package app.prebook.di

import announcement.PreBookingRepositoryImp
import app.error.ErrorMessageParser
import app.prebook.CancelPreBookUseCase
import app.prebook.GetPrebookUseCase
import app.prebook.SetPrebookInDataStoreUseCase
import app.prebook.SubmitPreBookUseCase
import app.state4.PreBookRepository
import auth.status.UserDataStore
import datastore.PrebookStore
import notifications.NotificationsRepository
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import prebook.ui.PreBookViewModel
import retrofit2.Retrofit
import taxi.tap30.api.PrebookApi

/**
 * Changes the given module in place; prebookModule passes its own receiver here.
 */
fun registerPrebookBindings(module: Module) {
    // As a single, Retrofit.create runs once per Koin container, and the repository reuses that
    // one proxy.
    module.single<PrebookApi> { params -> createPrebookApi(this, params) }

    module.single<PreBookRepository> { params -> createPrebookRepository(this, params) }

    module.factory<SetPrebookInDataStoreUseCase> { params -> createPrebookHelper(this, params) }

    module.factory<SubmitPreBookUseCase> { params -> createPrebookSubmitter(this, params) }

    module.factory<CancelPreBookUseCase> { params -> createPrebookValidator(this, params) }

    module.factory<GetPrebookUseCase> { params -> createPrebookCoordinator(this, params) }

    // The view model is registered as a factory definition.
    module.factory<PreBookViewModel> { params -> createPrebookViewModel(this, params) }
}

private fun createPrebookApi(
    scope: Scope,
    params: ParametersHolder
): PrebookApi {
    // A null qualifier selects the unqualified Retrofit binding, and get throws if no such binding
    // exists.
    return scope.get<Retrofit>(null).create(PrebookApi::class.java)
}

private fun createPrebookRepository(
    scope: Scope,
    params: ParametersHolder
): PreBookRepository {
    return PreBookingRepositoryImp(scope.get<PrebookApi>(null))
}

private fun createPrebookHelper(
    scope: Scope,
    params: ParametersHolder
): SetPrebookInDataStoreUseCase {
    return SetPrebookInDataStoreUseCase(scope.get<PrebookStore>(null))
}

private fun createPrebookSubmitter(
    scope: Scope,
    params: ParametersHolder
): SubmitPreBookUseCase {
    return SubmitPreBookUseCase(
        scope.get<PreBookRepository>(null),
        scope.get<NotificationsRepository>(null)
    )
}

private fun createPrebookValidator(
    scope: Scope,
    params: ParametersHolder
): CancelPreBookUseCase {
    return CancelPreBookUseCase(
        scope.get<PreBookRepository>(null),
        scope.get<NotificationsRepository>(null)
    )
}

private fun createPrebookCoordinator(
    scope: Scope,
    params: ParametersHolder
): GetPrebookUseCase {
    // Because that use case is a factory, each GetPrebookUseCase receives its own new
    // SetPrebookInDataStoreUseCase.
    return GetPrebookUseCase(
        scope.get<PreBookRepository>(null),
        scope.get<SetPrebookInDataStoreUseCase>(null)
    )
}

private fun createPrebookViewModel(
    scope: Scope,
    params: ParametersHolder
): PreBookViewModel {
    // The view model, the submit use case and the cancel use case all receive the one shared
    // PreBookRepository instance.
    return PreBookViewModel(
        scope.get<PreBookRepository>(null),
        scope.get<SubmitPreBookUseCase>(null),
        scope.get<CancelPreBookUseCase>(null),
        scope.get<ErrorMessageParser>(null),
        scope.get<GetPrebookUseCase>(null),
        scope.get<UserDataStore>(null)
    )
}

fun prebookModule(): Module {
    return module {
        registerPrebookBindings(this)
    }
}

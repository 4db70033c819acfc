/*
 * Registers the ride-for-others object graph in Koin. Three view models sit on use cases, and the
 * use cases reach either one shared RideForOthersRepository for local rider state or a
 * Retrofit-backed RiderApi, wrapped as RiderRepository, for remote calls. rideForOthersModule
 * builds the module and passes it to declareModule. Koin resolves each get() only when an instance
 * is requested, so the order of declarations here does not matter. Factory bindings build a fresh
 * instance on every request.
 */
package app.ride4

import addrider.AddRiderViewModel
import app.rfo.RideForOthersViewModel
import app.rideforothers.RideForOthersChecker
import app.rideforothers.RiderAction
import app.rideforothers.usecase.AddNewRiderUseCase
import app.rideforothers.usecase.CanShowRideForOthersPreviewUseCase
import app.rideforothers.usecase.DeleteRiderUseCase
import app.rideforothers.usecase.FetchAndUpdateRiderListUseCase
import app.rideforothers.usecase.FormatPhoneNumberUseCase
import app.rideforothers.usecase.GetCachedRiderListUseCase
import app.rideforothers.usecase.IsAddRideEnabledUseCase
import app.rideforothers.usecase.SetRideForOthersRiderUseCase
import app.state4.RideForOthersRepository
import app.riders.RiderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import ridepreview.deleterider.DeleteRiderViewModel
import garnorel.GetSelectedRiderUseCase
import rideforothers.RiderApi
import rideforothers.service.RideForOthersApiService

/**
 * Koin module for ride-for-others DI.
 */
internal fun declareModule(module: Module) {
    // getAppConfigUseCase, errorParser, coroutineDispatcherProvider and similar dependencies are
    // not declared in this module. The container must load a module that provides them, or
    // resolution fails when the instance is created.
    module.factory<RideForOthersChecker> {
        RideForOthersChecker(
            getAppConfigUseCase = get(),
            getSelectedServiceUseCase = get()
        )
    }

    module.factory<CanShowRideForOthersPreviewUseCase> {
        CanShowRideForOthersPreviewUseCase(
            isRideForOthersEnabledUseCase = get(),
            getAppConfigUseCase = get()
        )
    }

    // The viewModel DSL ties the instance to its Android ViewModel owner, so it survives
    // configuration changes. The factory-built use cases inside it are created once per view
    // model, not once per screen rebuild.
    module.viewModel<RideForOthersViewModel> {
        RideForOthersViewModel(
            isRideForOthersEnabledUseCase = get(),
            getCachedRiderListUseCase = get(),
            fetchAndUpdateRiderListUseCase = get(),
            isAddRideEnabledUseCase = get(),
            errorParser = get(),
            updateSelectedRiderUseCase = get(),
            getSelectedRiderUseCase = get(),
            isRfoInsideRidePreviewEnabledUseCase = get(),
            uiInteractionActionLogger = get(),
            coroutineDispatcherProvider = get()
        )
    }

    module.viewModel<AddRiderViewModel> {
        AddRiderViewModel(
            normalizePhoneNumberUseCase = get(),
            addNewRiderUseCase = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    module.factory<FormatPhoneNumberUseCase> {
        FormatPhoneNumberUseCase()
    }

    // This binding needs a Retrofit instance in the container, and each request makes a new API
    // proxy from it.
    module.factory<RiderApi> {
        createApi(this, it)
    }

    // Anything that asks for RiderRepository gets this network-backed service built on RiderApi.
    module.factory<RiderRepository> {
        RideForOthersApiService(riderApi = get())
    }

    module.factory<GetCachedRiderListUseCase> {
        GetCachedRiderListUseCase(rideForOthersRepository = get())
    }

    module.factory<AddNewRiderUseCase> {
        AddNewRiderUseCase(
            riderRepository = get(),
            rideForOthersRepository = get()
        )
    }

    module.factory<IsAddRideEnabledUseCase> {
        IsAddRideEnabledUseCase(
            getAppConfigUseCase = get(),
            getCachedRiderListUseCase = get()
        )
    }

    module.factory<DeleteRiderUseCase> {
        DeleteRiderUseCase(
            remoteRiderRepository = get(),
            rideForOthersRepository = get()
        )
    }

    // A single binding means one instance per container. Every use case that takes
    // rideForOthersRepository therefore shares it and sees the same state; a factory binding here
    // would give each use case its own separate copy.
    module.single<RideForOthersRepository> { RideForOthersRepository() }
    module.factory<GetSelectedRiderUseCase> {
        GetSelectedRiderUseCase(
            rideForOthersRepository = get()
        )
    }

    module.factory<FetchAndUpdateRiderListUseCase> {
        FetchAndUpdateRiderListUseCase(
            rideForOthersRepository = get(),
            remoteRiderRepository = get()
        )
    }

    // Requests for the RiderAction interface get a SetRideForOthersRiderUseCase bound to the
    // shared repository.
    module.factory<RiderAction> { createService(this, it) }

    module.viewModel<DeleteRiderViewModel> {
        DeleteRiderViewModel(
            deleteRiderUseCase = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
}

private fun createApi(scope: Scope, parametersHolder: ParametersHolder): RiderApi {
    return scope.get<Retrofit>().create(RiderApi::class.java)
}

private fun createService(scope: Scope, parametersHolder: ParametersHolder): RiderAction {
    return SetRideForOthersRiderUseCase(rideForOthersRepository = scope.get())
}

/**
 * The returned Module must be loaded into the Koin application before any of these bindings can
 * resolve.
 */
fun rideForOthersModule() = module { declareModule(this) }

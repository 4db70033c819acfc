package app.ride4

import addrider.AddRiderViewModel
import app.rfo.SylaVikViewModel
import app.sylavik.SylaVikChecker
import app.sylavik.RiderAction
import app.sylavik.usecase.AddNewRiderUseCase
import app.sylavik.usecase.CanShowSylaVikPreviewUseCase
import app.sylavik.usecase.DeleteRiderUseCase
import app.sylavik.usecase.FetchAndUpdateRiderListUseCase
import app.sylavik.usecase.FormatPhoneNumberUseCase
import app.sylavik.usecase.GetCachedRiderListUseCase
import app.sylavik.usecase.IsAddRideEnabledUseCase
import app.sylavik.usecase.SetSylaVikRiderUseCase
import app.state4.SylaVikRepository
import app.riders.RiderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import ridepreview.deleterider.DeleteRiderViewModel
import garnorel.GetSelectedRiderUseCase
import sylavik.RiderApi
import sylavik.service.SylaVikApiService

/**
 * Koin module for ride-for-others DI.
 */
internal fun declareModule(module: Module) {
    // Factories return a new instance on every get(), so none of these keep state between
    // injections.
    module.factory<SylaVikChecker> {
        SylaVikChecker(
            getAppConfigUseCase = get(),
            getSelectedServiceUseCase = get()
        )
    }

    module.factory<CanShowSylaVikPreviewUseCase> {
        CanShowSylaVikPreviewUseCase(
            isSylaVikEnabledUseCase = get(),
            getAppConfigUseCase = get()
        )
    }

    // Koin's viewModel binding ties the instance to the caller's ViewModelStore, so it survives
    // configuration changes.
    module.viewModel<SylaVikViewModel> {
        SylaVikViewModel(
            isSylaVikEnabledUseCase = get(),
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

    // Factory scope builds a new Retrofit proxy on each injection.
    module.factory<RiderApi> {
        createApi(this, it)
    }

    module.factory<RiderRepository> {
        SylaVikApiService(riderApi = get())
    }

    module.factory<GetCachedRiderListUseCase> {
        GetCachedRiderListUseCase(sylaVikRepository = get())
    }

    module.factory<AddNewRiderUseCase> {
        AddNewRiderUseCase(
            riderRepository = get(),
            sylaVikRepository = get()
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
            sylaVikRepository = get()
        )
    }

    // Single so every use case and view model shares one repository; as a factory each would get
    // its own instance, and the cached rider list and selected rider written by one would not be
    // seen by the others.
    module.single<SylaVikRepository> { SylaVikRepository() }
    module.factory<GetSelectedRiderUseCase> {
        GetSelectedRiderUseCase(
            sylaVikRepository = get()
        )
    }

    module.factory<FetchAndUpdateRiderListUseCase> {
        FetchAndUpdateRiderListUseCase(
            sylaVikRepository = get(),
            remoteRiderRepository = get()
        )
    }

    // SylaVikViewModel asks for RiderAction, and this binding hands it
    // SetSylaVikRiderUseCase, backed by the same shared repository.
    module.factory<RiderAction> { createService(this, it) }

    module.viewModel<DeleteRiderViewModel> {
        DeleteRiderViewModel(
            deleteRiderUseCase = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
}

/**
 * Retrofit is resolved from the graph and declared outside this module, so it must be loaded
 * alongside it or this lookup fails at injection time.
 */
private fun createApi(scope: Scope, parametersHolder: ParametersHolder): RiderApi {
    return scope.get<Retrofit>().create(RiderApi::class.java)
}

private fun createService(scope: Scope, parametersHolder: ParametersHolder): RiderAction {
    return SetSylaVikRiderUseCase(sylaVikRepository = scope.get())
}

fun sylaVikModule() = module { declareModule(this) }

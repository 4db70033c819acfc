/*
 * Registers the location feature's objects with Koin so that other code can inject them by type.
 * Koin resolves each constructor argument with get() only when an instance is first requested.
 * Declaration order inside the module therefore does not matter, but a type with no matching
 * definition fails at that moment. Most entries are factories that build a new object per request.
 * One repository is a shared single, and two view models follow the owner's ViewModel lifecycle.
 */
package app.location.di

import app.location.repository.UserLocationRepository
import location5.LocationViewModel
import app.location.ui.UserLocationViewModel
import app.location.update.GetDenoisedNavigationLocationUseCase
import app.location.update.GetLatestGpsLocationFlowUseCase
import app.location.update.GetLatestNetworkLocationFlowUseCase
import app.location.update.GetNavigationUserLocationFlowUseCase
import app.location.update.GetUserLocationFlowUseCase
import app.location.update.GetUserLocationStatusFlowUseCase
import app.location.update.GetUserLocationUseCase
import app.location.update.SendUserLocationUseCase
import app.location.update.SetNavigationUserLocationUseCase
import app.location.update.SetUserLocationUseCase
import app.location.update.UpdateNavigationUserLocationUseCase
import app.location.update.UpdateUserLocationUseCase
import app.location.update.UpdateUserLocationDispatcher
import app.location.upload.UploadLocationUseCase
import app.metadata.MetadataProvider
import app.metadata.RouteMetadataProviderImpl
import location.api.FootstepGrpc
import location.api.LocationGrpc
import location.api.LocationSender
import network.bridge.LocationApi2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module
import userlocation.UserLocationRepositoryImpl

/**
 * Must be among the modules Koin starts with before any of these types are resolved.
 */
val locationModule: Module = module {
    // Also resolvable as LocationSender through bindSecondaryCacheType. Because this is a factory,
    // every LocationSender request builds a new FootstepGrpc.
    factory<FootstepGrpc> {
        FootstepGrpc(
            get(),
        )
    }.onOptions { bindSecondaryCacheType(this) }

    // Also resolvable as MetadataProvider through bindSecondaryLocationType, again with a new
    // instance per request.
    factory<RouteMetadataProviderImpl> {
        RouteMetadataProviderImpl(
            get(),
        )
    }.onOptions { bindSecondaryLocationType(this) }

    // Koin matches each of the three get() calls to the declared type of its parameter. The
    // definition is also resolvable as LocationApi2 through bindSecondaryApiType.
    factory<LocationGrpc> {
        LocationGrpc(
            get(),
            get(),
            get(),
        )
    }.onOptions { bindSecondaryApiType(this) }

    factory<UploadLocationUseCase> {
        UploadLocationUseCase(
            get(),
            get(),
            get(),
        )
    }

    // single keeps one instance for the Koin application's lifetime. The secondary binding makes
    // UserLocationRepository requests return that same object, so any state it holds is shared by
    // every consumer.
    single<UserLocationRepositoryImpl> {
        UserLocationRepositoryImpl(
            get(),
            get(),
        )
    }.onOptions { bindSingleSecondaryType(this) }

    // viewModel definitions are created through Android's ViewModel machinery. One instance is
    // kept per ViewModelStoreOwner and survives configuration changes instead of being rebuilt on
    // each injection.
    viewModel<UserLocationViewModel> {
        UserLocationViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel<LocationViewModel> {
        LocationViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<GetUserLocationFlowUseCase> {
        GetUserLocationFlowUseCase(
            get(),
        )
    }

    factory<GetUserLocationStatusFlowUseCase> {
        GetUserLocationStatusFlowUseCase(
            get(),
        )
    }

    factory<SetUserLocationUseCase> {
        SetUserLocationUseCase(
            get(),
        )
    }

    factory<GetUserLocationUseCase> {
        GetUserLocationUseCase(
            get(),
            get(),
            get(),
        )
    }

    // If two parameters share a type, both receive what that one definition yields: a new object
    // for a factory, the same object for a single.
    factory<UpdateUserLocationDispatcher> {
        UpdateUserLocationDispatcher(get(), get(), get(), get(), get(), get())
    }

    factory<UpdateUserLocationUseCase> {
        UpdateUserLocationUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<SetNavigationUserLocationUseCase> {
        SetNavigationUserLocationUseCase(
            get(),
        )
    }

    factory<GetNavigationUserLocationFlowUseCase> {
        GetNavigationUserLocationFlowUseCase(
            get(),
        )
    }

    factory<GetLatestGpsLocationFlowUseCase> {
        GetLatestGpsLocationFlowUseCase(
            get(),
        )
    }

    factory<GetLatestNetworkLocationFlowUseCase> {
        GetLatestNetworkLocationFlowUseCase(
            get(),
        )
    }

    factory<UpdateNavigationUserLocationUseCase> {
        UpdateNavigationUserLocationUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<GetDenoisedNavigationLocationUseCase> {
        GetDenoisedNavigationLocationUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<SendUserLocationUseCase> {
        SendUserLocationUseCase(
            get(),
            get(),
            get(),
        )
    }
}

// Each helper registers one additional type under which the definition can be looked up.
fun bindSecondaryApiType(beanDefinition: BeanDefinition<*>) {
    // The + builds a new list with LocationApi2 appended and keeps any types already present.
    // After this runs on the LocationGrpc definition, both get<LocationGrpc>() and
    // get<LocationApi2>() resolve through it.
    beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + LocationApi2::class
}

fun bindSecondaryLocationType(beanDefinition: BeanDefinition<*>) {
    // Applied to the RouteMetadataProviderImpl factory above.
    beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + MetadataProvider::class
}

fun bindSecondaryCacheType(beanDefinition: BeanDefinition<*>) {
    // Applied to the FootstepGrpc factory, so LocationSender lookups reach that definition.
    beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + LocationSender::class
}

fun bindSingleSecondaryType(beanDefinition: BeanDefinition<*>) {
    // Applied only to the single repository, so lookups by this interface share its one instance.
    beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + UserLocationRepository::class
}

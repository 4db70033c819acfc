@file:JvmName("EditRideReviewModuleKt")

package app.editridereview.di

import app.editridereview.EditReplyApi
import app.editridereview.preview.ChangeRideParameterGraphImp
import app.editridereview.preview.ChangeRideParametersViewModel
import app.editridereview.preview.ChangeRideParametersViewModel2
import app.editridereview.repository.EditRideRepositoryImpl
import app.editridereview.service.ChangeRideParametersSocketService
import app.ride.navigation.RideNavigation
import app.socket2.SocketEventParser
import com.google.gson.Gson
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import ride.request.Clearable
import ride.request.RequestFlowProvider
import ride.request.RequestSetter
import ride.request.RideRequestSubmitter

fun editRideReviewModule(): Module {
    return module(moduleDeclaration = ::registerDefinitions)
}

private fun registerDefinitions(module: Module) {
    module.single<EditReplyApi>(definition = ::provideRideApiService)
    module.single<EditRideRepositoryImpl>(definition = ::provideRideRemoteDataSource)
    // This and the next three bindings all return the one EditRideRepositoryImpl singleton, so a
    // request set through RequestSetter is what RequestFlowProvider emits, RideRequestSubmitter
    // sends and Clearable clears.
    module.single<RequestFlowProvider>(definition = ::provideRideLocalDataSource)
    module.single<RequestSetter>(definition = ::provideRideDraftStore)
    module.single<RideRequestSubmitter>(definition = ::provideRideSyncManager)
    module.single<Clearable>(definition = ::provideRideCacheStore)
    // A factory, so each consumer gets its own parser over the shared Gson.
    module.factory<SocketEventParser>(definition = ::provideNetworkClient)
    module.singleOf(::ChangeRideParametersSocketService)
    module.viewModelOf(::ChangeRideParametersViewModel2)
    // A factory, so every injection of ChangeRideParameterGraphImp or RideNavigation builds a new
    // instance.
    module.factoryOf(::ChangeRideParameterGraphImp) { registerSecondaryType(this) }
    module.viewModelOf(::ChangeRideParametersViewModel)
}

private fun provideRideApiService(scope: Scope, it: ParametersHolder): EditReplyApi {
    // Retrofit and Gson must be defined in a loaded module, or resolution throws when this is
    // first requested.
    val retrofit = scope.get<Retrofit>()
    return retrofit.create(EditReplyApi::class.java)
}

private fun provideRideRemoteDataSource(scope: Scope, it: ParametersHolder): EditRideRepositoryImpl {
    val api = scope.get<EditReplyApi>()
    return EditRideRepositoryImpl(api)
}

private fun provideRideLocalDataSource(scope: Scope, it: ParametersHolder): RequestFlowProvider {
    return scope.get<EditRideRepositoryImpl>()
}

private fun provideRideDraftStore(scope: Scope, it: ParametersHolder): RequestSetter {
    return scope.get<EditRideRepositoryImpl>()
}

private fun provideRideSyncManager(scope: Scope, it: ParametersHolder): RideRequestSubmitter {
    return scope.get<EditRideRepositoryImpl>()
}

private fun provideRideCacheStore(scope: Scope, it: ParametersHolder): Clearable {
    return scope.get<EditRideRepositoryImpl>()
}

private fun provideNetworkClient(scope: Scope, it: ParametersHolder): SocketEventParser {
    return SocketEventParser(scope.get<Gson>())
}

// Also exposes the definition under the RideNavigation type
private fun registerSecondaryType(definition: BeanDefinition<*>) {
    // Appends rather than assigns, so any secondary types already on the definition are kept.
    definition.secondaryTypes = definition.secondaryTypes + RideNavigation::class
}

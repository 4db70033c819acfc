@file:JvmName("ProfileModuleKt")

package app.profile.di

import android.content.Context
import account3.ProfileSource
import app.account.logout.DeleteAccount
import app.account.logout.EmailVerificationUseCase
import app.account.logout.GetProfileUseCase
import app.account.logout.UpdateUserUseCase
import app.analytics.Analytics
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.profile.datasource.ProfileApi
import app.profile.datasource.ProfileDataSource
import app.profile.datasource.ProfileDataSourceImpl
import app.profile.photo.PhotoUpdater
import app.profile.repository.GetProfileReaderUseCase
import app.profile2.ProfileRepository
import app.profile.update.ProfileUpdater
import app.ssn.state.AuthorizeSsnUseCase
import app.ssn.state.ClearSsnDataStore
import app.ssn.store.UpdateSsnStore
import app.toggle2.FeatureToggle
import app.user.UserCache
import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import profile.ssn.ComposeSsnAuthorization
import profile.ssn.SsnAuthorizationUseCase
import profile.ssn.SsnAuthorizationViewModel
import profile.usecase.InMemoryProfileReader
import profile.usecase.PhotoUpdaterImpl
import profile.usecase.ProfileUpdaterImpl
import retrofit2.Retrofit
import taxi.tap30.passenger.feature.profile.ssn.ShahkarExceptionParser

fun profileModule(): Module {
    // Nothing is built at startup. Each definition is created only when it is first requested.
    return module(createdAtStart = false) {
        // Koin binds each definition to its factory function's declared return type, so lookups
        // must ask for that type. For example, createProfileRepository is found as PhotoUpdater.
        // Each factory builds a new instance on every get.
        factory { createProfileScreenViewModel(this, it) }
        factory { createProfileRepository(this, it) }
        factory { createProfileUseCase(this, it) }
        factory { createProfileInteractor(this, it) }
        // This is the only single here. PhotoUpdaterImpl and ProfileUpdaterImpl receive the same
        // ProfileDataSourceImpl, so any state it holds is shared between them.
        single { createProfileDataSource(this, it) }
        factory { createProfileApi(this, it) }
        factory { createSsnViewModel(this, it) }
        factory { createSsnUseCase(this, it) }
        factory { createSsnDataStore(this, it) }
        factory { createShahkarExceptionParser(this, it) }
    }
}

private fun createProfileScreenViewModel(scope: Scope, it: ParametersHolder): ProfileScreenViewModel {
    // Each null qualifier and parameter set resolves the unqualified default binding of that type.
    // The constructor order must match ProfileScreenViewModel's parameters.
    return ProfileScreenViewModel(scope.get(ErrorMessageParser::class, null, null), scope.get(ProfileUpdater::class, null, null),scope.get(DeleteAccount::class, null, null), scope.get(PhotoUpdater::class, null, null),scope.get(GetProfileUseCase::class, null, null),scope.get(EmailVerificationUseCase::class, null, null),scope.get(GetProfileReaderUseCase::class, null, null), scope.get(FeatureToggle::class, null, null),scope.get(Analytics::class, null, null),scope.get(CoroutineDispatcherProvider::class, null,null),)
}

private fun createProfileRepository(scope: Scope, it: ParametersHolder): PhotoUpdater {
    return PhotoUpdaterImpl(scope.get(ProfileDataSource::class, null,null),scope.get(GetProfileUseCase::class, null, null))
}

private fun createProfileUseCase(scope: Scope, it: ParametersHolder): GetProfileReaderUseCase {
    return InMemoryProfileReader(scope.get(ProfileRepository::class, null, null),scope.get(UserCache::class, null,null))
}

private fun createProfileInteractor(scope: Scope, it: ParametersHolder): ProfileUpdater {
    return ProfileUpdaterImpl(scope.get(ProfileRepository::class, null, null),scope.get(ProfileDataSource::class, null,null),scope.get(UpdateUserUseCase::class, null,null),scope.get(UserCache::class, null, null))
}

private fun createProfileDataSource(scope: Scope, it: ParametersHolder): ProfileDataSource {
    return ProfileDataSourceImpl(scope.get(ProfileApi::class, null, null))
}

private fun createProfileApi(scope: Scope, it: ParametersHolder): ProfileApi {
    // Resolution throws if no Retrofit is bound in scope, and ProfileApi is not bound either in
    // that case.
    return scope.get<Retrofit>(Retrofit::class, null, null).create(ProfileApi::class.java)
}

private fun createSsnViewModel(scope: Scope, it: ParametersHolder): SsnAuthorizationViewModel {
    return SsnAuthorizationViewModel(scope.get(ProfileSource::class, null, null),scope.get(UpdateSsnStore::class, null, null),
        scope.get(ShahkarExceptionParser::class, null, null),scope.get(CoroutineDispatcherProvider::class, null, null),)
}

private fun createSsnUseCase(scope: Scope, it: ParametersHolder): AuthorizeSsnUseCase {
    // SsnAuthorizationViewModel is a factory, so each ComposeSsnAuthorization gets its own view
    // model rather than one shared with a screen.
    return ComposeSsnAuthorization(scope.get(SsnAuthorizationViewModel::class, null, null))
}

private fun createSsnDataStore(scope: Scope, it: ParametersHolder): ClearSsnDataStore {
    return SsnAuthorizationUseCase(scope.get(GetProfileUseCase::class, null, null))
}

private fun createShahkarExceptionParser(scope: Scope, it: ParametersHolder): ShahkarExceptionParser {
    return ShahkarExceptionParser(scope.get(Gson::class,null,null),scope.get(Context::class, null, null))
}

/*
 * Registers the profile feature's Koin definitions, all resolved lazily when first requested.
 * Remote calls flow from a Retrofit-built ProfileApi into one shared data source, which the
 * picture updater and the profile updater both wrap before ProfileViewModel receives them. The SSN
 * flow feeds VerifySsnUseCase and ShahkarExceptionParser into SsnAuthorizationViewModel, which
 * ComposeSsnAuthorization then wraps. Retrofit, Gson, Context, ProfileRepository, UserRepository
 * and other types are not defined here, so a get that reaches them fails unless another loaded
 * module provides them.
 */
@file:JvmName("ProfileModuleKt")

package app.profile.di

import android.content.Context
import account3.ProfileSource
import analytics4.AnalyticsEventLogger
import app.account.logout.DeleteAccount
import app.account.logout.GetProfileInteractor
import app.account.logout.ResendEmailVerificationUseCase
import app.account.logout.SaveUser
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.navigation.routes4.UserRepository
import app.profile.datasource.ProfileApi
import app.profile.datasource.ProfileDataSourceImpl
import app.profile.remote.RemoteProfileRepository
import app.profile.update.ProfileUpdater
import app.profile2.ProfileReader
import app.profile2.ProfileRepository
import app.ssn.state.AuthorizationScreen
import app.ssn.state.UnauthorizedSync
import app.ssn.verify.VerifySsnUseCase
import app.toggle2.FeatureToggle
import com.google.gson.Gson
import io.FileProcessor
import app.imagecrop.ProfileDetailViewModel
import editemail.EditProfileViewModel
import editemail.ResendEmailVerificationViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import profile.ssn.ComposeSsnAuthorization
import profile.ssn.SsnAuthorizationUseCase
import profile.ssn.SsnAuthorizationViewModel
import profile.usecase.InMemoryProfileStreamSource
import profile.usecase.ProfilePictureUpdater
import profile.usecase.RemoteProfileUpdater
import retrofit2.Retrofit
import taxi.tap30.passenger.feature.profile.ssn.ShahkarExceptionParser

fun profileModule(): Module {
    // With createdAtStart false, even the single definition is built only when first requested,
    // not when the module loads.
    return module(createdAtStart = false) {
        // Koin binds each definition to its factory function's declared return type, so lookups
        // must ask for that type. For example, createProfileRepository is found as FileProcessor.
        // Each factory builds a new instance on every get.
        factory { createProfileScreenViewModel(this, it) }
        factory { createProfileRepository(this, it) }
        factory { createProfileUseCase(this, it) }
        factory { createProfileInteractor(this, it) }
        // This is the only single here, so there is one data source per Koin application, and both
        // updaters share it along with the ProfileApi it captured on first creation.
        single { createProfileDataSource(this, it) }
        // Within this module only the data source resolves ProfileApi, so on that path Retrofit
        // builds the proxy once per application.
        factory { createProfileApi(this, it) }
        factory { createSsnViewModel(this, it) }
        // The two get calls take their types from VerifySsnUseCase's constructor parameters, in
        // order.
        factory { VerifySsnUseCase(get(), get()) }
        factory { ResendEmailVerificationUseCase(get()) }
        // The profile detail page, its e-mail editor and the logout sheet share this view model.
        viewModelOf(::ProfileDetailViewModel)
        viewModelOf(::EditProfileViewModel)
        viewModelOf(::ResendEmailVerificationViewModel)
        factory { createSsnUseCase(this, it) }
        // The same definition also answers lookups for UnauthorizedSync, and each such lookup
        // still builds a new SsnAuthorizationUseCase.
        factory { createSsnDataStore(this, it) } bind UnauthorizedSync::class
        factory { createShahkarExceptionParser(this, it) }
    }
}

private fun createProfileScreenViewModel(scope: Scope, it: ParametersHolder): ProfileViewModel {
    // Each null qualifier and parameter set resolves the unqualified default binding of that type.
    // The constructor order must match ProfileViewModel's parameters.
    return ProfileViewModel(scope.get(ErrorMessageParser::class, null, null), scope.get(ProfileUpdater::class, null, null),scope.get(DeleteAccount::class, null, null), scope.get(FileProcessor::class, null, null),scope.get(GetProfileInteractor::class, null, null),scope.get(ResendEmailVerificationUseCase::class, null, null),scope.get(ProfileReader::class, null, null), scope.get(FeatureToggle::class, null, null),scope.get(AnalyticsEventLogger::class, null, null),scope.get(CoroutineDispatcherProvider::class, null,null),)
}

private fun createProfileRepository(scope: Scope, it: ParametersHolder): FileProcessor {
    // It is registered as FileProcessor, which is the type ProfileViewModel requests for this
    // dependency.
    return ProfilePictureUpdater(scope.get(RemoteProfileRepository::class, null,null),scope.get(GetProfileInteractor::class, null, null))
}

private fun createProfileUseCase(scope: Scope, it: ParametersHolder): ProfileReader {
    return InMemoryProfileStreamSource(scope.get(ProfileRepository::class, null, null),scope.get(UserRepository::class, null,null))
}

private fun createProfileInteractor(scope: Scope, it: ParametersHolder): ProfileUpdater {
    return RemoteProfileUpdater(scope.get(ProfileRepository::class, null, null),scope.get(RemoteProfileRepository::class, null,null),scope.get(SaveUser::class, null,null),scope.get(UserRepository::class, null, null))
}

private fun createProfileDataSource(scope: Scope, it: ParametersHolder): RemoteProfileRepository {
    return ProfileDataSourceImpl(scope.get(ProfileApi::class, null, null))
}

private fun createProfileApi(scope: Scope, it: ParametersHolder): ProfileApi {
    return scope.get<Retrofit>(Retrofit::class, null, null).create(ProfileApi::class.java)
}

private fun createSsnViewModel(scope: Scope, it: ParametersHolder): SsnAuthorizationViewModel {
    // It is built as a plain factory rather than through viewModelOf, so Koin keeps no instance
    // and each call creates a fresh view model.
    return SsnAuthorizationViewModel(scope.get(ProfileSource::class, null, null),scope.get(VerifySsnUseCase::class, null, null),
        scope.get(ShahkarExceptionParser::class, null, null),scope.get(CoroutineDispatcherProvider::class, null, null),)
}

private fun createSsnUseCase(scope: Scope, it: ParametersHolder): AuthorizationScreen {
    // Because the view model definition is a factory, every AuthorizationScreen gets its own
    // SsnAuthorizationViewModel.
    return ComposeSsnAuthorization(scope.get(SsnAuthorizationViewModel::class, null, null))
}

private fun createSsnDataStore(scope: Scope, it: ParametersHolder): SsnAuthorizationUseCase {
    return SsnAuthorizationUseCase(scope.get(GetProfileInteractor::class, null, null))
}

private fun createShahkarExceptionParser(scope: Scope, it: ParametersHolder): ShahkarExceptionParser {
    // It needs unqualified Gson and Context, and the parser is rebuilt on every lookup, including
    // each time SsnAuthorizationViewModel is created.
    return ShahkarExceptionParser(scope.get(Gson::class,null,null),scope.get(Context::class, null, null))
}

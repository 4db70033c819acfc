/*
 * Builds the Koin module that wires the sign-in feature. A chain of definitions sharing one SSO
 * qualifier turns an OkHttpClient with a network interceptor into a Retrofit.Builder, and then
 * into a Retrofit whose base URL comes from the stored server address. SsoApi and SsoUrlApi are
 * created from that Retrofit, while AuthApi and SsoUserApi use the unqualified one. Repositories,
 * use cases and view models are then resolved by type when first requested. Because of this,
 * definition order does not matter.
 */
@file:JvmName("AuthModule")

package auth.di

import app.auth.AuthApi
import app.auth.AuthRepository
import app.auth.AuthRepository2
import app.auth.PreAuthTokenHolder
import app.auth.SsoApi
import app.auth.SsoUrlApi
import app.auth.SsoUserApi
import app.auth.WebUrlNavigator
import app.auth5.AuthViewModel
import app.auth5.AuthViewModel2
import app.auth5.ConfirmationViewModel
import app.location2.ContextProvider
import app.cookies.CookieStore
import app.error.ServerUrls
import app.interceptor.NetworkInterceptor
import app.network5.ResultCallAdapterFactory
import app.state3.SsoLogoutSource
import app.view.util.LinkOpener
import auth.signup.OtpRepository
import app.token.TokenRepository
import auth.registration.AddAccountUseCase
import auth.registration.AuthEventLogger
import auth.registration.ConfirmCodeLogger
import auth.registration.GetOtpOptionsUseCase
import auth.registration.GetTacUrlUseCase
import auth.registration.LoginUseCase
import auth.registration.OtpOptionDataStore
import auth.registration.PreLoginRegisterUseCase
import auth.registration.RegistrationCompletedLogger
import auth.registration.SetOtpOptionsUseCase
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import refreshtoken.cookie.SsoRefreshDateStore
import refreshtoken.cookie.WebViewCookieManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import sso.SecurityPolicy
import sso.SignUpRepository
import sso.ValidateSsoCookie
import taxi.tap30.passenger.data.preferences.nonNullStringPref
import taxi.tap30.passenger.feature.auth.AuthErrorParser
import taxi.tap30.passenger.feature.auth.SsoRepository

fun authModule(): Module = module {
    // This single qualifier value tags the SSO Retrofit, its builder and its OkHttpClient, so each
    // get(ssoQualifier) picks the SSO definition rather than the unqualified one of the same type.
    val ssoQualifier = qualifier("SSO")

    // Built from the unqualified Retrofit, so these calls go to the main server rather than the
    // SSO base URL.
    single {
        get<Retrofit>().create(AuthApi::class.java)
    }
    single {
        get<Retrofit>(ssoQualifier).create(SsoApi::class.java)
    }
    single {
        get<Retrofit>().create(SsoUserApi::class.java)
    }

    single {
        get<Retrofit>(ssoQualifier).create(SsoUrlApi::class.java)
    }

    single(ssoQualifier) {
        // Read from preferences with the default URL as fallback. Because this definition is
        // single, the base URL is fixed when the SSO Retrofit is first built, and later preference
        // changes do not reach it.
        val serverAddress by nonNullStringPref(
            "CONFIGURABLE_SECURE_SERVER_ADDRESS",
            ServerUrls.defaultServerUrl
        )
        // SSO base URL follows the configured server: production, Groot or development.
        val baseUrl = when {
            // The production check is evaluated first. A production address therefore gets the
            // production SSO URL even when the Groot flag is set.
            serverAddress == ServerUrls.productionServerUrl -> ServerUrls.ssoProductionBaseUrl()
            ServerUrls.isGrootServerSelected -> ServerUrls.ssoGrootBaseUrl()
            else -> ServerUrls.ssoDevelopmentBaseUrl()
        }

        // The builder already carries the converter, call adapters and client, so only the base
        // URL is added here.
        get<Retrofit.Builder>(ssoQualifier)
            .baseUrl(baseUrl)
            .build()
    }

    single(ssoQualifier) {
        val httpClient = get<OkHttpClient>(ssoQualifier)
        // Retrofit tries call adapter factories in the order they were added, so RxJava2 return
        // types are matched before ResultCallAdapterFactory is asked.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(httpClient)
    }

    single(ssoQualifier) {
        // NetworkInterceptor is a factory, so this client gets its own interceptor instance.
        get<OkHttpClient.Builder>()
            .addNetworkInterceptor(get<NetworkInterceptor>()).build()
    }
    factory { NetworkInterceptor(get()) }

    factory {
        OtpRepository(
            get(),
            get()
        )
    }

    factory {
        TokenRepository(
            get(),
            get()
        )
    }

    single {
        AuthRepository2(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { AuthEventLogger() }
    // The one SsoRepository singleton is also served as AuthRepository, and below as
    // SsoLogoutSource, so all three types share its state.
    single { get<SsoRepository>() as AuthRepository }
    factory { get<SsoRepository>() as SsoLogoutSource }
    // This binds the app.state3 CookieStore type, which is separate from the app.cookies
    // CookieStore bound at the end of the module.
    factory<app.state3.CookieStore> { get<cookies.SetHttpAccessTokenCookiesUseCase>() }
    single {
        SsoRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        AuthViewModel2(
            get(),
            get(),
        )
    }
    factory {
        ValidateSsoCookie(
            get(),
            get(),
            get(),
        )
    }
    // Requests for LinkOpener get the WebUrlNavigator singleton itself.
    single { get<WebUrlNavigator>() as LinkOpener }
    single { WebUrlNavigator() }
    factory {
        SignUpRepository(
            get(),
            get(),
        )
    }
    single { ContextProvider(get()) }
    factory {
        RegistrationCompletedLogger(
            get(),
        )
    }
    factory { AuthErrorParser(get()) }
    // The explicit AuthErrorParser type argument pins that parameter. Since the parser is a
    // factory, every view model instance gets a fresh one.
    viewModel {
        AuthViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get<AuthErrorParser>(),
            get(),
            get()
        )
    }
    factory {
        ConfirmCodeLogger()
    }
    factory {
        AddAccountUseCase(
            get(),
            get()
        )
    }
    viewModel {
        ConfirmationViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get<AuthErrorParser>(),
            get(),
            get()
        )
    }
    single {
        LoginUseCase(get())
    }
    factory {
        PreLoginRegisterUseCase(get())
    }
    // Declared single, so every consumer that asks for this store receives the same instance.
    single {
        OtpOptionDataStore()
    }
    single {
        SetOtpOptionsUseCase(get())
    }
    factory {
        GetTacUrlUseCase(get())
    }
    // Declared single, so one holder instance lives for the whole Koin context.
    single {
        PreAuthTokenHolder()
    }
    single {
        GetOtpOptionsUseCase(get())
    }
    // SecurityPolicy is bound only under the SsoRefreshDateStore type, so requesting
    // SecurityPolicy directly finds no definition here.
    single<SsoRefreshDateStore> {
        SecurityPolicy(get())
    }
    // The web views' own cookie store, named: unnamed CookieStore requests are answered by RefreshCookieStore.
    single<CookieStore>(qualifier("WebView")) {
        WebViewCookieManager()
    }
}

/*
 * Registers the HTTP stack in Koin: a DNS resolver, an OkHttp builder with header, cookie, auth
 * and signature interceptors, a Retrofit builder that takes the resolved OkHttpClient, and the
 * cookie, token and agent-data objects around them. The Dns single is fed into every client
 * builder, and each builder is handed to CertificatePinningManager.configure before it is
 * returned. networkModule lists this module together with the modules from refreshTokenModule.
 */
package app.di8

import org.koin.dsl.bind
import app.analytics5.CrashReporter
import app.auth.network.AuthInterceptor
import app.dnsresolve.LastGoodAddressStore
import app.dnsresolve.RetryingDns
import app.network2.NetworkSetup
import app.network3.AppConfigValidationInterceptor
import app.network3.LocaleHeaderInterceptor
import app.network3.SignatureHeaderInterceptor
import app.network3.SuperAppInitTtfbInterceptor
import app.network3.XAgentDataProvider
import app.network3.XAgentHeaderInterceptor
import app.service.StartupExperienceRepository
import appinfo.AppInfoProvider
import auth.refresh.refreshTokenModule
import app.navigation8.ApiAuthProvider as AuthTokenSource
import availability.AvailabilityChecker
import app.network5.ResultCallAdapterFactory as CustomCallAdapterFactory
import cookies.RequestCookieSetterInterceptor
import cookies.ResponseCookieSaverInterceptor
import net.certificatepinning.CertificatePinningManager
import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.passenger.session.CookieStorage
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ride.notification.AuthTokenProvider
import cookies.CookieStorage as SessionCookieStore
import storage.PersistentStorageImpl
import java.util.concurrent.TimeUnit

private fun Module.registerNetworkDefinitions() {
    // The CrashReporter is looked up only when the lambda is invoked, not when this factory runs.
    factory { AppConfigValidationInterceptor { get<CrashReporter>() } }

    // As a single, the startup flag is read only at first resolution; later changes to it do not
    // swap the resolver.
    single<Dns> {
        // The wrapped system resolver is the result when the gate is off, and the inner resolver
        // of RetryingDns when it is on.
        val resolver = get<NetworkSetup>().wrapSystemDns(Dns.SYSTEM)
        // With the startup DNS gate on, lookups go through a retrying resolver that remembers the last good addresses
        if (get<StartupExperienceRepository>().getStartupExperience().dnsGate) {
            // The last good addresses are kept in a storage object bound to the startup_dns_gate
            // preference name and serialized with the shared Gson.
            val prefs = PersistentStorageImpl(
                prefName = "startup_dns_gate",
                gson = get(),
                context = androidContext()
            )
            // Availability is passed as a method reference, so isAvailable is evaluated each time
            // RetryingDns calls it.
            RetryingDns(
                LastGoodAddressStore(prefs),
                get<AvailabilityChecker>()::isAvailable,
                resolver
            )
        } else {
            resolver
        }
    }

    // Each resolution builds a fresh builder with all seven arguments resolved by type; the
    // definition yields whatever configure returns.
    factory {
        okHttpBuilder(
            refreshTokenAuthInterceptor = get(),
            refreshTokenAuthenticator = get(),
            xAgentHeaderInterceptor = get(),
            requestCookieSetterInterceptor = get(),
            responseCookieSaverInterceptor = get(),
            okHttpSignatureInterceptor = get(),
            dns = get()
        ).let { get<CertificatePinningManager>().configure(it) }
    }

    // A Retrofit.Builder, not a Retrofit, is registered, so callers still set a base URL and call
    // build(); the RxJava2 adapter is added first, so Retrofit tries it before the custom result
    // adapter.
    single {
        val client: OkHttpClient = get()
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CustomCallAdapterFactory())
            .client(client)
    }

    // The access-token use case is wrapped in lazy, so it is resolved on first use rather than
    // when this single is created.
    single<AuthTokenSource> {
        AuthTokenProvider(
            getXAgent = get(),
            refreshTokenRepository = get(),
            getAccessTokenUseCase = lazy { get() }
        )
    }

    // One instance answers lookups for both CookieStorage types.
    single {
        CookieStorage(
            gson = get()
        )
    } bind SessionCookieStore::class

    single<AppInfoProvider> {
        XAgentDataProvider(
            context = get(),
            deviceInfoRepository = get(),
            metrixDataStore = get()
        )
    }

    // These three interceptors are factories, so each client builder gets its own instances.
    factory { SignatureHeaderInterceptor(get()) }

    factory { RequestCookieSetterInterceptor(get()) }

    factory { ResponseCookieSaverInterceptor(get()) }

    single { CertificatePinningManager(androidContext()) }
}

fun createCoreModule(): Module = module { registerNetworkDefinitions() }

/**
 * Returns an unbuilt builder so the pinning manager can adjust it before a client is built.
 */
internal fun okHttpBuilder(
    refreshTokenAuthInterceptor: AuthInterceptor,
    refreshTokenAuthenticator: Authenticator,
    xAgentHeaderInterceptor: XAgentHeaderInterceptor,
    requestCookieSetterInterceptor: RequestCookieSetterInterceptor,
    responseCookieSaverInterceptor: ResponseCookieSaverInterceptor,
    okHttpSignatureInterceptor: SignatureHeaderInterceptor,
    dns: Dns
): OkHttpClient.Builder {
    // Allows 20 concurrent requests per host, and each connect, read and write phase times out
    // after 30 seconds.
    return OkHttpClient.Builder()
        .dispatcher(Dispatcher().apply { maxRequestsPerHost = 20 })
        .followRedirects(true)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .dns(dns)
        .addInterceptor(responseCookieSaverInterceptor)
        .addInterceptor(LocaleHeaderInterceptor())
        .addInterceptor(xAgentHeaderInterceptor)
        .addInterceptor(refreshTokenAuthInterceptor)
        .addInterceptor(okHttpSignatureInterceptor)
        .addInterceptor(SuperAppInitTtfbInterceptor())
        .authenticator(refreshTokenAuthenticator)
        .addNetworkInterceptor(requestCookieSetterInterceptor)
}

/**
 * The core module comes first in the list, followed by the refresh-token modules.
 */
fun networkModule(): List<Module> = listOf(createCoreModule()) + refreshTokenModule()

/*
 * Registers the web view screen's dependencies in a Koin module. The view model is built per
 * screen from a starting URL the caller passes in, while the rest is resolved from the graph. A
 * token exchange API is shared and built from the Retrofit registered as "SSO". Short links are
 * resolved through their own redirect-following HTTP client. The session and cookie use cases take
 * the dependency registered as "WebView".
 */
package app.webview

import analytics.tracking.AnalyticsEventTracker
import appinfo.AppInfoProvider
import app.httpcookies.SetHttpCookieUseCase
import app.superapp.auth.AuthExchangeRepositoryImp
import app.superapp.auth.HttpShortUrlResolver
import app.superapp.auth.TokenExchangeApi
import app.superapp.topnav.AuthExchangeRepository
import app.superapp.topnav.EnsureSessionForDomainUseCase
import app.superapp.topnav.FastPathConfigProvider
import app.superapp.topnav.GetSuperAppServiceFromUrlUseCase
import app.superapp.topnav.ObserveTopNavigationUseCase
import app.superapp.topnav.ShortUrlResolver
import app.visibility.AppStateRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel
import java.util.concurrent.TimeUnit

fun webViewKoinModule(): Module = module {
    // Callers must pass startingUrl as a parameter. The untyped get() calls resolve by constructor
    // parameter type, so reordering that constructor changes what each one fetches.
    viewModel { (startingUrl: String) ->
        WebViewViewModel(
            get<GetWebViewWhitelistUseCase>(),
            get<IsUrlWhitelistedUseCase>(),
            get<AppInfoProvider>(),
            get<Gson>(),
            get<AnalyticsEventTracker>(),
            get<AppStateRepository>(),
            get<EnsureSessionForDomainUseCase>(),
            startingUrl,
            get<FastPathConfigProvider>(),
            get(),
            get(),
            get(),
            get(),
            androidContext(),
            get(),
            get(),
            get(),
        )
    }
    // One API instance is kept for the module's lifetime. Resolution fails if no Retrofit is
    // registered under "SSO".
    single {
        val subApiKeyRetrofit = get<Retrofit>(named("SSO"))
        subApiKeyRetrofit.create<TokenExchangeApi>()
    }
    // This ErrorLogger is a different type from webview2.ErrorLogger below, so both registrations
    // coexist.
    factoryOf(::ErrorLogger)
    // The web page's client (webview2.SuperAppWebViewClient) reports its load errors through this one.
    factory { webview2.ErrorLogger() }
    factory { GetWebViewWhitelistUseCase(get(), get()) }
    factory { IsUrlWhitelistedUseCase() }
    factory { BuildWebViewUrlUseCase(get(), get()) }

    // callTimeout bounds the whole call, redirects included, so a redirect chain must finish
    // within one second.
    single(named("shortFollowClient")) {
        OkHttpClient.Builder().followRedirects(true).followSslRedirects(true)
            .callTimeout(1, TimeUnit.SECONDS).connectTimeout(1, TimeUnit.SECONDS).readTimeout(
                1, TimeUnit.SECONDS
            ).build()
    }
    // The range bytes=0-0 asks the server for only the first byte of the final response.
    factory<ShortUrlResolver> {
        HttpShortUrlResolver(
            client = get(named("shortFollowClient")),
            ioDispatcher = Dispatchers.IO,
            rangeHeader = "bytes=0-0"
        )
    }

    // Resolvable both as its own class and as AuthExchangeRepository.
    factoryOf(::AuthExchangeRepositoryImp) { bind<AuthExchangeRepository>() }
    // Both write and read the web views' cookies, which the pages receive.
    factory { SetHttpCookieUseCase(get(named("WebView"))) }
    // The fifth argument is resolved under the same "WebView" qualifier as the cookie use case.
    factory { EnsureSessionForDomainUseCase(get(), get(), get(), get(), get(named("WebView")), get(), get()) }
    factoryOf(::GetSuperAppServiceFromUrlUseCase)
    factoryOf(::FastPathConfigProvider)
    factoryOf(::ObserveTopNavigationUseCase)
}

/*
 * Registers the Koin bindings behind the web view screen, ending in a WebViewViewModel built from
 * injected collaborators plus one String given at resolution time. Most bindings are factories, so
 * each lookup builds a fresh object. ShortFollowApi and the qualified OkHttpClient are singletons
 * shared by every lookup. Agent is also exposed as ShortFollowRepository, which WebViewConfig
 * consumes. FinalUrlResolver is a RangeDataSource running on that short-timeout client.
 */
package webview2

import appconfig.AppConfigSelector
import app.config4.GetAppConfigUseCase
import com.google.gson.Gson
import cookies.SetHttpAccessTokenCookiesUseCase
import datastore.DataStoreSource
import app.dispatch.DispatcherProvider
import domain.DataSource
import app.auth.token.FinalUrlResolver
import domain.Repository
import domain.ShortFollowRepository
import domain.UseCase
import domain.WebViewConfig
import interceptor.NetworkInterceptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import navigation.TopNavigation
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import remote.Agent
import remote.RangeDataSource
import remote.ShortFollowApi
import retrofit2.Retrofit
import session.SessionRepository
import sso.ssoQualifier
import storage.KeyValueStore
import superapp.SuperAppRemote
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel
import tokens.TokenStorage
import tracker.ChaparTracker
import urls.ServiceUrls
import app.config4.UserIdUseCase as GetUserIdUseCase
import wallet.WalletUserProfile

fun Module.declareWebViewModule() {
    // Callers must pass a String as parameter index 0 when resolving the view model, because
    // elementAt reads it by position and type. All other arguments come from the graph.
    val webViewViewModelDefinition: Scope.(ParametersHolder) -> WebViewViewModel = { parametersOf ->
    WebViewViewModel(
        get<Location2>(),
        get<Collector>(),
        get<TopNavigation>(),
        get<Gson>(),
        get<ChaparTracker>(),
        get<WalletUserProfile>(),
        get<WebViewConfig>(),
        parametersOf.elementAt<String>(0, String::class),
        get<DataSource>(),
        get<AppConfigSelector>(),
        get<KeyValueStore>(),
        get<GetUserIdUseCase>(),
        get<SetHttpAccessTokenCookiesUseCase>(),
        androidContext(),
        get<UseCase>(),
        get<GetAppConfigUseCase>(),
        get<DispatcherProvider>()
    )
}
    // As a factory, each inject or get call creates a separate view model instance.
    factory(definition = webViewViewModelDefinition)

    val agentDefinition: Scope.(ParametersHolder) -> Agent = { _ ->
    Agent(
        get<ShortFollowApi>()
    )
}
    // Agent is also resolvable as ShortFollowRepository
    factory(definition = agentDefinition).onOptions {
        // Adding ShortFollowRepository as a secondary type lets get<ShortFollowRepository>() in
        // WebViewConfig resolve to a new Agent without a separate binding.
        secondaryTypes = secondaryTypes + ShortFollowRepository::class
    }

    val webViewConfigDefinition: Scope.(ParametersHolder) -> WebViewConfig = { _ ->
    WebViewConfig(
        get<ShortFollowRepository>(),
        get<SessionRepository>(),
        get<KeyValueStore>(),
        get<Repository>(),
        get<NetworkInterceptor>(),
        get<FinalUrlResolver>(),
        get<DataSource>()
    )
}
    // Calling onOptions with no block keeps the default definition options.
    factory(definition = webViewConfigDefinition).onOptions()

    val repositoryDefinition: Scope.(ParametersHolder) -> Repository = { _ ->
    val superAppRemote = get<SuperAppRemote>()
    Repository(superAppRemote)
}
    factory(definition = repositoryDefinition).onOptions()

    val dataSourceDefinition: Scope.(ParametersHolder) -> DataSource = { _ ->
    DataSource(serviceUrls = get<ServiceUrls>(), tokenStorage = get<TokenStorage>())
}
    factory(definition = dataSourceDefinition).onOptions()

    val useCaseDefinition: Scope.(ParametersHolder) -> UseCase = { _ ->
    UseCase(dataStoreSource = get<DataStoreSource>())
}
    factory(definition = useCaseDefinition).onOptions()

    val shortFollowApiDefinition: Scope.(ParametersHolder) -> ShortFollowApi = { _ ->
    get<Retrofit>(qualifier = ssoQualifier).create(ShortFollowApi::class.java)
}
    // A single, so the Retrofit proxy is created once from the ssoQualifier Retrofit and reused by
    // every Agent.
    single(definition = shortFollowApiDefinition)

    val errorLoggerDefinition: Scope.(ParametersHolder) -> ErrorLogger = { _ ->
    ErrorLogger()
}
    factory(definition = errorLoggerDefinition)

    val location2Definition: Scope.(ParametersHolder) -> Location2 = { _ ->
    Location2(
        serviceUrls = get<ServiceUrls>(),
        tokenStorage = get<TokenStorage>()
    )
}
    factory(definition = location2Definition)

    val collectorDefinition: Scope.(ParametersHolder) -> Collector = { _ ->
    Collector()
}
    factory(definition = collectorDefinition)

    val deliveryPackageDetailOptionsDefinition: Scope.(ParametersHolder) -> DeliveryPackageDetailOptions = { _ ->
    DeliveryPackageDetailOptions(
        get<ServiceUrls>(),
        get<SessionRepository>()
    )
}
    factory(definition = deliveryPackageDetailOptionsDefinition)

    // This qualifier keeps the short-timeout client apart from any unqualified OkHttpClient in the
    // graph, and the FinalUrlResolver lookup below must use the same qualifier.
    val shortFollowClientQualifier = named("shortFollowClient")

    // Redirects are followed, including HTTP to HTTPS switches, so the resolver ends at the final
    // URL. The call timeout caps the whole call, redirects included, at one second.
    val okHttpClientDefinition: Scope.(ParametersHolder) -> OkHttpClient = { _ ->
    OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .callTimeout(1, TimeUnit.SECONDS)
        .connectTimeout(1, TimeUnit.SECONDS)
        .readTimeout(1, TimeUnit.SECONDS)
        .build()
}
    single(qualifier = shortFollowClientQualifier, definition = okHttpClientDefinition)

    // The Range header value "bytes=0-0" asks the server for only the first byte, keeping the body
    // tiny while redirects are followed. The request runs on Dispatchers.IO.
    val finalUrlResolverDefinition: Scope.(ParametersHolder) -> FinalUrlResolver = { _ ->
    RangeDataSource(
        httpClient = get(qualifier = shortFollowClientQualifier),
        dispatcher = Dispatchers.IO,
        rangeHeaderValue = "bytes=0-0"
    )
}
    factory(definition = finalUrlResolverDefinition)
}

/**
 * Wraps declareWebViewModule in a standalone Module so it can be loaded into Koin.
 */
fun webViewKoinModule(): Module {
    return module(
        moduleDeclaration = { declareWebViewModule() }
    )
}

/*
 * Builds a Koin graph from webViewKoinModule plus test bindings, then opens URLs through
 * WebViewViewModel. One TokenExchangeApi records each request and answers "food-token". One
 * CookieStore object, bound both unqualified and as "WebView", records each cookie with the
 * current view model's url state. Reflection proxies fill the other dependencies. The services
 * repository is loaded beforehand with a single service, "food", on one host. Opening that host's
 * URL must exchange the passenger token once and set the service cookie while the url state is
 * still Loading. Opening an unrelated URL must cause no further exchange.
 */
package taxi.tap30.passenger.feature.superapp.webview

import activity.tracking.TrackIdHolder
import analytics.tracking.AnalyticsEventTracker
import analytics.tracking.TrackIdService
import analytics.tracking.TrackerConfigProvider
import android.os.Looper
import app.auth.RefreshTokenRepository
import app.config4.AppConfigSelectorUseCase
import app.config4.GetAppConfigUseCase
import app.config4.UserIdUseCase
import app.config8.AppConfigRepository
import app.cookies.Cookie
import app.cookies.CookieStore
import app.cookies.Domain
import app.dispatch.DispatcherProvider
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.service.config.ServiceKeyConfig
import app.superapp.auth.HttpShortUrlResolver
import app.superapp.auth.TokenExchangeApi
import app.superapp.remote.SuperAppServicesApi
import app.superapp.topnav.ResolvedUrl
import app.superapp.topnav.ShortUrlResolver
import app.superapp.usecase.ServiceKeyHolder
import app.visibility.AppStateRepository
import app.webview.webViewKoinModule
import appconfig.AppConfigCache
import appinfo.AppInfoProvider
import chaparclient.AnalyticsTracker
import com.google.gson.Gson
import cookies.SetHttpAccessTokenCookiesUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import superapp.init.SuperAppInitRepository
import superapp2.SuperAppServicesRepository
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServiceDto
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServicesDto
import taxi.tap30.passenger.feature.superapp.webview.data.TokenExchangeRequest
import taxi.tap30.passenger.feature.superapp.webview.data.TokenExchangeResponse

/** Opening a super-app service's URL exchanges the passenger token and sets the service's cookie before the page is released. */
@RunWith(RobolectricTestRunner::class)
class WebViewViewModelTest {

    /**
     * Proxies interface T and answers each call from its method name alone; by default every call
     * returns null.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Set by open() once the view model is built and before the looper is drained, so cookies set
     * by queued work are recorded with that view model's state.
     */
    private var vm: WebViewViewModel? = null
    /**
     * Exchange requests in the order they were made.
     */
    private val exchanges = mutableListOf<TokenExchangeRequest>()
    /** Domain -> cookies set there, with the view model's load state at that moment. */
    private val setCookies = mutableMapOf<String, Pair<Map<String, String>, Resource<*>?>>()

    private val cookieStore = object : CookieStore {
        override fun getCookie(name: String): Cookie? = null
        override fun setCookie(domain: Domain, attribs: Map<String, String>, overwritingDomains: List<String>) {
            // Keeps only the latest cookies per domain, with the url state at that moment;
            // overwritingDomains is not recorded.
            setCookies[domain.value] = attribs to vm?.currentState?.url
        }
        override fun removeAllCookies() = Unit
        override fun getCookieFlow() = emptyFlow<Pair<Domain, Cookie>>()
    }

    /**
     * Only fastPath, allowedHosts and webViewLoadStates are given in the JSON; the other AppConfig
     * fields stay as Gson leaves them.
     */
    private val config = Gson().fromJson(
        """{"fastPath":{"enable":true,"tokenType":"ACCESS"},"allowedHosts":{"hosts":[]},"webViewLoadStates":{"enable":false}}""",
        AppConfig::class.java,
    )
    /**
     * execute() runs under runBlocking while the test object is built, so the service list is
     * loaded before any view model asks for it.
     */
    private val services = SuperAppServicesRepository(object : SuperAppServicesApi {
        override suspend fun getSuperAppServices() =
            SuperAppServicesDto(listOf(SuperAppServiceDto("food", listOf("eats.ridehub.example"), listOf("eats.ridehub.example"))))
    }).also { runBlocking { it.execute() } }

    private val koin = koinApplication {
        androidContext(RuntimeEnvironment.getApplication())
        modules(webViewKoinModule(), module {
            single<TokenExchangeApi> {
                object : TokenExchangeApi {
                    override suspend fun exchange(body: TokenExchangeRequest) =
                        TokenExchangeResponse("food-token", 3600, null, null, null, null).also { exchanges += body }
                }
            }
            single<ShortUrlResolver> { HttpShortUrlResolver(OkHttpClient(), Dispatchers.Main) }
            single { services }
            single<CookieStore> { cookieStore }
            // The same recorder serves both qualifiers, so cookies written through either store
            // end up in setCookies.
            single<CookieStore>(named("WebView")) { cookieStore }
            // Only getCurrentAppConfig yields the config; other calls return null.
            single<AppConfigRepository> { fake { if (it == "getCurrentAppConfig") config else null } }
            single<AppConfigCache> { fake() }
            // Every call returns a new flow already holding the config.
            single<GetAppConfigUseCase> { fake { MutableStateFlow(config) } }
            // This access token is the one the exchange request must carry.
            single<RefreshTokenRepository> { fake { if (it == "getAccessToken") "passenger-token" else null } }
            // Every dispatcher is Main, so coroutines the view model starts run on the main looper
            // that open() drains.
            single<DispatcherProvider> { fake { Dispatchers.Main } }
            single<AppInfoProvider> { fake() }
            single<SuperAppInitRepository> { fake { MutableStateFlow(null) } }
            single { Gson() }
            single { AppStateRepository() }
            single { AppConfigSelectorUseCase(get(), get()) }
            single { SetHttpAccessTokenCookiesUseCase(get(), get()) }
            single { UserIdUseCase(fake()) }
            single { AnalyticsTracker(fake()) }
            single {
                AnalyticsEventTracker(get(), get(), TrackIdService(TrackIdHolder()), get(), ServiceKeyHolder(ServiceKeyConfig()),
                    TrackerConfigProvider(get(), get()))
            }
        })
    }.koin

    /**
     * parametersOf hands the URL to the view model's definition, and the looper drain then
     * completes its queued work before state is read.
     */
    private fun open(url: String) = koin.get<WebViewViewModel> { parametersOf(url) }.also {
        vm = it
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun serviceUrlGetsItsSessionCookieBeforeThePageLoadsAndOtherUrlsDoNot() {
        val food = "https://eats.ridehub.example/?source_app=ANDROID"
        assertEquals(Success(ResolvedUrl(food, null)), open(food).currentState.url)
        assertEquals(listOf(TokenExchangeRequest("food", "passenger-token")), exchanges)
        // The cookie name is built from the service key. The recorded state is Loading, so the
        // cookie was set before the url state turned to Success.
        assertEquals(mapOf("x-superapp-food-access-token" to "food-token") to Loading, setCookies["eats.ridehub.example"])

        val other = "https://elsewhere.example/page"
        assertEquals(Success(ResolvedUrl(other, null)), open(other).currentState.url)
        // Still one exchange: the second URL's host matches no service.
        assertEquals(1, exchanges.size)
        // After both opens, cookies exist for just these two domains; none were set on the
        // unrelated URL's host.
        assertEquals(setOf("https://app.ridehub.example", "eats.ridehub.example"), setCookies.keys)
    }
}

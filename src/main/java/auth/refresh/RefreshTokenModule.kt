/*
 * Declares the Koin bindings that wire the refresh-token flow: cookie readers, encoders and
 * handlers, the access-token provider, the request interceptor, the OkHttp authenticator and the
 * Retrofit refresh API. Bindings declared with factory build a new object on each lookup, while
 * single ones are shared for the life of the Koin container. Each get() is resolved by type when
 * the object is first asked for, so the order of declarations here does not matter.
 */
package auth.refresh

import app.auth.access.AccessTokenProvider
import app.auth.network.AuthEndpoints
import app.auth.network.AuthInterceptor
import app.auth.network.SessionRequestHandler
import app.cookies.CookieStore
import app.passenger.session.RefreshTokenApi
import app.passenger.session.RefreshTokenApi.RefreshTokenApiFactory
import app.passenger.session.RefreshTokenAuthenticator
import okhttp3.Authenticator
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import jalroLor.AccessTokenProvider as AccessTokenSource
import refreshtoken.cookie.CachedCookiesReader
import refreshtoken.cookie.CookieDecoder
import refreshtoken.cookie.CookieEncoder
import refreshtoken.cookie.CookieManagerSetter
import refreshtoken.cookie.SetCookieHeaderHandler
import refreshtoken.cookie.SsoRefreshDateSaver
import refreshtoken.source.CookieStorageReader
import refreshtoken.source.RefreshCookieStore
import refreshtoken.source.RefreshTokenSource
import refreshtoken.source.SetCookieHeaderRelay
import retrofit2.Retrofit
import sso.SsoTokenUpdater
import cookies.SetHttpAccessTokenCookiesUseCase

fun refreshTokenModule(): Module = module {
    factory<CookieStorageReader> {
        CookieStorageReader(
            cookieStorage = get()
        )
    }

    factory<RefreshTokenSource> {
        RefreshTokenSource(
            refreshTokenRepository = get()
        )
    }

    factory<SetCookieHeaderRelay> {
        SetCookieHeaderRelay(cookieHandler = get())
    }

    // One shared handler, so every consumer of Set-Cookie headers works through the same instance
    // and its collaborators.
    single<SetCookieHeaderHandler> {
        SetCookieHeaderHandler(
            refreshTokenRepository = get(),
            cookieManagerSetter = get(),
            cookieDecoder = get(),
            cookieEncoder = get(),
            cookieStorage = get(),
            ssoRefreshDateSetter = get(),
            setHttpAccessTokenCookiesUseCase = get(),
        )
    }

    factory<CookieManagerSetter> {
        CookieManagerSetter(
            cookieManager = get(),
            persistentStorage = get(),
            cookieDecoder = get(),
        )
    }

    factory<SsoRefreshDateSaver> {
        SsoRefreshDateSaver(
            ssoRefreshDate = get(),
        )
    }

    // Asking for an unnamed CookieStore yields this RefreshCookieStore, while other stores are
    // reached by qualifier, as the WebView one below is.
    factory<CookieStore> {
        RefreshCookieStore(
            cookieStore = get(),
            refreshTokenRepository = get(),
        )
    }

    factory<CookieEncoder> { CookieEncoder() }

    factory<CookieDecoder> { CookieDecoder() }

    factory<CachedCookiesReader> {
        CachedCookiesReader(cookieStorage = get())
    }

    factory { SsoTokenUpdater(cachedCookiesReader = get(), cookieManagerSetter = get()) }

    // The web views' cookie store (named: an unnamed CookieStore is RefreshCookieStore), so the pages opened are signed in.
    factory { SetHttpAccessTokenCookiesUseCase(refreshTokenRepository = get(), cookieStore = get(named("WebView"))) }

    // Holds this scope instead of an API instance, so the RefreshTokenApi is only resolved when
    // create() runs, and each call builds a new one through the factory at the end of the module.
    single<RefreshTokenApiFactory> { RefreshApiProvider(scope = this) }

    // The same single instance answers requests for both AccessTokenProvider and the imported
    // AccessTokenSource type.
    single<AccessTokenProvider> {
        AccessTokenProvider(
            retrofitApiProvider = get(),
            sourceTokenRepository = get(),
            setCookieHeaderHandler = get(),
            preAuthTokenSetter = get()
        )
    } bind AccessTokenSource::class

    // Requests for AuthInterceptor get an AuthEndpoints instance.
    single<AuthInterceptor> {
        AuthEndpoints(
            sourceTokenRepository = get(),
            logOutHandler = get(),
        )
    }

    single<SessionRequestHandler> {
        SessionRequestHandler(
            sourceTokenRepository = get(),
            tokenQuery = get(),
        )
    }

    single<Authenticator> {
        RefreshTokenAuthenticator(
            refreshTokenRepository = get(),
            getAccessTokenUseCase = get(),
            logger = get(),
        )
    }

    // Built from the shared Retrofit each time it is asked for.
    factory<RefreshTokenApi> {
        get<Retrofit>().create(RefreshTokenApi::class.java)
    }
}

package core

import app.debug3.DebugTool
import app.di8.ServerAddressProvider
import app.error.UrlProvider
import app.network2.NetworkSetup
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The app's API client: the shared OkHttp and Retrofit builders, built with the configured server
 * address. The address is read once, when the client is first built, so a changed server takes
 * effect in a new process.
 */
fun apiModule(): Module = module {
    single<UrlProvider> { ServerAddressProvider() }
    // The network setup and the debug tool each get the shared builder before the client is built.
    single<OkHttpClient> {
        get<DebugTool>().addToOKHttpBuilder(
            get<NetworkSetup>().addToOKHttpBuilder(get<OkHttpClient.Builder>())
        ).build()
    }
    single<Retrofit> { get<Retrofit.Builder>().baseUrl(get<UrlProvider>().getUrl()).build() }
}

package analytics2

import app.config6.ApplicationInitializer
import app.network.tls.KeyStoreServerConnectionProvider
import app.network.tls.ServerConnectionProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val analyticsPlatformModule = module {
    factoryOf(::ApplicationInitializer)
    // Requests for ServerConnectionProvider resolve to a new KeyStoreServerConnectionProvider each
    // time, because factory definitions are never cached.
    factoryOf(::KeyStoreServerConnectionProvider) { bind<ServerConnectionProvider>() }
}

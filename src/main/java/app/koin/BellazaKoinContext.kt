package app.koin

import app.config3.BellazaConfig
import app.navigation8.ApiAuthProvider
import app.navigation8.RideRequestNavigator
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Holds the Bellaza [KoinApplication]. [init] does nothing once an application is held;
 * [close] closes it and clears it.
 */
public object BellazaKoinContext {
    private var koinApp: KoinApplication? = null

    public val isInitialized: Boolean get() = koinApp != null

    /**
     * Throws through requireKoinApp before init or after close.
     */
    public val koin: Koin get() = requireKoinApp().koin

    public fun init(
        config: BellazaConfig = BellazaConfig(),
        externalApplicationHeaderData: ApiAuthProvider,
        externalApplicationNavigation: RideRequestNavigator,
        platformModulesDeclaration: (KoinApplication.() -> Unit)? = null,
    ) {
        // A second init is ignored, so a new config or navigator only takes effect after close.
        if (koinApp != null) return
        koinApp = koinApplication {
            // Platform declarations are applied before the Bellaza modules are added to the same
            // application.
            platformModulesDeclaration?.invoke(this)
            modules(
                getBellazaKoinModules(
                    externalApplicationHeaderData = externalApplicationHeaderData,
                    externalApplicationNavigation = externalApplicationNavigation,
                    config = config,
                )
            )
        }
    }

    public fun close() {
        koinApp?.close()
        // Cleared after closing so isInitialized turns false and a later init builds a fresh
        // application.
        koinApp = null
    }

    public fun requireKoinApp(): KoinApplication =
        koinApp ?: error(
            "BellazaKoinContext is not initialized. " +
                "Call BellazaKoinContext.init() first.",
        )
}

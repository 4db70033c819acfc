package app.dispatch

import dispatchers.DefaultDispatcherProvider

/**
 * The name most of the app uses for [DispatcherProvider]: one type, so a provider bound under
 * either name serves both.
 */
typealias CoroutineDispatcherProvider = DispatcherProvider

/**
 * The app's dispatcher provider: UI on Main, IO and background work on the IO pool.
 */
fun coroutineDispatcherProvider(): CoroutineDispatcherProvider = DefaultDispatcherProvider()

/**
 * Java-friendly access to [coroutineDispatcherProvider] for classes that build their own.
 */
object DispatcherProviders {
    @JvmStatic
    fun coroutineDispatcherProvider(): CoroutineDispatcherProvider = app.dispatch.coroutineDispatcherProvider()
}

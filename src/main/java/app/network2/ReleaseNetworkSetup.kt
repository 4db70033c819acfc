package app.network2

import android.app.Application
import okhttp3.OkHttpClient

/**
 * The network setup of a build without network debugging tools: nothing to start or stop, and
 * clients and DNS pass through unchanged.
 */
class ReleaseNetworkSetup : NetworkSetup {
    override fun start(application: Application) = Unit

    override fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    override fun stop() = Unit
}

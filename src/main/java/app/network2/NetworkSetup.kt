package app.network2

import android.app.Application
import okhttp3.Dns
import okhttp3.OkHttpClient

/**
 * Returns a builder, so callers should use the result rather than the passed one.
 */
interface NetworkSetup {
    fun start(application: Application)

    fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    fun stop()

    /**
     * Allow the network setup implementation to provide their own DNS implementation. Defaults to just being a
     * pass-through.
     */
    fun wrapSystemDns(dns: Dns): Dns {
        return dns
    }
}

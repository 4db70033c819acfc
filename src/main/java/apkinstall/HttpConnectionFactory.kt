/*
 * Builds GET connections wrapped by Firebase Performance instrumentation, with 15-second connect
 * and read timeouts.
 */
package apkinstall

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

class HttpConnectionFactory {
    fun createConnection(url: String): HttpURLConnection {
        // A URL that is not HTTP fails the cast.
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        return connection
    }
}

/*
 * Builds extra socket headers from a version tag and the subscribed channels.
 */
package taxi.sollafen.socket.core

import android.util.Base64
import androidx.annotation.Keep
import com.google.gson.Gson
import java.nio.charset.Charset

@Keep
class SocketExtraHeaders {
    fun getExtraHeadersMap(gson: Gson, subscribedChannels: Map<String, String>): Map<String, List<String>> {
        // Base64.DEFAULT inserts line breaks, so the output is split into lines and blank ones
        // dropped; each chunk becomes one header value.
        val encodedChannels = Base64.encodeToString(gson.toJson(subscribedChannels).toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
            .lineSequence()
            .filter { it.isNotBlank() }
            .toList()

        return mapOf(
            "x-version" to listOf("2"),
            "Subscribed-Channels" to encodedChannels,
        )
    }
}

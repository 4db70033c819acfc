/*
 * Builds extra socket headers: a fixed x-version of 2, and Subscribed-Channels holding the event
 * name-to-version map as Base64-encoded JSON.
 */
package taxi.sollafen.pack.data.socket.core

import android.util.Base64
import androidx.annotation.Keep
import java.nio.charset.Charset
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Keep
internal class SocketExtraHeaders {

    fun getExtraHeadersMap(json: Json): Map<String, List<String>> {

        val mapping = SocketEvent.versionMapping
        val mappingTypeAdapter = MapSerializer(String.serializer(), String.serializer())
        // Uses the caller's Json settings; the object keeps entry order, e.g.
        // {"v1/ping":"v1","scheduledDelivery/getOrder":"v1","unknown":"v1"}.
        val result = json.encodeToJsonElement(mappingTypeAdapter, mapping)
        // Base64.DEFAULT wraps its output, so each non-blank line becomes one header value
        val encodedHeaders = Base64.encodeToString(result.toString().toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
            .lines().filter { it.isNotBlank() }

        // Values are lists so one header can repeat; the lines stay in Base64 order, so joining
        // them restores the full encoding.
        return mapOf(
            "x-version" to listOf("2"),
            "Subscribed-Channels" to encodedHeaders,
        )
    }
}

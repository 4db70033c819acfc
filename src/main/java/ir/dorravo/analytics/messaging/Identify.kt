/*
 * Defines the identify system event, which Moshi serializes with an optional identity string.
 */
package ir.dorravo.analytics.messaging

import ir.dorravo.internal.messaging.message.SystemEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Identify(
    @Json(name = "identity")
    val identity: String? = null
) : SystemEvent("identify")

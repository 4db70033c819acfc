/*
 * Parses an action log's stored JSON text into a JsonObject; malformed or non-object text throws.
 */
package app.remote.model

import app.model3.Log as ActionLog
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

fun ActionLog.toJsonObject(): JsonObject = Json.decodeFromString(value)

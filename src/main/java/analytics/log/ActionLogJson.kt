/*
 * Encodes an ActionLog as a JSON string using the default Json configuration.
 */
package analytics.log

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun ActionLog.toJson(): String {
    return Json.Default.encodeToString(this)
}

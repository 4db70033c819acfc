/*
 * Reminder action: a required type string and an optional url, HTTP method and title.
 */
package taxi.tap30.passenger.domain.entity

data class ReminderAction(
    val type: String,
    val url: String?,
    val httpMethod: String?,
    val title: String?
)

/*
 * One ticket shortcut entry, where only the description may be null.
 */
package taxi.tap30.passenger.domain.entity.ridehistory

data class RideHistoryTicketShortcutItemConfig(
    val key:String,
    val title: String,
    val description: String?,
    val actionUrl: String,
    val iconUrl: String

)

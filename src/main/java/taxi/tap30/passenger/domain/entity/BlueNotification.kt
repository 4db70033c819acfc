package taxi.tap30.passenger.domain.entity

/**
 * Blue notification contains informative data which tells [BlueNotification.title] to passenger
 */
data class BlueNotification(
    val type: BlueNotificationType? = null,
    val title: CharSequence = "",
    val infoIcon: Boolean = false
)

package app.smartcommute

/**
 * Pairs one origin with a list of destinations, offered through a single service.
 */
data class SmartCommutePreview(

    val origin: LocationPin,
    val destinations: List<LocationPin>,
    val commutePreviewToken: String,
    val title: String,
    val description: String,
    val snoozeMinutes: Int,
    val ttl: Int,
    val service: SmartCommuteService
)

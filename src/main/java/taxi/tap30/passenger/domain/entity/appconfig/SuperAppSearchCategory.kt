package taxi.tap30.passenger.domain.entity.appconfig

/**
 * Keeps the category's name apart from its displayName, plus an image string.
 */
data class SuperAppSearchCategory(
        val name: String,
        val displayName: String,
        val image: String,
)

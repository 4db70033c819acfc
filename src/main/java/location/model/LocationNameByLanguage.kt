package location.model

/**
 * A place name in English (name) and in Persian (nameFa).
 */
data class LocationNameByLanguage(
    val name: String,
    val nameFa: String,
)

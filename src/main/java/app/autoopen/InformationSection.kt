package app.autoopen

/**
 * One side of a proposal's information table. unit belongs to the title and descriptionUnit to
 * the description.
 */
data class InformationSection(
    val title: String,
    val unit: String?,
    val description: String,
    val descriptionUnit: String?,
    val isDescriptionStrikethrough: Boolean
)

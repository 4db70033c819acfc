/*
 * Holds suggestion titles and description. Both flags treat null and empty titles the same.
 */
package app.superappincentive

data class TaldaLiaModel(
    val originTitle: String?,
    val destinationTitle: String?,
    val description: String,
) {
    val hasBothLocationTitles =
        !originTitle.isNullOrEmpty() && !destinationTitle.isNullOrEmpty()

    /**
     * When both flags are false, exactly one title is present.
     */
    val hasNeitherLocationTitle =
        originTitle.isNullOrEmpty() && destinationTitle.isNullOrEmpty()
}

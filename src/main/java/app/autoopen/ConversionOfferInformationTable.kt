package app.autoopen

/**
 * The two sections of a proposal's details side by side, and the line under them.
 */
data class ConversionOfferInformationTable(
    val rightSection: InformationSection,
    val leftSection: InformationSection,
    val bottomSection: BottomSection
)

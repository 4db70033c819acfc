package licenceplate

/**
 * Size of a drawn licence plate: it picks the border colour, text style and icon size.
 */
enum class LicencePlateSize {
    Medium,
    Large,
}

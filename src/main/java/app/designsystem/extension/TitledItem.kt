package app.designsystem.extension

/**
 * Base for anything shown with a single title string.
 */
interface TitledItem {
    val title: String
}

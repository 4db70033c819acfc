package designsystem.components

/**
 * Which text of a notice a colour is asked for: its title or its description.
 */
enum class TextRole {
    Title,
    Description,
}

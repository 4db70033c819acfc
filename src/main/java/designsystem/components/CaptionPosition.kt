package designsystem.components

/**
 * Horizontal placement of a caption's text.
 */
enum class CaptionPosition {
    Start,
    Center,
}

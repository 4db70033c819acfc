package app.entrance

/**
 * Colour scheme of the entrance pins and the venue polygon: blue while picking the origin, black
 * for the destination. The controllers keep the last one drawn and redraw when it changes.
 */
enum class PinColor {
    BLUE,
    BLACK,
}

package ridepreviewscreen

/**
 * The sheet offset after a drag by [deltaY]; the sheet is only pulled down, so the offset never
 * goes above its resting place (0).
 */
internal fun nextDragOffset(currentOffset: Float, deltaY: Float): Float =
    (currentOffset + deltaY).coerceAtLeast(0f)

/** The sheet is dismissed once it has been pulled down as far as the threshold or further. */
internal fun shouldDismissAfterDrag(currentOffset: Float, dismissThreshold: Float): Boolean =
    currentOffset >= dismissThreshold

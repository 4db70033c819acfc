package layout.size

/**
 * Return a [Size] with the provided [width] in pixels.
 */
fun Size(width: Int, height: Dimension2): Size {
    return Size(Dimension(width), height)
}


/** Returns true if the size is [Size.ORIGINAL]. */
fun Size.isOriginal(): Boolean {
    // Uses data-class equality, so any Size whose two dimensions are both OriginalDimension
    // matches.
    return this == Size.ORIGINAL
}

/**
 * Return a [Size] with the provided [height] in pixels.
 */
fun Size(width: Dimension2, height: Int): Size {
    return Size(width, Dimension(height))
}

/**
 * Return a [Size] with the provided [width] and [height] in pixels.
 */
fun Size(
    width: Int,
    height: Int
): Size {
    return Size(Dimension(width), Dimension(height))
}

package view.size

/**
 * A pair of width and height [Dimension]s.
 *
 * @param width The width dimension.
 * @param height The height dimension.
 */
public data class Size(val width: Dimension, val height: Dimension) {

    /**
     * Any Size of two Undefined dimensions equals ORIGINAL through data-class equality.
     */
    public companion object {

        /** A [Size] whose width and height are both [Dimension.Undefined]. */
        @JvmField public val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

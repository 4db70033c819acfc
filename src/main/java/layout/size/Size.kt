package layout.size

/**
 * A size consisting of a [width] and a [height].
 */
data class Size(val width: Dimension2, val height: Dimension2) {

    companion object {
        @JvmField
        val ORIGINAL = Size(Dimension2.OriginalDimension, Dimension2.OriginalDimension)
    }
}

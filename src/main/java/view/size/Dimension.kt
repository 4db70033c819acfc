package view.size

import androidx.annotation.Px

/**
 * A dimension of a [Size]: either [Undefined] or a positive number of [Pixels].
 */
public sealed class Dimension {

    /**
     * A dimension without a defined value.
     */
    public object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }

    /**
     * A dimension that represents a size in number of pixels.
     *
     * @param px The number of pixels to represent. Must be > 0.
     */
    public class Pixels(@Px @JvmField val px: Int) : Dimension() {
        init {
            // Zero and negative counts throw; an absent size uses Undefined.
            require(px > 0) { "px must be > 0." }
        }

        /**
         * Equal by px value, and hashCode returns px so hashing agrees.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is Pixels && px == other.px
        }

        override fun hashCode() = px

        override fun toString() = "$px"
    }
}

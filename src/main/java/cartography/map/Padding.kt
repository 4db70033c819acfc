/*
 * Serializable per-side insets; the one-argument constructor uses one value for all four sides.
 */
package cartography.map

import java.io.Serializable

data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int) :
    Serializable {
    constructor(all: Int) : this(all, all, all, all)
}

/*
 * Four per-side integer insets; the one-value constructor repeats one value.
 */
package app.map.model2

import java.io.Serializable

data class MapPadding(val left: Int, val top: Int, val right: Int, val bottom: Int) :
    Serializable {

    constructor(all: Int) : this(all, all, all, all)

}

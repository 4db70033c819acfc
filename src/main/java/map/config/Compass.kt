/*
 * Compass setting: either off, or on with a top margin and a drawable icon.
 */
package map.config

import androidx.annotation.DrawableRes

sealed class Compass {
    data object Disabled : Compass()

    data class Enabled(
        val marginTop: Float,
        @DrawableRes
        val icon: Int
    ) : Compass()

}

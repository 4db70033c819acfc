/*
 * Converts a HexColor to a packed ARGB Int and reads each 0 to 255 channel by shift and mask.
 */
package cartography.map

import android.graphics.Color

internal val HexColor.color: Int
    get() = Color.parseColor(hexString)

internal val Int.alpha: Int
    get() = this shr 24 and 255

internal val Int.red: Int
    get() = this shr 16 and 255

internal val Int.green: Int
    get() = this shr 8 and 255

internal val Int.blue: Int
    get() = this shr 0 and 255

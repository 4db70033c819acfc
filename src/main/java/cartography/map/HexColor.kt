/*
 * Wraps a color string and builds one from an ARGB Int as eight uppercase hex digits after '#',
 * e.g. 0xFF00FF00 gives #FF00FF00.
 */
package cartography.map

import android.graphics.Color
import kotlin.jvm.JvmInline

@JvmInline
value class HexColor(val hexString: String) {
    override fun toString(): String = "Color(hexString=$hexString)"

    companion object {
        operator fun invoke(i: Int): HexColor = fromInt(i)

        fun fromInt(i: Int): HexColor = run {
            "#%08X".format(0xFFFFFFFF and Color.argb(i shr 24 and 0xFF, i shr 16 and 0xFF, i shr 8 and 0xFF, i and 0xFF).toLong()).let(::HexColor)
        }
    }
}

package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A length in pixels, kept apart from Dp so the two cannot be mixed up. Kotlin form of Pixel.java
 * and PixelKt.java.
 */
@JvmInline
value class Pixel(val value: Float) {

    @Stable
    operator fun div(other: Pixel): Pixel = Pixel(value / other.value)

    @Stable
    operator fun minus(other: Pixel): Pixel = Pixel(value - other.value)

    @Stable
    operator fun plus(other: Pixel): Pixel = Pixel(value + other.value)

    /**
     * Converts with the density of the current composition.
     */
    @Composable
    fun toDp(): Dp = LocalDensity.current.run { value.toDp() }
}

val Float.px: Pixel
    get() = Pixel(this)

val Int.px: Pixel
    get() = Pixel(this.toFloat())

/**
 * Converts with the density of the current composition.
 */
@Composable
fun Dp.toPx(): Pixel = Pixel(LocalDensity.current.run { this@toPx.toPx() })

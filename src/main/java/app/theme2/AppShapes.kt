package app.theme2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Holds a Lazy so the shapes are built on first read, not at declaration.
 */
val LocalShapes: ProvidableCompositionLocal<Lazy<ShapeSet>> = staticCompositionLocalOf { lazyShapes() }

fun lazyShapes(): Lazy<ShapeSet> {
    // Each call yields a new Lazy; shapes are created once per instance.
    return lazy { createShapes() }
}

/**
 * full uses 999.dp, so shapes under 1998.dp tall render as pills.
 */
fun createShapes() = ShapeSet(
    ci10 = RoundedCornerShape(50),
    ci6 = CircleShape,
    ci5 = RoundedCornerShape(bottomEndPercent = 50, bottomStartPercent = 50),
    ci7 = RoundedCornerShape(20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
    r2 = RoundedCornerShape(2.dp),
    r4 = RoundedCornerShape(4.dp),
    r6 = RoundedCornerShape(6.dp),
    r8 = RoundedCornerShape(8.dp),
    r10 = RoundedCornerShape(10.dp),
    r12 = RoundedCornerShape(12.dp),
    r16 = RoundedCornerShape(16.dp),
    r16Top = RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp),
    r18 = RoundedCornerShape(18.dp),
    r20 = RoundedCornerShape(20.dp),
    r20Top = RoundedCornerShape(topEnd = 20.dp, topStart = 20.dp),
    r24 = RoundedCornerShape(24.dp),
    r24Top = RoundedCornerShape(topEnd = 24.dp, topStart = 24.dp),
    r26 = RoundedCornerShape(26.dp),
    full = RoundedCornerShape(999.dp),
)

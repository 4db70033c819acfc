/*
 * Builds one fixed set of Compose shapes and exposes it through a static composition local. The
 * set is wrapped in Lazy, so the shapes are created only on first access.
 */
package app.theme2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * This default is used wherever no provider supplies a value, so shapes work without setup.
 */
val LocalShapes: ProvidableCompositionLocal<Lazy<ShapeSet>> = staticCompositionLocalOf { lazyShapes() }

fun lazyShapes(): Lazy<ShapeSet> {
    return lazy { createShapes() }
}

/**
 * Percent corners scale with size: pill uses 50 percent for fully rounded ends. bottomSheet passes
 * 20.dp as topStart, so only its two top corners are rounded.
 */
fun createShapes() = ShapeSet(
    pill = RoundedCornerShape(50),
    circle = CircleShape,
    bottomCircle = RoundedCornerShape(bottomEndPercent = 50, bottomStartPercent = 50),
    bottomSheet = RoundedCornerShape(20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
    round2 = RoundedCornerShape(2.dp),
    round4 = RoundedCornerShape(4.dp),
    round6 = RoundedCornerShape(6.dp),
    round8 = RoundedCornerShape(8.dp),
    round10 = RoundedCornerShape(10.dp),
    round12 = RoundedCornerShape(12.dp),
    round16 = RoundedCornerShape(16.dp),
    topRound16 = RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp),
    round18 = RoundedCornerShape(18.dp),
    round20 = RoundedCornerShape(20.dp),
    topRound20 = RoundedCornerShape(topEnd = 20.dp, topStart = 20.dp),
    round24 = RoundedCornerShape(24.dp),
    topRound24 = RoundedCornerShape(topEnd = 24.dp, topStart = 24.dp),
    round26 = RoundedCornerShape(26.dp),
    roundFull = RoundedCornerShape(999.dp),
)

package app.theme3

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import app.shapes.ShapeTokens

/**
 * pill uses 50 percent corners, so both ends are half circles at any height. Corners left out stay
 * square: rightR16 keeps topEnd square and leftR16 keeps topStart square. Start and end swap sides
 * in right-to-left layouts.
 */
fun createDefaultShapes(): ShapeTokens = ShapeTokens(
    pill = RoundedCornerShape(50),
    circle = CircleShape,

    radius8 = RoundedCornerShape(CornerSize(8.dp)),
    radius6 = RoundedCornerShape(CornerSize(6.dp)),
    radius4 = RoundedCornerShape(CornerSize(4.dp)),
    radius2 = RoundedCornerShape(2.dp),
    radius1 = RoundedCornerShape(1.dp),

    r10 = RoundedCornerShape(10.dp),
    r12 = RoundedCornerShape(12.dp),
    r16 = RoundedCornerShape(16.dp),
    r18 = RoundedCornerShape(18.dp),
    r20 = RoundedCornerShape(20.dp),
    r24 = RoundedCornerShape(24.dp),
    r26 = RoundedCornerShape(26.dp),
    r32 = RoundedCornerShape(32.dp),
    r40 = RoundedCornerShape(40.dp),

    // Common patterns
    topR20 = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    topR16 = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    topR12 = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    rightR16 = RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp),
    leftR16 = RoundedCornerShape(topEnd = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp),
    noBL16 = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 16.dp),
    noBR16 = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 16.dp),
    bottomR12 = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp),
    bottomR20 = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp),
)

/**
 * With no provider, createDefaultShapes is used; replacing the provided value recomposes
 * everything beneath it.
 */
val LocalShapes: ProvidableCompositionLocal<ShapeTokens> = staticCompositionLocalOf { createDefaultShapes() }

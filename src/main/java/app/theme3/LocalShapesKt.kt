/*
 * Builds one fixed set of shape tokens and makes it the default of LocalShapes, so any composable
 * that reads this local without a provider above it gets these shapes. Each rN token rounds all
 * four corners by N dp; for example, r12 uses 12 dp. Passing CornerSize(8.dp) or passing 8.dp
 * directly gives the same even radius on every corner. The topRound tokens keep both bottom
 * corners square, and the bottomRound tokens keep both top corners square.
 */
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
 * square: topEndEdge keeps topEnd square and topStartEdge keeps topStart square. Start and end swap sides
 * in right-to-left layouts.
 */
fun createDefaultShapes(): ShapeTokens = ShapeTokens(
    pill = RoundedCornerShape(50),
    circle = CircleShape,

    r8 = RoundedCornerShape(CornerSize(8.dp)),
    r6 = RoundedCornerShape(CornerSize(6.dp)),
    r4 = RoundedCornerShape(CornerSize(4.dp)),
    r2 = RoundedCornerShape(2.dp),
    r1 = RoundedCornerShape(1.dp),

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
    topRound20 = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    topRound16 = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    topRound12 = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    topEndEdge = RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp),
    topStartEdge = RoundedCornerShape(topEnd = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp),
    bottomEndEdge = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 16.dp),
    bottomStartEdge = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 16.dp),
    bottomRound12 = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp),
    bottomRound20 = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp),
)

/**
 * Being a static local, its reads are not tracked one by one: providing a different ShapeTokens
 * recomposes all the content under that provider, so it fits values that change rarely, such as a
 * theme's shapes.
 */
val LocalShapes: ProvidableCompositionLocal<ShapeTokens> = staticCompositionLocalOf { createDefaultShapes() }

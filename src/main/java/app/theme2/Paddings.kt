package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

// Kotlin form of PaddingsKt.java, whose Dp constructor calls Java cannot make.

/**
 * Static local holding a Lazy, so defaults are built only on first read; providing a new value
 * recomposes everything below.
 */
val localPadding: ProvidableCompositionLocal<Lazy<PaddingValues2>> = staticCompositionLocalOf { defaultPaddingsLazy() }

fun defaultPaddingsLazy(): Lazy<PaddingValues2> = lazy { defaultPaddings() }

/**
 * Seventeen values, 2 to 20 dp by twos, then 24, 26, 28, 32, 36, 40 and 56; order follows
 * PaddingValues2's constructor.
 */
fun defaultPaddings(): PaddingValues2 = PaddingValues2(
    2.dp, 4.dp, 6.dp, 8.dp, 10.dp, 12.dp, 14.dp, 16.dp, 18.dp, 20.dp,
    24.dp, 26.dp, 28.dp, 32.dp, 36.dp, 40.dp, 56.dp,
)

package compose.extension

import androidx.compose.ui.graphics.Color

/**
 * Parses a colour string such as "#RRGGBB" or "#AARRGGBB" into a Compose colour; a string that
 * android.graphics.Color cannot parse gives null.
 */
fun String.toComposeColorOrNull(): Color? =
    runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()

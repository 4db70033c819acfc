package compose.extension

import androidx.compose.ui.graphics.Color

/** Like toComposeColorOrNull, but a string that cannot be parsed gives Color.Transparent. */
fun String.toComposeColorOrTransparent(): Color = toComposeColorOrNull() ?: Color.Transparent

package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The bold form of subtitleLarge: same size and colour, bold weight.
 */
val Typography.subtitleLargeBold: TextStyle
    @Composable get() = MaterialTheme.typography.subtitleLarge.copy(fontWeight = FontWeight.Bold)

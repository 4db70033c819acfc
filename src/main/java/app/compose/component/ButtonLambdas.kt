/*
 * Holds a shared composable lambda that shows a small spinner, usable only inside
 * AnimatedVisibility content because of its receiver.
 */
package app.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ButtonLambdas {
    /**
     * Spinner is 24dp with a 2dp stroke, tinted with the theme's onPrimary color.
     */
    val loadingLambda: (@Composable AnimatedVisibilityScope.() -> Unit) = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colors.onPrimary,
            strokeWidth = 2.dp
        )
    }
}

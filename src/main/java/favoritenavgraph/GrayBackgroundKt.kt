/*
 * Fills all the space it is given with the theme's backdrop colour and hands clicks to the
 * caller's onClick through touchable.
 */
package favoritenavgraph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.backdrop
import app.designsystem.extension.touchable

@Composable
internal fun GrayBackground(onClick: () -> Unit) {
  // Spacer draws nothing of its own, so only the modifier chain sets its size, colour and clicks.
  Spacer(
    modifier = Modifier
      .fillMaxSize()
      .background(
        color = MaterialTheme.colors.backdrop
      )
      .touchable(onClick = { onClick() })
  )
}

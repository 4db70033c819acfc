/*
 * Draws an empty Compose spacer whose width and height both equal the spacing token's value.
 */
package app.designsystem.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CalbevanSpacer(type: SpacingToken, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.size(type.value))
}

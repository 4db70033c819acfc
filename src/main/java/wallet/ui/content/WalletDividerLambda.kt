/*
 * Holds a single shared lambda that draws a thin divider, typed with an AnimatedVisibilityScope
 * receiver so it can be passed as animated content.
 */
package wallet.ui.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider

internal val WalletDividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    GalrotixDivider(DividerType.Thin(false, false))
}

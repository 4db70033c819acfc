/*
 * Builds a floating top app bar with a back arrow on the leading side, an empty centre and an
 * elevated pill button on the trailing side. Both actions are plain callbacks supplied by the
 * caller, so the bar keeps no state of its own. The caller's modifier is applied to the whole bar.
 */
package wallet.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.ui.topappbar.AppBarNavigationIcon
import app.ui.topappbar.FloatingContentType
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.wallet.R

@Composable
internal fun WalletAppBar(
    onBackClick: () -> Unit,
    onTransactionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    GalrotixNewTopAppBar(
        modifier = modifier,
        behavior = TopAppBarBehavior.Floating(
            leading = FloatingContentType.Default(
                config = AppBarNavigationIcon(
                    icon = GalrotixTheme.icons.filled.arrowBack,
                    onClick = onBackClick,
                    hasBadge = false
                )
            ),
            center = FloatingContentType.None2,
            trailing = FloatingContentType.Custom(
                content = {
                    GalrotixButton(
                        type = ButtonType.Elevated,
                        size = ImageSize.Medium,
                        content = ButtonContent.Pill(
                            title = stringResource(R.string.transactions_label)
                        ),
                        onClick = onTransactionsClick
                    )
                }
            ),
        )
    )
}

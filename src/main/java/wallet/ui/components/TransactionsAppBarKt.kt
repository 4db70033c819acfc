/*
 * Builds a fixed, collapsed top bar for the transactions screen. It has a back button and a
 * trailing ghost pill button for support. The caller supplies both click callbacks, and their
 * clicks are passed straight through.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.wallet.R

@Composable
public fun TransactionsAppBar(
  onSupportClick: () -> Unit,
  onBackClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  GalrotixNewTopAppBar(
    behavior = TopAppBarBehavior.Fixed(
      showNavigationButton = true,
      onNavigationButtonClick = onBackClick,
      title = stringResource(R.string.transactions_label),
      trailingType = TopAppTrailingAction.CustomTrailingAction {
        // The caller's modifier goes on this trailing button, not on the bar, with end padding
        // added after whatever the caller set, so any size or padding the caller passes affects
        // only the support button.
        GalrotixButton(
          type = ButtonType.Ghost,
          size = ImageSize.Medium,
          content = ButtonContent.Pill(
            title = stringResource(R.string.sollafen_pay_suppot_label),
            iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.support),
          ),
          modifier = modifier.padding(end = GalrotixTheme.paddings.padding16),
          onClick = onSupportClick,
        )
      },
      state = GalrotixNewTopAppBarState.Collapsed,
      showDivider = false,
    )
  )
}

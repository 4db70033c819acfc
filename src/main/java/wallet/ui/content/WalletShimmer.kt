/*
 * Renders a placeholder wallet screen: a floating top bar, then two card shimmers stacked beneath
 * it. The bar's back arrow and transactions pill pass taps straight to the caller's lambdas, so
 * the bar stays usable while only shimmers are shown.
 */
package wallet.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import wallet.ui.components.WalletCardShimmer

/**
 * The caller's modifier is chained before fillMaxSize, so it can add padding or background while
 * the column still fills the space it is given.
 */
@Composable
internal fun WalletShimmer(
    onBackClick: () -> Unit,
    onTransactionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Floating(
                leading = FloatingContentType.Default(
                    config = AppBarNavigationIcon(
                        icon = GalrotixTheme.icons.filled.arrowBack,
                        onClick = onBackClick
                    )
                ),
                center = FloatingContentType.None2,
                trailing = FloatingContentType.Custom {
                    GalrotixButton(
                        size = ImageSize.Medium,
                        type = ButtonType.Elevated,
                        content = ButtonContent.Pill(stringResource(R.string.transactions_label)),
                        onClick = onTransactionsClick
                    )
                }
            )
        )

        // This theme padding separates the bar from the first card. The same value is reused
        // between the cards and as their horizontal inset, which keeps the spacing uniform.
        Spacer(Modifier.size(GalrotixTheme.paddings.padding16))

        WalletCardShimmer(
            Modifier.padding(
                horizontal = GalrotixTheme.paddings.padding16
            )
        )

        Spacer(Modifier.size(GalrotixTheme.paddings.padding16))

        // This second placeholder card is identical to the first. Because the column is arranged
        // from the top, any leftover height stays below it.
        WalletCardShimmer(
            Modifier.padding(
                horizontal = GalrotixTheme.paddings.padding16
            )
        )
    }
}

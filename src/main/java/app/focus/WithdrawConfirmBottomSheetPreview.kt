/*
 * Holds two composable lambdas that need different receivers. The first renders
 * WithdrawConfirmBottomSheet with a Success withdraw, which wraps a request for a card with daily
 * settlement, and a Loading withdraw result. All of its callbacks do nothing. The second needs an
 * AnimatedVisibilityScope and draws one row holding an info icon and the daily withdraw notice
 * text. Neither lambda reads or changes any shared state.
 */
package app.focus

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resource.Loading
import app.resource.Success
import app.theme2.GalrotixTheme
import app.invest.withdraw.model.WithdrawRequest
import taxi.tap30.passenger.feature.directdebit.R
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

data object WithdrawConfirmBottomSheetPreview {

    /**
     * withdraw and withdrawResult hold different resource states at the same time, Success and
     * Loading, so the sheet gets both the request data and an unfinished result.
     */
    val withdrawConfirmSheetPreview: @Composable ColumnScope.() -> Unit = {
        WithdrawConfirmBottomSheet(
            withdraw = Success(
                data = WithdrawRequest(
                    amount = 10_000,
                    userSettlement = UserSettlement(
                        cardNumber = "6063730000000000",
                        paymentType = UserSettlement.PaymentType.Daily,
                        fullName = "باب دیلن",
                    )
                )
            ),
            withdrawResult = Loading,
            onCloseClick = {},
            onClick = {}
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means it can only be called inside AnimatedVisibility
     * content. The row fills the width with padding20 on each side, starts its children at the
     * leading edge and centers them vertically.
     */
    val animatedVisibilityPreview: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GalrotixTheme.paddings.padding20),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // icon
            Icon(
                imageVector = GalrotixTheme.icons.outlined.circledInfo,
                contentDescription = stringResource(R.string.daily_withdraw_notice),
                modifier = Modifier.size(15.dp),
                tint = GalrotixTheme.colors.content.tertiary,
            )
            // Inside the Row, this adds an 8.dp gap between the 15.dp icon and the notice text.
            Spacer(modifier = Modifier.size(8.dp))
            // notice
            Text(
                text = stringResource(R.string.daily_withdraw_notice),
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.body.xSmall,
            )
        }

    }
}

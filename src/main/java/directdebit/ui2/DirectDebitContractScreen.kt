/*
 * Draws the direct debit contract screen as one vertically scrolling column: a floating back bar,
 * an optional notice, the contract card, then a rounded settings card holding the auto-charge row
 * and a delete row. Apart from the scroll position it holds no state. Every flag comes in as a
 * parameter and every user action leaves through a callback, so the caller owns all updates.
 */
package directdebit.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.domain.entity.DirectDebitContractNotice as ContractNotice
import directdebit.model.DirectDebitContract
import app.directdebit.ui.ContractSettingsRow
import app.directdebit.ui.DirectDebitContract
import app.directdebit.ui.DirectDebitContractNotice
import app.theme2.GalrotixTheme
import app.ui.topappbar.AppBarNavigationIcon
import app.ui.topappbar.FloatingContentType
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior
import compose.extension.AnimatedOptionalVisibility
import app.text3.toPx
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent
import taxi.tap30.R
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.feature.directdebit.R as DirectDebitR

/**
 * Flags such as isAutoRidePayEnabled are only displayed here and never changed. The caller must
 * pass the new value back in for the UI to move.
 */
@Composable
fun DirectDebitContractContent(
    contract: DirectDebitContract,
    onBackClick: () -> Unit,
    onNoticeButtonClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onNoticeDismissClick: () -> Unit,
    onSwitchChange: () -> Unit,
    onChangeBankClick: () -> Unit,
    onAutoRidePayChange: () -> Unit,
    onEditAutoChargeClick: () -> Unit,
    isNoticeActionEnabled: Boolean,
    isChecked: Boolean,
    isAutoRidePayEnabled: Boolean,
    hideNotice: Boolean,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll offset survives recomposition.
    val scrollState = rememberScrollState()
    // White at the top, fading to clear. Four evenly spaced stops put white at 0, one third and
    // two thirds of 320dp, so it stays solid to about 213dp and fades out by 320dp. endY is in
    // pixels, as Brush.verticalGradient expects, and past it the last color is clamped.
    val gradient: Brush =
        Brush.verticalGradient(
            colors = listOf(
                Color.White,
                Color.White,
                Color.White,
                Color.Transparent
            ),
            startY = 0F,
            endY = 320.dp.toPx()
        )
    // hideNotice overrides the contract. With hideNotice false but contract.notice null the result
    // is still null, and null removes both the notice and the gradient.
    val contractNotice: ContractNotice? = if (!hideNotice) {
        contract.notice
    } else {
        null
    }

    // The backgrounds come before verticalScroll, so they fill the viewport and do not scroll, and
    // the gradient covers the surface color only while a notice exists. statusBarsPadding comes
    // after the scroll, so the inset scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.background)
            .then(if (contractNotice != null) Modifier.background(gradient) else Modifier)
            .verticalScroll(scrollState)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Floating(
                leading = FloatingContentType.Default(
                    config = AppBarNavigationIcon(
                        icon = GalrotixTheme.icons.filled.arrowBack,
                        onClick = onBackClick,
                    )
                ),
                center = FloatingContentType.None2,
                trailing = FloatingContentType.None2
            )
        )

        // Animates the notice in and out as contractNotice switches between a value and null.
        AnimatedOptionalVisibility(value = contractNotice) { notice ->
            DirectDebitContractNotice(
                notice = notice,
                loading = isNoticeActionEnabled,
                onDismissClick = onNoticeDismissClick,
                onClick = onNoticeButtonClick
            )
        }

        DirectDebitContract(
            state = contract.state,
            loading = isChecked,
            bankName = contract.bankName,
            expirationTime = contract.expireDate,
            onChangeBankClick = onChangeBankClick,
            onSwitchChange = onSwitchChange,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )

        Spacer(modifier = Modifier.size(24.dp))
        // Section label for the settings card below.
        Text(
            text = stringResource(id = R.string.settings),
            color = GalrotixTheme.colors.content.tertiary,
            style = GalrotixTheme.typography.label.small,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))


        // Padding comes before clip and background, so the rounded card is inset 16dp sideways and
        // 8dp vertically.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round12)
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on contract.autoCharge, so only a change in that value plays a transition;
            // other contract changes just recompose the row.
            AnimatedContent(targetState = contract.autoCharge) { autoCharge ->
                ContractSettingsRow(
                    contractCharge = autoCharge,
                    contract = contract,
                    isChecked = isAutoRidePayEnabled,
                    onCheckedChange = onAutoRidePayChange,
                    onEditAutoChargeClick = onEditAutoChargeClick
                )
            }
            // Thin separator between the auto-charge row and the delete row.
            GalrotixDivider(
                type = DividerType.Thin(
                    horizontalPadding = true,
                    verticalPadding = false
                )
            )
            Spacer(modifier = Modifier.size(8.dp))

            // Always enabled, with the title in the negative content color.
            GalrotixSelectorRow(
                textFrameContent = TextFrameContent.JustTitle(
                    title = stringResource(id = DirectDebitR.string.direct_debit_delete_title),
                    color = GalrotixTheme.colors.content.negative
                ),
                onClick = onDeleteClick,
                enabled = true
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

/*
 * Shows a confirmation bottom sheet for a withdrawal: a header, an illustration, a title and
 * description, rows for amount, card number and card owner, an info alert for daily settlements,
 * and a confirm button. The function keeps no state of its own. The withdrawal request supplies
 * every displayed detail, and the withdrawal result sets only the button's state. Closing and
 * confirming go back to the caller through the onCloseClick and onClick callbacks. The card number
 * is shown through toCardNumberFormat, which wraps the raw string in an AnnotatedString for
 * formatCardNumber and takes the plain text back out.
 */
package app.focus

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import app.format2.formatCardNumber
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import compose.extension.mapToButtonState
import app.resource.Resource
import app.invest.withdraw.model.WithdrawRequest
import taxi.tap30.passenger.feature.directdebit.R
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.WithdrawResult

@Composable
internal fun WithdrawConfirmBottomSheet(
    withdraw: Resource<WithdrawRequest>,
    withdrawResult: Resource<WithdrawResult>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // If the request carries no data, the composable returns before emitting anything, so nothing
    // at all is drawn, not even the header or close button.
    val withdrawData = withdraw.data ?: return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header has no grabber and no divider, and its dismiss button is the only place
        // onCloseClick is wired.
        GalrotixSheetHeader(
            config =
            GalrotixSheetHeaderConfig(
                title = stringResource(R.string.confirm_data),
                hasGrabber = false,
                hasDivider = false,
            ),
            onDismissButtonClicked = onCloseClick,
        )
        Spacer(Modifier.size(24.dp))

        // The image's content description reuses the same confirm_data string as the header title.
        Image(
            painter = painterResource(id = R.drawable.ic_wallet_top_up),
            contentDescription = stringResource(R.string.confirm_data),
        )
        Spacer(Modifier.size(24.dp))

        Text(
            text = stringResource(R.string.witdraw_confirm_title),
            style = GalrotixTheme.typography.headline.small,
        )
        Spacer(Modifier.size(8.dp))

        Text(
            text = stringResource(R.string.withdraw_confirm_description),
            color = GalrotixTheme.colors.content.tertiary,
            style = GalrotixTheme.typography.body.medium,
        )
        Spacer(Modifier.size(24.dp))

        // The amount goes to InfoRowTrailingContent.Price as it stands, paired with the
        // price_suffix string, so any number formatting is left to that row type.
        GalrotixInfoRow(
            textFrameContent =
            TextFrameContent.JustDescription(
                description =
                stringResource(
                    id = R.string.withdraw_amount,
                ),
            ),
            textFrameType = TextFrameType.Standard,
            trailingContent =
            InfoRowTrailingContent.Price(
                withdrawData.amount,
                stringResource(R.string.price_suffix),
            ),
        )

        Divider()
        // Only this row reformats its value; the card number passes through toCardNumberFormat,
        // while the owner name below is shown exactly as stored in userSettlement.
        GalrotixInfoRow(
            textFrameContent =
            TextFrameContent.JustDescription(
                description =
                stringResource(
                    id = R.string.card_number,
                ),
            ),
            textFrameType = TextFrameType.Standard,
            trailingContent =
            InfoRowTrailingContent.JustTitle(
                title =
                withdrawData.userSettlement.cardNumber.toCardNumberFormat(),
            ),
        )
        Divider()
        GalrotixInfoRow(
            textFrameContent =
            TextFrameContent.JustDescription(
                description =
                stringResource(
                    id = R.string.card_owner_name,
                ),
            ),
            textFrameType = TextFrameType.Standard,
            trailingContent =
            InfoRowTrailingContent.JustTitle(
                title = withdrawData.userSettlement.fullName,
            ),
        )
        Spacer(Modifier.size(24.dp))

        // The alert appears only when the settlement's payment type is Daily. For any other type
        // it is hidden, and it animates in or out if the type changes while the sheet is shown.
        // The spacer after it is drawn either way.
        AnimatedVisibility(
            visible =
            withdrawData.userSettlement.paymentType ==
                UserSettlement.PaymentType.Daily,
        ) {
            WalletGalrotixAlertBox(
                state = AlertState.Info,
                body = stringResource(R.string.withdraw_warning),
            )
        }
        Spacer(Modifier.size(8.dp))

        // The confirm button's state comes from withdrawResult through mapToButtonState, so the
        // sheet reflects the result of the request without tracking it itself. Each tap is handed
        // straight to onClick, and this function does no check of its own.
        GalrotixActionBar(
            galrotixActionBarConfig =
            ActionBarConfig.SingleAction(
                action = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content =
                        designsystem.button.ButtonContent.Pill(
                            title = stringResource(R.string.confirm_request),
                        ),
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        state = withdrawResult.mapToButtonState(),
                    )
                },
            ),
        )
    }
}

@Composable
fun WithdrawConfirmBottomSheetPreview() {
    PassengerPreviewTheme {
    }
}

/** Formats a raw card number into its grouped display form. */
fun String.toCardNumberFormat(): String =
    formatCardNumber(AnnotatedString(this)).text.text

/*
 * Renders the confirmation screen shown after a buy-now-pay-later activation succeeds, laid out as
 * one full-height column. The credit amount and due date come from the data of the passed
 * Resource<BnplContractState>. The registration link, icon and text come from the optional
 * ProviderInfo. When a value is absent, its text is left blank or its row shows only the label.
 * The screen keeps no state of its own and reports user actions only through its callbacks, so it
 * redraws whenever the caller passes new info or resource data.
 */
package bnpl.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.android.ext.toJalaliDayMonthYearExpression
import app.android.ext.toLocaleDigits
import app.compose.toolbar.PrimaryButton
import app.resource.Loading
import app.resource.Resource
import app.designsystem.extension.UrlImage
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.ui.theme.subTitle
import app.ui.theme.subtitleLarge
import app.ui.theme.textInputPlaceholder
import bnpl.BnplContractState
import compose.extension.appendReplacedString
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.feature.bnpl.R

/**
 * Every displayed value comes from parameters. Both info and the resource's data may be null, and
 * each read of them is null-guarded, so a missing provider or a resource without data gives blank
 * text rather than a crash.
 */
@Composable
fun BNPLActivationSuccessful(
  modifier: Modifier = Modifier,
  info: ProviderInfo?,
  registrationCreditInfo: Resource<BnplContractState>,
  onActivatePressed: () -> Unit,
  onTaraServicesPressed: (String?) -> Unit,
  onBackPressed: () -> Unit ) {
    BackHandler(onBack = { onBackPressed() }, enabled = false)

    Column(
        modifier = modifier
            .fillMaxSize(), verticalArrangement =
            Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        // This weighted spacer and the one above the button split the leftover height equally. The
        // content block therefore floats mid-screen while the button stays at the bottom.
        Spacer(Modifier.weight(1f))
        // The same activation_successful string is both the icon's content description and the
        // title below, so editing that resource changes both.
        val painter = painterResource(id = R.drawable.ic_successful_tonal)
        Image(
            modifier = Modifier.size(48.dp),
            painter = painter,
            contentDescription = stringResource(id = R.string.activation_successful)
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            stringResource(id = R.string.activation_successful), style =
            MaterialTheme.typography.jumboTitle.copy(
                color =
                MaterialTheme.colors.buttonBorder
            )
        )

        Spacer(modifier = Modifier.size(10.dp))

        Text(
            stringResource(id = R.string.successful_description),
            style = MaterialTheme.typography.subtitleLarge
        )

        // A 1 dp spacer with a background draws a separator line. Padding comes before width and
        // height, so the line is inset 16 dp on each side and sits 22 dp below the description.
        Spacer(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 22.dp,
                    bottom = 16.dp,
                )
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                stringResource(id = R.string.your_credit),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.textInputPlaceholder
            )
            // The weighted spacer takes the row's free width. This pushes the amount to the end
            // edge, opposite the label, with both inset 32 dp.
            Spacer(modifier = Modifier.weight(1f))


            // The amount string resource is combined with the locale digits of
            // availableCreditAmount, styled with a 12 sp medium span. If the data or the amount is
            // null, an empty string is passed instead, so the row still renders its text.
            val creditText = buildAnnotatedString {
                appendReplacedString(
                    stringResource(id = R.string.amount) ,
                    registrationCreditInfo.data?.availableCreditAmount?.let { price ->
                        price.toLocaleDigits(true) }
                        ?: "",
                    SpanStyle(
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.buttonBorder, fontWeight = FontWeight.Medium,
                        ))
            }

            Text(
                text = creditText,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.mediumTitle
            )
        }

        Divider(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            color = MaterialTheme.colors.separator

        )

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                stringResource(id = R.string.due_date),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.textInputPlaceholder
            )
            Spacer(modifier = Modifier.weight(1f))
            // The due date is drawn only when present; otherwise the row shows the label alone.
            // Its value is formatted as a Jalali day-month-year expression, using the current
            // context for the localized wording.
            val date = registrationCreditInfo.data?.dueDate
            if(date != null) {
                Text(
                    text = toJalaliDayMonthYearExpression(date.value, LocalContext.current),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 32.dp),
                    color = MaterialTheme.colors.buttonBorder,
                    style = MaterialTheme.typography.mediumTitle
                )
            }
        }

        Spacer(
            modifier = Modifier
                .size(16.dp)
        )

        // This 8 dp divider in the secondary background colour separates the credit summary block
        // from the provider row below it.
        Divider(
            color = MaterialTheme.colors.backgroundSecondary,
            thickness = 8.dp
        )

        // The whole row is clickable and passes registrationLink. That link is null whenever info
        // is null, so the receiving callback has to accept a null argument.
        Row(modifier = Modifier.clickable { onTaraServicesPressed(info?.registrationLink) }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A missing icon URL becomes an empty string. The null content description leaves the
            // image undescribed, since the text beside it carries the label.
            UrlImage(
                info?.registrationIconUrl.orEmpty(),
                Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                null)
            Text(
                info?.registrationText.orEmpty(), style =
                MaterialTheme.typography.mediumTitle, color = MaterialTheme.colors.buttonBorder,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(all = 16.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            // The chevron reuses registrationText as its content description, which is null when
            // no provider info is given.
            Icon(
                painterResource(id = R.drawable.ic_24_ic_chevron_right_24),
                info?.registrationText,
                tint = MaterialTheme.colors.subTitle,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp)
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )

        Spacer(modifier = Modifier.weight(1f))

        // The button calls onActivatePressed directly, with no check on the resource, so it stays
        // pressable whatever state registrationCreditInfo is in.
        PrimaryButton(
            modifier = Modifier
                .padding(all = 16.dp)
                .fillMaxWidth(),
            onClick = onActivatePressed,
        ) {
            Text(stringResource(id = R.string.activate_and_first_purchase))
        }
    }

}

/**
 * Previews the screen with no provider info and a Loading resource. This exercises the paths where
 * the provider row falls back to empty text and a null link.
 */
@Preview
@Composable
fun BNPLActivationSuccessfulPreview() {
    PassengerOldPreviewTheme(localNavigation = LocalNavigation) {
        BNPLActivationSuccessful(info = null, registrationCreditInfo = Loading,
            onActivatePressed = {}, onTaraServicesPressed = { }, onBackPressed = {})
    }
}

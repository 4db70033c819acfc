/*
 * Renders a penalty breakdown in Jetpack Compose: a header with a close button, the penalty's
 * policy text, one row per penalty record, and a total row. PenaltyDetails draws the fixed parts
 * and passes its LazyColumn scope to addPenaltyRecords, which adds a PaymentItem and a gap for
 * each record. Each amount is turned into localized digits and placed into the tomans string
 * resource. PenaltyDetailsPreview runs a sample penalty through the same path inside a preview
 * theme.
 */
package app.bnpl.penalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.android.ext.toLocaleDigits
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.buttonBorder
import app.ui.theme.gray
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.separator

import compose.extension.appendReplacedString

import java.util.Date

import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.PenaltyRecord
import taxi.tap30.passenger.feature.bnpl.R

@ExperimentalMaterialApi
@Composable
fun PenaltyDetails(
    modifier: Modifier = Modifier,
    penalty: Penalty?,
    onDismiss: () -> Unit
) {

    // A null penalty renders nothing at all, not even the close button, so the caller cannot
    // dismiss from inside this sheet in that case.
    if (penalty == null) return

    // The height is fixed at 340dp whatever the number of records, so the record list shares that
    // space with the header, the policy text, the separators and the total row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(340.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box overlays the close button at the start and the title at the center, so the title
        // stays centered across the full width and is not shifted by the button.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_24),
                    contentDescription = "",
                    tint = MaterialTheme.colors.buttonBorder
                )
            }
            Text(
                stringResource(id = R.string.penalty_detail),
                Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.Center),
                color = MaterialTheme.colors.buttonBorder,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.jumboTitle
            )
        }
        // Padding comes before height and background, so the background fills only the 1dp line
        // and the 24dp bottom padding stays as a blank gap below it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .height(1.dp)
                .background(color = MaterialTheme.colors.separator)
        )
        Text(
            penalty.policyText,
            Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.size(28.dp))
        // Passing this LazyListScope lets addPenaltyRecords register its items directly into this
        // list.
        LazyColumn {
            addPenaltyRecords(penalty = penalty, lazyListScope = this)
        }
        // Same modifier order as the upper separator: a 1dp line with 12dp of space above it and
        // 16dp below.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 16.dp)
                .height(1.dp)
                .background(color = MaterialTheme.colors.separator)
        )
        Row(
            Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = R.string.recharge_amount),
                style = MaterialTheme.typography.mediumTitle
            )
            // The weighted spacer takes all the free width, which pushes the amount to the end
            // edge of the row.
            Spacer(modifier = Modifier.weight(1F))
            Text(
                text = buildAnnotatedString {
                    // The total uses the tomans resource and the formatted amount with a bold 18sp
                    // span style, while record rows use plain stringResource formatting.
                    appendReplacedString(
                        string = stringResource(R.string.tomans),
                        amount = penalty.amount.toLocaleDigits(shouldFormat = true),
                        style = SpanStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colors.buttonBorder
                        )
                    )
                },
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.h2
            )
        }
        Spacer(modifier = Modifier.size(32.dp))
    }
}



/**
 * The total row reads penalty.amount directly and never sums the records, so this sample shows
 * 860000 even though its two records add up to 800000.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PenaltyDetailsPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        PenaltyDetails(
            penalty = Penalty(
                amount = 860000,
                policyText = "",
                records = listOf(
                    PenaltyRecord(
                        amount = 400000,
                        title = "هزینه سفر ناموفق",
                    ),
                    PenaltyRecord(
                        amount = 400000,
                        title = "کارمزد سفر ناموفق",
                    )
                )
            ),
            onDismiss = {}
        )
    }
}


/**
 * Draws one label and value row: a gray title at the start, then a weighted spacer, then the
 * amount in buttonBorder color at the end.
 */
@Composable
fun PaymentItem(title: String, amount: String) {
    Row(
        Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.gray)
        )
        Spacer(modifier = Modifier.weight(1F))
        Text(
            text = amount,
            style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.buttonBorder)
        )
    }
}


/**
 * Adds one item per record, in list order, and an empty records list adds nothing. It is not
 * itself composable, but the items content lambda is, which is why stringResource can be called
 * inside it.
 */
fun addPenaltyRecords(penalty: Penalty, lazyListScope: LazyListScope) {
    lazyListScope.apply {
        items(penalty.records) { item ->
            PaymentItem(
                title = item.title,
                amount = stringResource(
                    R.string.tomans,
                    item.amount.toLocaleDigits(shouldFormat = true)
                )
            )
            // The 24dp gap follows every record, including the last, so that space comes before
            // the lower separator's own 12dp top padding.
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

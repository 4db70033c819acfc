@file:JvmName("ExpirationInfoRowKt")

package app.directdebit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.android.ext.toJalaliDateExpression
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.directdebit.R

/**
 * Kotlin form of ExpirationInfoRowKt.java (the decompiled copy stays out of the build): the
 * contract's expiration label with the date in the Jalali calendar on the trailing side.
 */
@Composable
fun ExpirationInfoRow(
    expirationTime: Long,
    modifier: Modifier = Modifier,
) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustDescription(
            description = stringResource(R.string.direct_debit_expiration_label)
        ),
        modifier = modifier,
        trailingContent = InfoRowTrailingContent.JustDescription(
            description = toJalaliDateExpression(expirationTime)
        )
    )
}

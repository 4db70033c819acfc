package app.credithistory

import android.content.Context
import app.datetime.format.toLocaleFormat
import taxi.tap30.passenger.domain.entity.CreditHistory
import kotlin.math.abs

/**
 * The id is the entry's place in the list, so entries with the same date keep distinct ids. A
 * zero amount counts as a deposit.
 */
private fun CreditHistory.toCreditHistoryData(context: Context, index: Int): CreditHistoryData =
    CreditHistoryData(
        id = index.toLong(),
        title = text,
        date = date.toLocaleFormat(context),
        amount = abs(amount),
        currency = currency,
        isDepoosit = amount >= 0
    )

fun List<CreditHistory>.toUiData(context: Context): List<CreditHistoryData> =
    mapIndexed { index, history -> history.toCreditHistoryData(context, index) }

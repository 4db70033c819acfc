package app.bnpl.repository

import bnpl.BnplTransaction
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.bnpl.data.BNPLTransactionResponseDto
import taxi.tap30.passenger.feature.bnpl.data.PayDebtResponseDto

// Prefers the redirect URL and falls back to the redirect link when the URL is blank.
fun PayDebtResponseDto.getLink() = redirectUrl?.takeIf { it.isNotBlank() } ?: redirectLink

/**
 * Maps credit items one to one, in order, wrapping each raw date as a TimeEpoch; no items gives an
 * empty list.
 */
fun BNPLTransactionResponseDto.toTransaction() = creditItems.map {
    BnplTransaction(
        color = it.color,
        amount = it.amount,
        text = it.text,
        date = TimeEpoch.invoke(it.date),
        currency = it.currency,
    )
}

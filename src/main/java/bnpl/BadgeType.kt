package bnpl

/**
 * One group of the pay-later transaction history: the period label shown as its sticky header and
 * the transactions that fall in it.
 */
data class BadgeType(
    val date: String,
    val transactions: List<BnplTransaction>,
)

package app.credit

/**
 * True once a payment setting (the user's credit) has been fetched and not cleared by logout.
 */
fun CreditDataStore.hasCredit(): Boolean = getPaymentSettingFlow().value != null

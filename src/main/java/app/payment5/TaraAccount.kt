/*
 * Plain data holder pairing an account number with its account title.
 */
package app.payment5

data class TaraAccount(
    val accountNumber: String,
    val accountTitle: String
)

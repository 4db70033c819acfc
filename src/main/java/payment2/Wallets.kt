/*
 * Wraps a single nullable directDebit status, null unless given.
 */
package payment2

data class Wallets(
    val directDebit: StatusDetail? = null
)

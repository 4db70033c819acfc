/*
 * Singleton marker row with a null id whose toString gives its name.
 */
package app.transaction.state

object TransactionEmpty : TransactionItem(null) {
    override fun toString(): String = "TransactionEmpty"
}

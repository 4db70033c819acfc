package app.withdraw

/**
 * A withdraw request the server refused; message, when present, is the reason to show under the
 * card number field.
 */
class WithdrawException(message: String?) : Exception(message)

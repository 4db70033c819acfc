package app.log

/**
 * A failed direct debit request, as the server explained it: the error [code], the field errors in
 * [details] (field name to message) and the server's [message]. Every part may be missing.
 */
class DirectDebitException(
    val code: String?,
    val details: Map<String, String>,
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {

    /** The message the server sent, shown to the user when there is no field error. */
    val serverMessage: String? get() = message

    /** The error of the national code field ("ssn", the name the request sends it under). */
    val ssnError: String? get() = details["ssn"]
}

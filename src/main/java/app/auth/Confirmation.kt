/*
 * Holds the code that mapToConfirmationDto sends for confirmation.
 */
package app.auth

data class Confirmation(
    val code: String
)

/*
 * Holds the referrer code that mapToReferrerDto wraps into ReferrerDto.
 */
package app.auth

data class Referrer(
    val referrerCode: String
)

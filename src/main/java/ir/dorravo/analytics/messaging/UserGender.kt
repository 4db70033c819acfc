/*
 * The gender values a user can be given: male, female or other.
 */
package ir.dorravo.analytics.messaging

enum class UserGender {
    MALE,
    FEMALE,
    OTHER,
}

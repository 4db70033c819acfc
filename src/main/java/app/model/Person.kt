/*
 * Immutable person record; only availabilityLabel may be null, and no field has a default.
 */
package app.model

data class Person(
    val id: String,
    val name: String,
    val specialty: String,
    val avatarUrl: String,
    val rating: Double,
    val url: String,
    val availabilityLabel: String?,
)

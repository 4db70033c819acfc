/*
 * Serializable data class holding a single flag, seenOnboarding, plus an empty companion object.
 */
package app.bnpl.navigation

import kotlinx.serialization.Serializable

@Serializable
data class BNPLMainRoute(
    val seenOnboarding: Boolean
) {
    companion object
}

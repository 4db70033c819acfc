/*
 * Serializable sealed root type, kept by @Keep, that declares no members of its own.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
sealed class Loyalty : Serializable

/*
 * A sealed, covariant base, so Optional<Sub> is accepted wherever Optional<Super> is expected.
 */
package taxi.tap30.passenger.domain.entity

sealed class Optional<out T>

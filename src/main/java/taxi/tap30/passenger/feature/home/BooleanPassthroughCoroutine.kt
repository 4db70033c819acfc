/*
 * Suspending invoke hands back its Boolean argument unchanged and has no other effect.
 */
package taxi.tap30.passenger.feature.home

class BooleanPassthroughCoroutine {

    suspend operator fun invoke(value: Boolean): Boolean = value
}

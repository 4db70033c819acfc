package app.location.denoise2

import kotlin.Result as u
import location3.Location

/**
 * Takes no input besides the continuation, which is typed for u of Location. The Object return is
 * untyped, so any cast a caller makes is unchecked.
 */
interface RideResultSource {
    suspend fun execute(): u<Location?>
}

/*
 * No-op handler that accepts a float fraction and ignores it.
 */
package taxi.tap30.passenger.ui.controller.ride

object EmptyFloatHandler : (Float) -> Unit {

    override fun invoke(fraction: Float) = Unit

}
